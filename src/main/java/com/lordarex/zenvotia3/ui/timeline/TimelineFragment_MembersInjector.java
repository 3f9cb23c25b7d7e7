/*
 * Fills a TimelineFragment's presenter and analyticsManager fields through Dagger's
 * MembersInjector contract. injectMembers reads one value from each provider, presenter first and
 * analytics manager second, and passes each to its static setter, which assigns the fragment field
 * directly. For that reason the fields must not be private. Each setter can also be used alone,
 * for example to put a test double into one field.
 */
package com.lordarex.zenvotia3.ui.timeline;

import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TimelineFragment_MembersInjector implements MembersInjector<TimelineFragment> {
  private final Provider<TimelinePresenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public TimelineFragment_MembersInjector(Provider<TimelinePresenter> presenterProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<TimelineFragment> create(Provider<TimelinePresenter> presenterProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new TimelineFragment_MembersInjector(presenterProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(TimelineFragment instance) {
    // The order only decides which provider is asked first; the two fields do not depend on each
    // other in this code.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.timeline.TimelineFragment.presenter")
  public static void injectPresenter(TimelineFragment instance, TimelinePresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.timeline.TimelineFragment.analyticsManager")
  public static void injectAnalyticsManager(TimelineFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
