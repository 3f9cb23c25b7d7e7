/*
 * Dagger factory that builds InitPresenter from four providers: a reminders manager, V2 user
 * storage, user storage and an import manager. get takes one value from each provider and passes
 * them to newInstance, so every call asks each provider again.
 */
package com.lordarex.zenvotia3.ui.init;

import com.lordarex.zenvotia3.managers.account_import.ImportManager;
import com.lordarex.zenvotia3.managers.reminders.DailyRemindersManager;
import com.lordarex.zenvotia3.storage.user.UserStorage;
import com.lordarex.zenvotia3.storage.v2_user.V2UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitPresenter_Factory implements Factory<InitPresenter> {
  private final Provider<DailyRemindersManager> remindersManagerProvider;

  private final Provider<V2UserStorage> v2UserStorageProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<ImportManager> importManagerProvider;

  /**
   * Only stores the providers without calling them, so nothing is built until get runs.
   */
  public InitPresenter_Factory(Provider<DailyRemindersManager> remindersManagerProvider,
      Provider<V2UserStorage> v2UserStorageProvider, Provider<UserStorage> userStorageProvider,
      Provider<ImportManager> importManagerProvider) {
    this.remindersManagerProvider = remindersManagerProvider;
    this.v2UserStorageProvider = v2UserStorageProvider;
    this.userStorageProvider = userStorageProvider;
    this.importManagerProvider = importManagerProvider;
  }

  @Override
  public InitPresenter get() {
    // Values are fetched in constructor-argument order; if any provider throws, no presenter is
    // built.
    return newInstance(remindersManagerProvider.get(), v2UserStorageProvider.get(), userStorageProvider.get(), importManagerProvider.get());
  }

  public static InitPresenter_Factory create(Provider<DailyRemindersManager> remindersManagerProvider,
      Provider<V2UserStorage> v2UserStorageProvider, Provider<UserStorage> userStorageProvider,
      Provider<ImportManager> importManagerProvider) {
    return new InitPresenter_Factory(remindersManagerProvider, v2UserStorageProvider, userStorageProvider, importManagerProvider);
  }

  /**
   * Calls the constructor directly with instances that are already built, without going through
   * the providers.
   */
  public static InitPresenter newInstance(DailyRemindersManager remindersManager,
      V2UserStorage v2UserStorage, UserStorage userStorage, ImportManager importManager) {
    return new InitPresenter(remindersManager, v2UserStorage, userStorage, importManager);
  }
}
