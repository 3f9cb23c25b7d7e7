package com.lordarex.zenvotia3.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

/**
 * Does no work itself. Every intent, whatever its action, is queued to NotificationWorker,
 * which filters by action.
 */
public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("Received intent action %s", intent.getAction());
        NotificationWorker.Companion.enqueueWork(context, intent);
    }
}
