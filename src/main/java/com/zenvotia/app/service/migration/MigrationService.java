/*
 * Exposes a MigrationHandler to bound clients through a Messenger. onCreate injects the settings
 * repository and builds the Messenger, onBind hands out its binder, and onDestroy drops both
 * references.
 */
package com.zenvotia.app.service.migration;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

import com.zenvotia.app.ZenvoTiaApp;
import com.zenvotia.app.data.user.SettingsRepository;

import javax.inject.Inject;

/**
 * Migration service, reached through a Messenger.
 */

public class MigrationService extends Service {

    @Inject
    SettingsRepository user;

    private Messenger messenger;

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to run before the handler is built, because the handler receives the
        // injected repository.
        ZenvoTiaApp.getAppComponent(this).inject(this);
        messenger = new Messenger(new MigrationHandler(user, getPackageManager()));
    }

    @Override
    public void onDestroy() {
        messenger = null;
        user = null;
        super.onDestroy();
    }
}
