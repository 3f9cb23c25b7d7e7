/*
 * Builds SettingsSubscriptionPresenter objects for Dagger. Three Providers are held, and get()
 * pulls a Locale, a SubscriptionManager and a Context from them. It passes them to newInstance,
 * which calls the presenter's constructor in that argument order.
 */
package com.lordarex.zenvotia3.ui.settings.subscription;

import android.content.Context;

import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class SettingsSubscriptionPresenter_Factory implements Factory<SettingsSubscriptionPresenter> {
  private final Provider<Locale> localeProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<Context> contextProvider;

  public SettingsSubscriptionPresenter_Factory(Provider<Locale> localeProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<Context> contextProvider) {
    this.localeProvider = localeProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsSubscriptionPresenter get() {
    // Each get() queries all three providers afresh, so the Locale and Context are whatever the
    // bindings supply at that moment rather than values captured when the factory was built.
    return newInstance(localeProvider.get(), subscriptionManagerProvider.get(), contextProvider.get());
  }

  public static SettingsSubscriptionPresenter_Factory create(
      Provider<Locale> localeProvider, Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<Context> contextProvider) {
    return new SettingsSubscriptionPresenter_Factory(localeProvider, subscriptionManagerProvider, contextProvider);
  }

  public static SettingsSubscriptionPresenter newInstance(Locale locale,
      SubscriptionManager subscriptionManager, Context context) {
    // Static, so a caller that already holds the three dependencies can build a presenter without
    // any Provider.
    return new SettingsSubscriptionPresenter(locale, subscriptionManager, context);
  }
}
