/*
 * Fills three fields of a SubscriptionPromoFragment (the presenter, the locale and the analytics
 * manager) from Dagger providers. On every call, injectMembers asks each provider for a value, in
 * the order presenter, locale, analytics manager. It hands each value to the matching static
 * method, which only assigns the field. The static methods can also be called on their own to set
 * a single field.
 */
package com.lordarex.zenvotia3.ui.subscription;

import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.Locale;

import javax.inject.Provider;

public final class SubscriptionPromoFragment_MembersInjector implements MembersInjector<SubscriptionPromoFragment> {
  /**
   * Providers are kept instead of values, so each injection asks again; whether that returns the
   * same object depends on how the provider is scoped.
   */
  private final Provider<SubscriptionPromoPresenter> presenterProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SubscriptionPromoFragment_MembersInjector(
      Provider<SubscriptionPromoPresenter> presenterProvider, Provider<Locale> localeProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.localeProvider = localeProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<SubscriptionPromoFragment> create(
      Provider<SubscriptionPromoPresenter> presenterProvider, Provider<Locale> localeProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SubscriptionPromoFragment_MembersInjector(presenterProvider, localeProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(SubscriptionPromoFragment instance) {
    // Each provider is read once per call, and the fragment's fields must already be reachable
    // from this package for the static setters to assign them.
    injectPresenter(instance, presenterProvider.get());
    injectLocale(instance, localeProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.subscription.SubscriptionPromoFragment.presenter")
  public static void injectPresenter(SubscriptionPromoFragment instance,
      SubscriptionPromoPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.subscription.SubscriptionPromoFragment.locale")
  public static void injectLocale(SubscriptionPromoFragment instance, Locale locale) {
    instance.locale = locale;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.subscription.SubscriptionPromoFragment.analyticsManager")
  public static void injectAnalyticsManager(SubscriptionPromoFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
