/*
 * Supplies WidgetManager instances built from seven dependencies: user storage, the daily
 * inspiration manager, a locale, the App object, records storage, the subscription manager and the
 * logout bus. The providers are captured when the factory is built and resolved only when get
 * runs, so every get call reads all seven again and constructs a new WidgetManager. newInstance is
 * the plain constructor call, usable when the values are already at hand.
 */
package com.lordarex.zenvotia3.ui.widget;

import com.lordarex.zenvotia3.App;
import com.lordarex.zenvotia3.bus.UserLogoutBus;
import com.lordarex.zenvotia3.managers.records.DailyInspirationManager;
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager;
import com.lordarex.zenvotia3.storage.records.RecordsStorage;
import com.lordarex.zenvotia3.storage.user.UserStorage;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class WidgetManager_Factory implements Factory<WidgetManager> {
  private final Provider<UserStorage> userStorageProvider;

  private final Provider<DailyInspirationManager> dailyInspirationManagerProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<App> appProvider;

  private final Provider<RecordsStorage> recordsStorageProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<UserLogoutBus> userLogoutBusProvider;

  /**
   * Stores the providers only; no dependency is resolved here, so building the factory never
   * constructs any of the seven objects.
   */
  public WidgetManager_Factory(Provider<UserStorage> userStorageProvider, Provider<DailyInspirationManager> dailyInspirationManagerProvider, Provider<Locale> localeProvider, Provider<App> appProvider, Provider<RecordsStorage> recordsStorageProvider, Provider<SubscriptionManager> subscriptionManagerProvider, Provider<UserLogoutBus> userLogoutBusProvider) {  
    this.userStorageProvider = userStorageProvider;
    this.dailyInspirationManagerProvider = dailyInspirationManagerProvider;
    this.localeProvider = localeProvider;
    this.appProvider = appProvider;
    this.recordsStorageProvider = recordsStorageProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.userLogoutBusProvider = userLogoutBusProvider;
  }

  @Override
  public WidgetManager get() {  
    // Java evaluates arguments left to right, so the providers are queried in the order listed; if
    // one throws, the later ones are not called and no WidgetManager is built.
    return newInstance(userStorageProvider.get(), dailyInspirationManagerProvider.get(), localeProvider.get(), appProvider.get(), recordsStorageProvider.get(), subscriptionManagerProvider.get(), userLogoutBusProvider.get());
  }

  public static WidgetManager_Factory create(Provider<UserStorage> userStorageProvider, Provider<DailyInspirationManager> dailyInspirationManagerProvider, Provider<Locale> localeProvider, Provider<App> appProvider, Provider<RecordsStorage> recordsStorageProvider, Provider<SubscriptionManager> subscriptionManagerProvider, Provider<UserLogoutBus> userLogoutBusProvider) {  
      return new WidgetManager_Factory(userStorageProvider, dailyInspirationManagerProvider, localeProvider, appProvider, recordsStorageProvider, subscriptionManagerProvider, userLogoutBusProvider);
  }

  /**
   * All seven parameters have distinct types, so a swapped argument fails to compile rather than
   * passing the wrong object to the constructor.
   */
  public static WidgetManager newInstance(UserStorage userStorage, DailyInspirationManager dailyInspirationManager, Locale locale, App app, RecordsStorage recordsStorage, SubscriptionManager subscriptionManager, UserLogoutBus userLogoutBus) {  
    return new WidgetManager(userStorage, dailyInspirationManager, locale, app, recordsStorage, subscriptionManager, userLogoutBus);
  }
}
