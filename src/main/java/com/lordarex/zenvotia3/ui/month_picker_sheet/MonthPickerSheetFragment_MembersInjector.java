/*
 * Fills the presenter field of a MonthPickerSheetFragment. injectMembers asks the Provider for a
 * presenter on every call and hands it to injectPresenter, which assigns the field directly, so
 * that field must stay visible to this package. create only wraps the provider, and
 * injectPresenter can also be called on its own with a presenter already in hand.
 */
package com.lordarex.zenvotia3.ui.month_picker_sheet;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MonthPickerSheetFragment_MembersInjector implements MembersInjector<MonthPickerSheetFragment> {
  private final Provider<MonthPickerSheetPresenter> presenterProvider;

  public MonthPickerSheetFragment_MembersInjector(Provider<MonthPickerSheetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MonthPickerSheetFragment> create(Provider<MonthPickerSheetPresenter> presenterProvider) {
    return new MonthPickerSheetFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MonthPickerSheetFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.month_picker_sheet.MonthPickerSheetFragment.presenter")
  public static void injectPresenter(MonthPickerSheetFragment instance, MonthPickerSheetPresenter presenter) {
    instance.presenter = presenter;
  }
}
