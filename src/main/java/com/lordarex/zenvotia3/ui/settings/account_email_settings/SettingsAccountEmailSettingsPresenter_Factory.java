/*
 * Builds SettingsAccountEmailSettingsPresenter objects from four Providers, resolving each one on
 * every get() call and passing the values to newInstance, which alone calls the constructor. Two
 * of the providers share the type UserProfileManager, so the compiler cannot catch them being
 * swapped.
 */
package com.lordarex.zenvotia3.ui.settings.account_email_settings;

import com.lordarex.zenvotia3.managers.user.EmailVerificationManager;
import com.lordarex.zenvotia3.managers.user.UserProfileManager;
import com.lordarex.zenvotia3.storage.user.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAccountEmailSettingsPresenter_Factory implements Factory<SettingsAccountEmailSettingsPresenter> {
  /**
   * Fills the first constructor slot. It has the same type as userProfileManagerProvider, so only
   * the parameter order fixes which provider goes where.
   */
  private final Provider<UserProfileManager> updateProfileManagerProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<EmailVerificationManager> emailVerificationManagerProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  public SettingsAccountEmailSettingsPresenter_Factory(Provider<UserProfileManager> updateProfileManagerProvider, Provider<UserStorage> userStorageProvider, Provider<EmailVerificationManager> emailVerificationManagerProvider, Provider<UserProfileManager> userProfileManagerProvider) {
    this.updateProfileManagerProvider = updateProfileManagerProvider;
    this.userStorageProvider = userStorageProvider;
    this.emailVerificationManagerProvider = emailVerificationManagerProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
  }

  @Override
  public SettingsAccountEmailSettingsPresenter get() {
    // The first and last arguments both come from UserProfileManager providers. Keeping them in
    // this order matters because reversing them still compiles.
    return newInstance(updateProfileManagerProvider.get(), userStorageProvider.get(), emailVerificationManagerProvider.get(), userProfileManagerProvider.get());
  }

  public static SettingsAccountEmailSettingsPresenter_Factory create(Provider<UserProfileManager> updateProfileManagerProvider, Provider<UserStorage> userStorageProvider, Provider<EmailVerificationManager> emailVerificationManagerProvider, Provider<UserProfileManager> userProfileManagerProvider) {
    return new SettingsAccountEmailSettingsPresenter_Factory(updateProfileManagerProvider, userStorageProvider, emailVerificationManagerProvider, userProfileManagerProvider);
  }

  /**
   * Passes both UserProfileManager values straight through in the order received, so callers must
   * supply the updateProfileManager value first.
   */
  public static SettingsAccountEmailSettingsPresenter newInstance(UserProfileManager updateProfileManager, UserStorage userStorage, EmailVerificationManager emailVerificationManager, UserProfileManager userProfileManager) {
    return new SettingsAccountEmailSettingsPresenter(updateProfileManager, userStorage, emailVerificationManager, userProfileManager);
  }
}
