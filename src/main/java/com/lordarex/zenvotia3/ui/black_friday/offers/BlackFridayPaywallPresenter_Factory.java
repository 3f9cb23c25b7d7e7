/*
 * Builds BlackFridayPaywallPresenter instances for Dagger. The constructor or create keeps
 * providers for the subscription manager, analytics manager and context. Each get() asks all three
 * for a value and passes them to newInstance, which calls the presenter constructor. Nothing is
 * cached here, so every get() builds a new presenter.
 */
package com.lordarex.zenvotia3.ui.black_friday.offers;

import android.content.Context;

import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager;
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlackFridayPaywallPresenter_Factory implements Factory<BlackFridayPaywallPresenter> {
  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Context> contextProvider;

  public BlackFridayPaywallPresenter_Factory(
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Context> contextProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BlackFridayPaywallPresenter get() {
    // The arguments follow the presenter constructor's order (subscription manager, analytics
    // manager, context), so a change to that constructor must be mirrored here and in newInstance.
    return newInstance(subscriptionManagerProvider.get(), analyticsManagerProvider.get(), contextProvider.get());
  }

  public static BlackFridayPaywallPresenter_Factory create(
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Context> contextProvider) {
    return new BlackFridayPaywallPresenter_Factory(subscriptionManagerProvider, analyticsManagerProvider, contextProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a presenter without going through
   * providers.
   */
  public static BlackFridayPaywallPresenter newInstance(SubscriptionManager subscriptionManager,
      AnalyticsManager analyticsManager, Context context) {
    return new BlackFridayPaywallPresenter(subscriptionManager, analyticsManager, context);
  }
}
