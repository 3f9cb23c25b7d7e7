/*
 * Sets the presenter field of a DatePickerSheetFragment. The provider given to create or the
 * constructor is kept. Each injectMembers call gets a presenter from it and writes it through the
 * static injectPresenter, which other code can also call directly to assign a presenter without a
 * provider.
 */
package com.lordarex.zenvotia3.ui.date_picker_sheet;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DatePickerSheetFragment_MembersInjector implements MembersInjector<DatePickerSheetFragment> {
  private final Provider<DatePickerSheetPresenter> presenterProvider;

  public DatePickerSheetFragment_MembersInjector(Provider<DatePickerSheetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DatePickerSheetFragment> create(Provider<DatePickerSheetPresenter> presenterProvider) {
    return new DatePickerSheetFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DatePickerSheetFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.date_picker_sheet.DatePickerSheetFragment.presenter")
  public static void injectPresenter(DatePickerSheetFragment instance, DatePickerSheetPresenter presenter) {
    instance.presenter = presenter;
  }
}
