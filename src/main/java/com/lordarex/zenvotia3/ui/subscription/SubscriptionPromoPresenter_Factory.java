/*
 * Builds SubscriptionPromoPresenter objects for Dagger. get pulls user storage, the subscription
 * manager, the analytics manager and a Context from the four providers held since construction. It
 * passes them to newInstance, which calls the presenter's constructor with the same four arguments
 * in that order. Each get call constructs a new presenter.
 */
package com.lordarex.zenvotia3.ui.subscription;

import android.content.Context;

import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager;
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager;
import com.lordarex.zenvotia3.storage.user.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionPromoPresenter_Factory implements Factory<SubscriptionPromoPresenter> {
  private final Provider<UserStorage> userStorageProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Context> contextProvider;

  public SubscriptionPromoPresenter_Factory(Provider<UserStorage> userStorageProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Context> contextProvider) {
    this.userStorageProvider = userStorageProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionPromoPresenter get() {
    // The providers are read on every call, so the dependencies are looked up again each time
    // rather than cached in this factory.
    return newInstance(userStorageProvider.get(), subscriptionManagerProvider.get(), analyticsManagerProvider.get(), contextProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static SubscriptionPromoPresenter_Factory create(
      Provider<UserStorage> userStorageProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Context> contextProvider) {
    return new SubscriptionPromoPresenter_Factory(userStorageProvider, subscriptionManagerProvider, analyticsManagerProvider, contextProvider);
  }

  /**
   * Lets callers build a presenter from values they already hold, without any providers.
   */
  public static SubscriptionPromoPresenter newInstance(UserStorage userStorage,
      SubscriptionManager subscriptionManager, AnalyticsManager analyticsManager,
      Context context) {
    return new SubscriptionPromoPresenter(userStorage, subscriptionManager, analyticsManager, context);
  }
}
