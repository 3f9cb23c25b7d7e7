/*
 * Creates SettingsWritingAndMediaPresenter objects for Dagger from four providers: a Context, user
 * storage, the user profile manager and the subscription manager. get() draws one value from each
 * provider in declaration order and passes them to newInstance, which calls the presenter
 * constructor in that same order. create just stores the providers in a new factory. newInstance
 * lets the presenter be built directly from ready objects without going through providers.
 */
package com.lordarex.zenvotia3.ui.settings.writing_and_media;

import android.content.Context;

import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager;
import com.lordarex.zenvotia3.managers.user.UserProfileManager;
import com.lordarex.zenvotia3.storage.user.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsWritingAndMediaPresenter_Factory implements Factory<SettingsWritingAndMediaPresenter> {
  /**
   * This is an unqualified Context provider, so which Context arrives as appContext depends on the
   * binding it is wired to.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  public SettingsWritingAndMediaPresenter_Factory(Provider<Context> appContextProvider, Provider<UserStorage> userStorageProvider, Provider<UserProfileManager> userProfileManagerProvider, Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.userStorageProvider = userStorageProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public SettingsWritingAndMediaPresenter get() {
    // Each call resolves all four providers again and builds a separate presenter.
    return newInstance(appContextProvider.get(), userStorageProvider.get(), userProfileManagerProvider.get(), subscriptionManagerProvider.get());
  }

  public static SettingsWritingAndMediaPresenter_Factory create(Provider<Context> appContextProvider, Provider<UserStorage> userStorageProvider, Provider<UserProfileManager> userProfileManagerProvider, Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new SettingsWritingAndMediaPresenter_Factory(appContextProvider, userStorageProvider, userProfileManagerProvider, subscriptionManagerProvider);
  }

  public static SettingsWritingAndMediaPresenter newInstance(Context appContext, UserStorage userStorage, UserProfileManager userProfileManager, SubscriptionManager subscriptionManager) {
    return new SettingsWritingAndMediaPresenter(appContext, userStorage, userProfileManager, subscriptionManager);
  }
}
