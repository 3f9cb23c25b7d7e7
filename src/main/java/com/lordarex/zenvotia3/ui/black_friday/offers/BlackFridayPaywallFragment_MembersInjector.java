/*
 * Fills the three injected fields of a BlackFridayPaywallFragment from Dagger providers. The
 * constructor or create stores one provider per field. injectMembers then asks each provider for a
 * value and passes it to the matching static setter, which assigns the field directly. Because the
 * setters write the fields from another class, those fields cannot be private. The static setters
 * can also be called on their own to set a single field, for example in a test.
 */
package com.lordarex.zenvotia3.ui.black_friday.offers;

import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.Locale;

import javax.inject.Provider;

public final class BlackFridayPaywallFragment_MembersInjector implements MembersInjector<BlackFridayPaywallFragment> {
  private final Provider<BlackFridayPaywallPresenter> presenterProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The providers are only stored here; none of them is queried until injectMembers runs.
   */
  public BlackFridayPaywallFragment_MembersInjector(Provider<BlackFridayPaywallPresenter> presenterProvider,
      Provider<Locale> localeProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.localeProvider = localeProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<BlackFridayPaywallFragment> create(
      Provider<BlackFridayPaywallPresenter> presenterProvider, Provider<Locale> localeProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BlackFridayPaywallFragment_MembersInjector(presenterProvider, localeProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(BlackFridayPaywallFragment instance) {
    // Fields are set in this fixed order: presenter, locale, analytics manager. Each get() runs at
    // injection time, so an exception thrown by a provider surfaces from this call and leaves any
    // later fields unset.
    injectPresenter(instance, presenterProvider.get());
    injectLocale(instance, localeProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * The annotation string is the fully qualified name of the field this setter writes.
   */
  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.black_friday.offers.BlackFridayPaywallFragment.presenter")
  public static void injectPresenter(BlackFridayPaywallFragment instance,
      BlackFridayPaywallPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.black_friday.offers.BlackFridayPaywallFragment.locale")
  public static void injectLocale(BlackFridayPaywallFragment instance, Locale locale) {
    instance.locale = locale;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.black_friday.offers.BlackFridayPaywallFragment.analyticsManager")
  public static void injectAnalyticsManager(BlackFridayPaywallFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
