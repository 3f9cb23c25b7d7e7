/*
 * Builds PasscodePromptPresenter instances for Dagger. get() pulls a UserStorage and a
 * LogoutManager from their providers and hands them to the presenter constructor through
 * newInstance. Nothing is cached here, so every get() call yields a new presenter.
 */
package com.lordarex.zenvotia3.ui.passcode;

import com.lordarex.zenvotia3.managers.user.LogoutManager;
import com.lordarex.zenvotia3.storage.user.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasscodePromptPresenter_Factory implements Factory<PasscodePromptPresenter> {
  private final Provider<UserStorage> userStorageProvider;

  private final Provider<LogoutManager> logoutManagerProvider;

  public PasscodePromptPresenter_Factory(Provider<UserStorage> userStorageProvider,
      Provider<LogoutManager> logoutManagerProvider) {
    this.userStorageProvider = userStorageProvider;
    this.logoutManagerProvider = logoutManagerProvider;
  }

  @Override
  public PasscodePromptPresenter get() {
    // The providers are resolved on each call, in the constructor's parameter order.
    return newInstance(userStorageProvider.get(), logoutManagerProvider.get());
  }

  public static PasscodePromptPresenter_Factory create(
      Provider<UserStorage> userStorageProvider,
      Provider<LogoutManager> logoutManagerProvider) {
    return new PasscodePromptPresenter_Factory(userStorageProvider, logoutManagerProvider);
  }

  /**
   * Code that already holds the two dependencies can build a presenter through this method without
   * any providers.
   */
  public static PasscodePromptPresenter newInstance(UserStorage userStorage,
      LogoutManager logoutManager) {
    return new PasscodePromptPresenter(userStorage, logoutManager);
  }
}
