/*
 * Creates a DatePickerSheetPresenter from the records storage. get fetches a storage from the
 * provider on each call and passes it to newInstance, which only calls the constructor, so every
 * get returns a new presenter.
 */
package com.lordarex.zenvotia3.ui.date_picker_sheet;

import com.lordarex.zenvotia3.storage.records.RecordsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatePickerSheetPresenter_Factory implements Factory<DatePickerSheetPresenter> {
  private final Provider<RecordsStorage> recordsStorageProvider;

  public DatePickerSheetPresenter_Factory(Provider<RecordsStorage> recordsStorageProvider) {
    this.recordsStorageProvider = recordsStorageProvider;
  }

  @Override
  public DatePickerSheetPresenter get() {
    return newInstance(recordsStorageProvider.get());
  }

  public static DatePickerSheetPresenter_Factory create(Provider<RecordsStorage> recordsStorageProvider) {
    return new DatePickerSheetPresenter_Factory(recordsStorageProvider);
  }

  public static DatePickerSheetPresenter newInstance(RecordsStorage recordsStorage) {
    return new DatePickerSheetPresenter(recordsStorage);
  }
}
