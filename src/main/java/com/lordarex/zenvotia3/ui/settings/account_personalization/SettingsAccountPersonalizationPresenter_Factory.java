/*
 * Builds account personalization presenters for Dagger. get() takes a UserStorage and then a
 * UserProfileManager from their Providers and passes both to newInstance, which calls the
 * presenter's constructor. The static create and newInstance let a caller build the factory, or a
 * presenter from ready values, without calling get().
 */
package com.lordarex.zenvotia3.ui.settings.account_personalization;

import com.lordarex.zenvotia3.managers.user.UserProfileManager;
import com.lordarex.zenvotia3.storage.user.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAccountPersonalizationPresenter_Factory implements Factory<SettingsAccountPersonalizationPresenter> {
  private final Provider<UserStorage> userStorageProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  public SettingsAccountPersonalizationPresenter_Factory(
      Provider<UserStorage> userStorageProvider,
      Provider<UserProfileManager> userProfileManagerProvider) {
    this.userStorageProvider = userStorageProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
  }

  @Override
  public SettingsAccountPersonalizationPresenter get() {
    // Both Providers are asked on every call, and newInstance always constructs, so each get()
    // returns a new presenter.
    return newInstance(userStorageProvider.get(), userProfileManagerProvider.get());
  }

  public static SettingsAccountPersonalizationPresenter_Factory create(
      Provider<UserStorage> userStorageProvider,
      Provider<UserProfileManager> userProfileManagerProvider) {
    return new SettingsAccountPersonalizationPresenter_Factory(userStorageProvider, userProfileManagerProvider);
  }

  public static SettingsAccountPersonalizationPresenter newInstance(UserStorage userStorage,
      UserProfileManager userProfileManager) {
    // The arguments are passed on as given, with no checks.
    return new SettingsAccountPersonalizationPresenter(userStorage, userProfileManager);
  }
}
