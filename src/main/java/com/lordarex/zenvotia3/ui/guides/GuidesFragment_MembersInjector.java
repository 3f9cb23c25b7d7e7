/*
 * Fills the two injectable fields of a GuidesFragment from Dagger providers. The providers are
 * stored at construction, and each injectMembers call takes one value from each provider and
 * writes it directly into the fragment's field: the analytics manager first, then the presenter.
 * The static inject methods let a caller set a single field with a ready value, without using a
 * provider.
 */
package com.lordarex.zenvotia3.ui.guides;

import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GuidesFragment_MembersInjector implements MembersInjector<GuidesFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<GuidesPresenter> presenterProvider;

  public GuidesFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GuidesPresenter> presenterProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GuidesFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GuidesPresenter> presenterProvider) {
    return new GuidesFragment_MembersInjector(analyticsManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GuidesFragment instance) {
    // Both providers are asked again on every call, so whether the fragment receives a shared or a
    // new object depends on how each provider is bound, not on this class.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.guides.GuidesFragment.analyticsManager")
  public static void injectAnalyticsManager(GuidesFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.guides.GuidesFragment.presenter")
  public static void injectPresenter(GuidesFragment instance, GuidesPresenter presenter) {
    instance.presenter = presenter;
  }
}
