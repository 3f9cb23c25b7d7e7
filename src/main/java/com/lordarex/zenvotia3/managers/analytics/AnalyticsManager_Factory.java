/*
 * Builds AnalyticsManager instances from providers for user storage, a Context, a touch event bus
 * and a logout bus. Nothing is resolved when the factory is created; get() pulls one value from
 * each provider and hands them to newInstance. Every call to get() therefore constructs a separate
 * AnalyticsManager.
 */
package com.lordarex.zenvotia3.managers.analytics;

import android.content.Context;

import com.lordarex.zenvotia3.bus.TouchEventBus;
import com.lordarex.zenvotia3.bus.UserLogoutBus;
import com.lordarex.zenvotia3.storage.user.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsManager_Factory implements Factory<AnalyticsManager> {
    private final Provider<UserStorage> userStorageProvider;

    /**
     * Supplies the Context passed as AnalyticsManager's applicationContext argument; this factory
     * does not check which kind of Context it receives.
     */
    private final Provider<Context> applicationContextProvider;

    private final Provider<TouchEventBus> touchEventBusProvider;

    private final Provider<UserLogoutBus> userLogoutBusProvider;

    public AnalyticsManager_Factory(Provider<UserStorage> userStorageProvider,
            Provider<Context> applicationContextProvider,
            Provider<TouchEventBus> touchEventBusProvider,
            Provider<UserLogoutBus> userLogoutBusProvider) {
        this.userStorageProvider = userStorageProvider;
        this.applicationContextProvider = applicationContextProvider;
        this.touchEventBusProvider = touchEventBusProvider;
        this.userLogoutBusProvider = userLogoutBusProvider;
    }

    @Override
    public AnalyticsManager get() {
        // Providers are called left to right in the constructor's parameter order, and each call
        // to get() queries all four again.
        return newInstance(userStorageProvider.get(), applicationContextProvider.get(), touchEventBusProvider.get(), userLogoutBusProvider.get());
    }

    public static AnalyticsManager_Factory create(Provider<UserStorage> userStorageProvider,
            Provider<Context> applicationContextProvider,
            Provider<TouchEventBus> touchEventBusProvider,
            Provider<UserLogoutBus> userLogoutBusProvider) {
        // Same result as the constructor; provided as a static entry point that takes the
        // providers in identical order.
        return new AnalyticsManager_Factory(userStorageProvider, applicationContextProvider, touchEventBusProvider, userLogoutBusProvider);
    }

    public static AnalyticsManager newInstance(UserStorage userStorage, Context applicationContext,
            TouchEventBus touchEventBus, UserLogoutBus userLogoutBus) {
        // Builds an AnalyticsManager straight from ready values without touching any provider; the
        // parameter order must track the AnalyticsManager constructor.
        return new AnalyticsManager(userStorage, applicationContext, touchEventBus, userLogoutBus);
    }
}
