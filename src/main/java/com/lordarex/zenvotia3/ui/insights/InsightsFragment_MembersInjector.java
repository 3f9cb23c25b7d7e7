/*
 * Fills the presenter and analyticsManager fields of an InsightsFragment that already exists,
 * taking one value from each Provider. injectMembers asks each provider for a value at the moment
 * it runs and passes it to the matching static setter, presenter first and analytics manager
 * second. The static setters write the fields directly, so they can also set either field by hand,
 * for example with a test double.
 */
package com.lordarex.zenvotia3.ui.insights;

import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class InsightsFragment_MembersInjector implements MembersInjector<InsightsFragment> {
  private final Provider<InsightsPresenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public InsightsFragment_MembersInjector(Provider<InsightsPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<InsightsFragment> create(
      Provider<InsightsPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new InsightsFragment_MembersInjector(presenterProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(InsightsFragment instance) {
    // Each call to injectMembers calls get() again, so whether two fragments share an instance
    // depends on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.insights.InsightsFragment.presenter")
  public static void injectPresenter(InsightsFragment instance, InsightsPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.insights.InsightsFragment.analyticsManager")
  public static void injectAnalyticsManager(InsightsFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
