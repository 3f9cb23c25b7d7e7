/*
 * Dagger members injector that fills the presenter field of a RecordDetailSwipeableFragment.
 * injectMembers asks the provider for a presenter on each call and passes it to the static
 * injectPresenter. That method can also be called directly with a presenter already at hand.
 */
package com.lordarex.zenvotia3.ui.record_detail_swipeable;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RecordDetailSwipeableFragment_MembersInjector implements MembersInjector<RecordDetailSwipeableFragment> {
  private final Provider<RecordDetailSwipeablePresenter> presenterProvider;

  public RecordDetailSwipeableFragment_MembersInjector(Provider<RecordDetailSwipeablePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecordDetailSwipeableFragment> create(Provider<RecordDetailSwipeablePresenter> presenterProvider) {
    return new RecordDetailSwipeableFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecordDetailSwipeableFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation names the exact field this method writes. Because the assignment is direct, the
   * fragment's presenter field must be visible from this package.
   */
  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.record_detail_swipeable.RecordDetailSwipeableFragment.presenter")
  public static void injectPresenter(RecordDetailSwipeableFragment instance, RecordDetailSwipeablePresenter presenter) {
    instance.presenter = presenter;
  }
}
