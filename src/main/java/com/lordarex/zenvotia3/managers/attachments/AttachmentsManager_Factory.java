/*
 * Builds AttachmentsManager instances from six providers: an application Context, the media
 * manager, attachments storage, user storage, the app database and records storage. The
 * constructor and create() only store these providers. get() queries all six at call time and
 * passes the results to newInstance, so each call constructs a separate AttachmentsManager.
 */
package com.lordarex.zenvotia3.managers.attachments;

import android.content.Context;

import com.lordarex.zenvotia3.database.AppDatabase;
import com.lordarex.zenvotia3.managers.media.MediaManager;
import com.lordarex.zenvotia3.storage.attachments.AttachmentsStorage;
import com.lordarex.zenvotia3.storage.records.RecordsStorage;
import com.lordarex.zenvotia3.storage.user.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentsManager_Factory implements Factory<AttachmentsManager> {
    /**
     * Supplies the Context passed as appContext; this factory does not check which kind of Context
     * it receives.
     */
    private final Provider<Context> appContextProvider;

    private final Provider<MediaManager> mediaManagerProvider;

    private final Provider<AttachmentsStorage> attachmentsStorageProvider;

    private final Provider<UserStorage> userStorageProvider;

    /**
     * The database is requested only inside get(), so creating the factory does not by itself
     * obtain an AppDatabase.
     */
    private final Provider<AppDatabase> databaseProvider;

    private final Provider<RecordsStorage> recordsStorageProvider;

    public AttachmentsManager_Factory(Provider<Context> appContextProvider,
            Provider<MediaManager> mediaManagerProvider,
            Provider<AttachmentsStorage> attachmentsStorageProvider,
            Provider<UserStorage> userStorageProvider, Provider<AppDatabase> databaseProvider,
            Provider<RecordsStorage> recordsStorageProvider) {
        this.appContextProvider = appContextProvider;
        this.mediaManagerProvider = mediaManagerProvider;
        this.attachmentsStorageProvider = attachmentsStorageProvider;
        this.userStorageProvider = userStorageProvider;
        this.databaseProvider = databaseProvider;
        this.recordsStorageProvider = recordsStorageProvider;
    }

    @Override
    public AttachmentsManager get() {
        // Java evaluates these arguments left to right, so the six providers are called in
        // constructor parameter order, all of them again on every call.
        return newInstance(appContextProvider.get(), mediaManagerProvider.get(), attachmentsStorageProvider.get(), userStorageProvider.get(), databaseProvider.get(), recordsStorageProvider.get());
    }

    public static AttachmentsManager_Factory create(Provider<Context> appContextProvider,
            Provider<MediaManager> mediaManagerProvider,
            Provider<AttachmentsStorage> attachmentsStorageProvider,
            Provider<UserStorage> userStorageProvider, Provider<AppDatabase> databaseProvider,
            Provider<RecordsStorage> recordsStorageProvider) {
        // Same result as calling the constructor; the argument order must match the constructor's
        // parameter order.
        return new AttachmentsManager_Factory(appContextProvider, mediaManagerProvider, attachmentsStorageProvider, userStorageProvider, databaseProvider, recordsStorageProvider);
    }

    public static AttachmentsManager newInstance(Context appContext, MediaManager mediaManager,
            AttachmentsStorage attachmentsStorage, UserStorage userStorage, AppDatabase database,
            RecordsStorage recordsStorage) {
        // Constructs an AttachmentsManager from values already in hand without consulting any
        // provider; its six parameters follow the AttachmentsManager constructor's order, so a
        // change there also requires updating this method and get().
        return new AttachmentsManager(appContext, mediaManager, attachmentsStorage, userStorage, database, recordsStorage);
    }
}
