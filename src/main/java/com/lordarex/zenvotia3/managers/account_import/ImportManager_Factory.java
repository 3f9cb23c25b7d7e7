/*
 * Builds ImportManager instances from five providers: network client, user profile manager, import
 * service, user storage and logout bus. The constructor and create() only store the providers and
 * resolve nothing. get() asks every provider for a value and passes the results to newInstance,
 * which calls the ImportManager constructor, so each get() yields a separate ImportManager.
 */
package com.lordarex.zenvotia3.managers.account_import;

import com.lordarex.zenvotia3.bus.UserLogoutBus;
import com.lordarex.zenvotia3.managers.user.UserProfileManager;
import com.lordarex.zenvotia3.network.NetworkClient;
import com.lordarex.zenvotia3.service.account_import.ImportService;
import com.lordarex.zenvotia3.storage.user.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImportManager_Factory implements Factory<ImportManager> {
    /**
     * Held as a provider rather than a value, so the network client is looked up only when get()
     * runs.
     */
    private final Provider<NetworkClient> networkClientProvider;

    private final Provider<UserProfileManager> userProfileManagerProvider;

    private final Provider<ImportService> importServiceProvider;

    private final Provider<UserStorage> userStorageProvider;

    private final Provider<UserLogoutBus> userLogoutBusProvider;

    public ImportManager_Factory(Provider<NetworkClient> networkClientProvider,
            Provider<UserProfileManager> userProfileManagerProvider,
            Provider<ImportService> importServiceProvider,
            Provider<UserStorage> userStorageProvider, Provider<UserLogoutBus> userLogoutBusProvider) {
        this.networkClientProvider = networkClientProvider;
        this.userProfileManagerProvider = userProfileManagerProvider;
        this.importServiceProvider = importServiceProvider;
        this.userStorageProvider = userStorageProvider;
        this.userLogoutBusProvider = userLogoutBusProvider;
    }

    @Override
    public ImportManager get() {
        // Java evaluates these arguments left to right, so the providers are queried in
        // constructor parameter order; any provider that builds its own dependencies does so in
        // that order.
        return newInstance(networkClientProvider.get(), userProfileManagerProvider.get(), importServiceProvider.get(), userStorageProvider.get(), userLogoutBusProvider.get());
    }

    public static ImportManager_Factory create(Provider<NetworkClient> networkClientProvider,
            Provider<UserProfileManager> userProfileManagerProvider,
            Provider<ImportService> importServiceProvider,
            Provider<UserStorage> userStorageProvider, Provider<UserLogoutBus> userLogoutBusProvider) {
        // Equivalent to calling the constructor; the argument order here must match the
        // constructor's parameter order.
        return new ImportManager_Factory(networkClientProvider, userProfileManagerProvider, importServiceProvider, userStorageProvider, userLogoutBusProvider);
    }

    public static ImportManager newInstance(NetworkClient networkClient,
            UserProfileManager userProfileManager, ImportService importService,
            UserStorage userStorage, UserLogoutBus userLogoutBus) {
        // Direct construction that bypasses the providers when all five collaborators are already
        // available; its parameter list mirrors ImportManager's constructor and must change with
        // it.
        return new ImportManager(networkClient, userProfileManager, importService, userStorage, userLogoutBus);
    }
}
