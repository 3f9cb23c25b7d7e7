/*
 * Builds SettingsTextSuggestionsPresenter objects for Dagger. The factory holds four Providers,
 * for an app Context, UserStorage, UserProfileManager and SubscriptionManager. get() resolves all
 * of them and forwards the results to newInstance, which calls the presenter constructor. create
 * and the constructor only store the providers, so no dependency is resolved until get() runs.
 */
package com.lordarex.zenvotia3.ui.settings.text_suggestions;

import android.content.Context;

import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager;
import com.lordarex.zenvotia3.managers.user.UserProfileManager;
import com.lordarex.zenvotia3.storage.user.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsTextSuggestionsPresenter_Factory implements Factory<SettingsTextSuggestionsPresenter> {
  private final Provider<Context> appContextProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  public SettingsTextSuggestionsPresenter_Factory(Provider<Context> appContextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.userStorageProvider = userStorageProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public SettingsTextSuggestionsPresenter get() {
    // All four providers are queried on every call, in the order appContext, userStorage,
    // userProfileManager, subscriptionManager, which matches the parameter order of newInstance
    // and the presenter constructor.
    return newInstance(appContextProvider.get(), userStorageProvider.get(), userProfileManagerProvider.get(), subscriptionManagerProvider.get());
  }

  public static SettingsTextSuggestionsPresenter_Factory create(
      Provider<Context> appContextProvider, Provider<UserStorage> userStorageProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    // Equivalent to calling the constructor; no providers are queried here.
    return new SettingsTextSuggestionsPresenter_Factory(appContextProvider, userStorageProvider, userProfileManagerProvider, subscriptionManagerProvider);
  }

  /**
   * Static, so code that already holds the four dependencies can build a presenter without a
   * factory or any Provider.
   */
  public static SettingsTextSuggestionsPresenter newInstance(Context appContext,
      UserStorage userStorage, UserProfileManager userProfileManager,
      SubscriptionManager subscriptionManager) {
    return new SettingsTextSuggestionsPresenter(appContext, userStorage, userProfileManager, subscriptionManager);
  }
}
