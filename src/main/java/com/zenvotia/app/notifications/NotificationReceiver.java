package com.zenvotia.app.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Does no work itself. Every intent, whatever its action, is queued to NotificationJobService,
 * which filters by action.
 */
public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        k.a.a.a("Received intent action %s", intent.getAction());
        NotificationJobService.enqueueWork(context, intent);
    }
}
