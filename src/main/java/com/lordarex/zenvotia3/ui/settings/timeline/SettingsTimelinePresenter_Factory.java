/*
 * Builds SettingsTimelinePresenter instances for Dagger from three providers: app preferences
 * storage, user storage and the subscription manager. get() pulls one value from each provider and
 * forwards them to newInstance, which calls the presenter constructor in that same order, while
 * create only wraps the providers in a new factory. The three types all differ, so an argument put
 * in the wrong place fails to compile rather than handing over the wrong object.
 */
package com.lordarex.zenvotia3.ui.settings.timeline;

import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager;
import com.lordarex.zenvotia3.storage.preferences.AppPreferencesStorage;
import com.lordarex.zenvotia3.storage.user.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsTimelinePresenter_Factory implements Factory<SettingsTimelinePresenter> {
  private final Provider<AppPreferencesStorage> appPrefStorageProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  public SettingsTimelinePresenter_Factory(Provider<AppPreferencesStorage> appPrefStorageProvider, Provider<UserStorage> userStorageProvider, Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.appPrefStorageProvider = appPrefStorageProvider;
    this.userStorageProvider = userStorageProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public SettingsTimelinePresenter get() {
    // A new presenter is built on each call, and the factory keeps no cached instance.
    return newInstance(appPrefStorageProvider.get(), userStorageProvider.get(), subscriptionManagerProvider.get());
  }

  public static SettingsTimelinePresenter_Factory create(Provider<AppPreferencesStorage> appPrefStorageProvider, Provider<UserStorage> userStorageProvider, Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new SettingsTimelinePresenter_Factory(appPrefStorageProvider, userStorageProvider, subscriptionManagerProvider);
  }

  public static SettingsTimelinePresenter newInstance(AppPreferencesStorage appPrefStorage, UserStorage userStorage, SubscriptionManager subscriptionManager) {
    return new SettingsTimelinePresenter(appPrefStorage, userStorage, subscriptionManager);
  }
}
