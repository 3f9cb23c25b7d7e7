/*
 * Creates account security presenters from four dependencies: a password reset manager, a social
 * login manager, a delete account manager and a UserStorage. The factory keeps one Provider for
 * each. get() resolves all four in that order and passes them to newInstance, which calls the
 * presenter's constructor with the same argument order. The static create and newInstance let a
 * component build the factory, or a presenter from values it already holds, without calling get().
 */
package com.lordarex.zenvotia3.ui.settings.account_security;

import com.lordarex.zenvotia3.managers.user.DeleteAccountManager;
import com.lordarex.zenvotia3.managers.user.PasswordResetManager;
import com.lordarex.zenvotia3.managers.user.SocialLoginManager;
import com.lordarex.zenvotia3.storage.user.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAccountSecurityPresenter_Factory implements Factory<SettingsAccountSecurityPresenter> {
  private final Provider<PasswordResetManager> passwordResetManagerProvider;

  private final Provider<SocialLoginManager> socialLoginManagerProvider;

  private final Provider<DeleteAccountManager> deleteAccountManagerProvider;

  private final Provider<UserStorage> userStorageProvider;

  public SettingsAccountSecurityPresenter_Factory(
      Provider<PasswordResetManager> passwordResetManagerProvider,
      Provider<SocialLoginManager> socialLoginManagerProvider,
      Provider<DeleteAccountManager> deleteAccountManagerProvider,
      Provider<UserStorage> userStorageProvider) {
    this.passwordResetManagerProvider = passwordResetManagerProvider;
    this.socialLoginManagerProvider = socialLoginManagerProvider;
    this.deleteAccountManagerProvider = deleteAccountManagerProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public SettingsAccountSecurityPresenter get() {
    // The Providers are resolved left to right before construction, so if any of them fails, no
    // presenter is built. Each successful call returns a new presenter.
    return newInstance(passwordResetManagerProvider.get(), socialLoginManagerProvider.get(), deleteAccountManagerProvider.get(), userStorageProvider.get());
  }

  public static SettingsAccountSecurityPresenter_Factory create(
      Provider<PasswordResetManager> passwordResetManagerProvider,
      Provider<SocialLoginManager> socialLoginManagerProvider,
      Provider<DeleteAccountManager> deleteAccountManagerProvider,
      Provider<UserStorage> userStorageProvider) {
    // Only stores the four Providers. No dependency is fetched until get() runs.
    return new SettingsAccountSecurityPresenter_Factory(passwordResetManagerProvider, socialLoginManagerProvider, deleteAccountManagerProvider, userStorageProvider);
  }

  public static SettingsAccountSecurityPresenter newInstance(
      PasswordResetManager passwordResetManager, SocialLoginManager socialLoginManager,
      DeleteAccountManager deleteAccountManager, UserStorage userStorage) {
    // The arguments go to the constructor as they are, with no checks on them.
    return new SettingsAccountSecurityPresenter(passwordResetManager, socialLoginManager, deleteAccountManager, userStorage);
  }
}
