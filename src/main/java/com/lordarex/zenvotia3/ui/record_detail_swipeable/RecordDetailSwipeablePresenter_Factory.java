/*
 * Dagger factory for RecordDetailSwipeablePresenter. get pulls a RecordsStorage from the provider
 * and hands it to newInstance, which calls the presenter's constructor.
 */
package com.lordarex.zenvotia3.ui.record_detail_swipeable;

import com.lordarex.zenvotia3.storage.records.RecordsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordDetailSwipeablePresenter_Factory implements Factory<RecordDetailSwipeablePresenter> {
  private final Provider<RecordsStorage> recordsStorageProvider;

  public RecordDetailSwipeablePresenter_Factory(Provider<RecordsStorage> recordsStorageProvider) {
    this.recordsStorageProvider = recordsStorageProvider;
  }

  @Override
  public RecordDetailSwipeablePresenter get() {
    // The provider is asked again on each get, and newInstance always constructs, so every call
    // returns a new presenter.
    return newInstance(recordsStorageProvider.get());
  }

  public static RecordDetailSwipeablePresenter_Factory create(Provider<RecordsStorage> recordsStorageProvider) {
    return new RecordDetailSwipeablePresenter_Factory(recordsStorageProvider);
  }

  public static RecordDetailSwipeablePresenter newInstance(RecordsStorage recordsStorage) {
    return new RecordDetailSwipeablePresenter(recordsStorage);
  }
}
