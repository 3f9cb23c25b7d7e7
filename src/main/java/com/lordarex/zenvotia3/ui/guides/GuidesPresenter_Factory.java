/*
 * Creates GuidesPresenter objects for Dagger. The factory holds four providers. On each get it
 * draws one value from each, in constructor order: guides manager, preferences storage,
 * admin-status type, then subscription manager. It hands these to newInstance, which calls the
 * presenter constructor. The create method only wraps the constructor. newInstance can also be
 * called directly with ready values, skipping the providers.
 */
package com.lordarex.zenvotia3.ui.guides;

import com.lordarex.zenvotia3.bus.UserAdminStatusUpdated;
import com.lordarex.zenvotia3.managers.guides.GuidesManager;
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager;
import com.lordarex.zenvotia3.storage.preferences.AppPreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuidesPresenter_Factory implements Factory<GuidesPresenter> {
  private final Provider<GuidesManager> guidesManagerProvider;

  private final Provider<AppPreferencesStorage> appPreferencesStorageProvider;

  private final Provider<UserAdminStatusUpdated> userAdminStatusUpdatedProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  public GuidesPresenter_Factory(Provider<GuidesManager> guidesManagerProvider,
      Provider<AppPreferencesStorage> appPreferencesStorageProvider,
      Provider<UserAdminStatusUpdated> userAdminStatusUpdatedProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.guidesManagerProvider = guidesManagerProvider;
    this.appPreferencesStorageProvider = appPreferencesStorageProvider;
    this.userAdminStatusUpdatedProvider = userAdminStatusUpdatedProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public GuidesPresenter get() {
    // The providers are read left to right on every call, so each get returns a new presenter. Its
    // dependencies may still be shared, depending on how each provider is bound.
    return newInstance(guidesManagerProvider.get(), appPreferencesStorageProvider.get(), userAdminStatusUpdatedProvider.get(), subscriptionManagerProvider.get());
  }

  public static GuidesPresenter_Factory create(Provider<GuidesManager> guidesManagerProvider,
      Provider<AppPreferencesStorage> appPreferencesStorageProvider,
      Provider<UserAdminStatusUpdated> userAdminStatusUpdatedProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new GuidesPresenter_Factory(guidesManagerProvider, appPreferencesStorageProvider, userAdminStatusUpdatedProvider, subscriptionManagerProvider);
  }

  /**
   * The argument order must match the GuidesPresenter constructor, and all four values are passed
   * through unchanged.
   */
  public static GuidesPresenter newInstance(GuidesManager guidesManager,
      AppPreferencesStorage appPreferencesStorage, UserAdminStatusUpdated userAdminStatusUpdated,
      SubscriptionManager subscriptionManager) {
    return new GuidesPresenter(guidesManager, appPreferencesStorage, userAdminStatusUpdated, subscriptionManager);
  }
}
