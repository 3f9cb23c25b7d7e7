/*
 * Fills the presenter and analyticsManager fields of a RecordDetailFragment for Dagger. The
 * injector keeps one provider per field. injectMembers fetches a value from each provider and
 * hands it to a static helper that assigns it, so the fragment receives its dependencies after it
 * has been constructed rather than through its constructor.
 */
package com.lordarex.zenvotia3.ui.record_detail;

import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RecordDetailFragment_MembersInjector
    implements MembersInjector<RecordDetailFragment> {
  private final Provider<RecordDetailPresenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RecordDetailFragment_MembersInjector(
      Provider<RecordDetailPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<RecordDetailFragment> create(
      Provider<RecordDetailPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RecordDetailFragment_MembersInjector(presenterProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(RecordDetailFragment instance) {
    // The presenter is set before the analyticsManager. If the presenter provider throws, the
    // analytics field stays unassigned.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.record_detail.RecordDetailFragment.presenter")
  public static void injectPresenter(
      RecordDetailFragment instance, RecordDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Like injectPresenter, this writes the field directly, so analyticsManager cannot be private in
   * RecordDetailFragment and must be visible within this package.
   */
  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.record_detail.RecordDetailFragment.analyticsManager")
  public static void injectAnalyticsManager(
      RecordDetailFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
