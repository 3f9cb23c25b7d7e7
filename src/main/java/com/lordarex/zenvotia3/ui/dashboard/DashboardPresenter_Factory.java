/*
 * Builds DashboardPresenter instances from a user storage and a records storage. get asks both
 * providers for a value on each call, user storage first, and hands them to newInstance, which
 * calls the constructor directly. Nothing is cached here, so every get returns a new presenter,
 * and whether storages are shared depends on the providers passed to create.
 */
package com.lordarex.zenvotia3.ui.dashboard;

import com.lordarex.zenvotia3.storage.records.RecordsStorage;
import com.lordarex.zenvotia3.storage.user.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardPresenter_Factory implements Factory<DashboardPresenter> {
  private final Provider<UserStorage> userStorageProvider;

  private final Provider<RecordsStorage> recordsStorageProvider;

  public DashboardPresenter_Factory(Provider<UserStorage> userStorageProvider, Provider<RecordsStorage> recordsStorageProvider) {
    this.userStorageProvider = userStorageProvider;
    this.recordsStorageProvider = recordsStorageProvider;
  }

  @Override
  public DashboardPresenter get() {
    return newInstance(userStorageProvider.get(), recordsStorageProvider.get());
  }

  public static DashboardPresenter_Factory create(Provider<UserStorage> userStorageProvider, Provider<RecordsStorage> recordsStorageProvider) {
    return new DashboardPresenter_Factory(userStorageProvider, recordsStorageProvider);
  }

  public static DashboardPresenter newInstance(UserStorage userStorage, RecordsStorage recordsStorage) {
    return new DashboardPresenter(userStorage, recordsStorage);
  }
}
