/*
 * Builds AppUpgradeManager instances from providers for an application Context, preferences
 * storage, the daily inspiration manager, records storage and user storage. The constructor and
 * create() just hold the five providers. get() resolves each one at call time and passes the
 * values to newInstance, so every call produces a separate AppUpgradeManager built from whatever
 * the providers return then.
 */
package com.lordarex.zenvotia3.managers.app_upgrade;

import android.content.Context;

import com.lordarex.zenvotia3.managers.records.DailyInspirationManager;
import com.lordarex.zenvotia3.storage.preferences.AppPreferencesStorage;
import com.lordarex.zenvotia3.storage.records.RecordsStorage;
import com.lordarex.zenvotia3.storage.user.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpgradeManager_Factory implements Factory<AppUpgradeManager> {
    /**
     * Supplies the Context passed as appContext; no check is made on what kind of Context it is.
     */
    private final Provider<Context> appContextProvider;

    private final Provider<AppPreferencesStorage> appPreferencesStorageProvider;

    /**
     * Resolved only inside get(), so obtaining this factory does not by itself create a
     * DailyInspirationManager.
     */
    private final Provider<DailyInspirationManager> dailyInspirationManagerProvider;

    private final Provider<RecordsStorage> recordsStorageProvider;

    private final Provider<UserStorage> userStorageProvider;

    public AppUpgradeManager_Factory(Provider<Context> appContextProvider,
            Provider<AppPreferencesStorage> appPreferencesStorageProvider,
            Provider<DailyInspirationManager> dailyInspirationManagerProvider,
            Provider<RecordsStorage> recordsStorageProvider,
            Provider<UserStorage> userStorageProvider) {
        this.appContextProvider = appContextProvider;
        this.appPreferencesStorageProvider = appPreferencesStorageProvider;
        this.dailyInspirationManagerProvider = dailyInspirationManagerProvider;
        this.recordsStorageProvider = recordsStorageProvider;
        this.userStorageProvider = userStorageProvider;
    }

    @Override
    public AppUpgradeManager get() {
        // Arguments are evaluated left to right, so the providers are queried in the same order as
        // the AppUpgradeManager constructor's parameters, all five on every call.
        return newInstance(appContextProvider.get(), appPreferencesStorageProvider.get(), dailyInspirationManagerProvider.get(), recordsStorageProvider.get(), userStorageProvider.get());
    }

    public static AppUpgradeManager_Factory create(Provider<Context> appContextProvider,
            Provider<AppPreferencesStorage> appPreferencesStorageProvider,
            Provider<DailyInspirationManager> dailyInspirationManagerProvider,
            Provider<RecordsStorage> recordsStorageProvider,
            Provider<UserStorage> userStorageProvider) {
        // Equivalent to the constructor; the provider order here matches the constructor and must
        // stay in step with it.
        return new AppUpgradeManager_Factory(appContextProvider, appPreferencesStorageProvider, dailyInspirationManagerProvider, recordsStorageProvider, userStorageProvider);
    }

    public static AppUpgradeManager newInstance(Context appContext,
            AppPreferencesStorage appPreferencesStorage,
            DailyInspirationManager dailyInspirationManager, RecordsStorage recordsStorage,
            UserStorage userStorage) {
        // Builds an AppUpgradeManager directly from already-resolved values, skipping the
        // providers; its parameter list mirrors the AppUpgradeManager constructor, so any change
        // there must be repeated here and in get().
        return new AppUpgradeManager(appContext, appPreferencesStorage, dailyInspirationManager, recordsStorage, userStorage);
    }
}
