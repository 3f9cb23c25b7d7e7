/*
 * Builds SettingsAccountPresenter objects from four Providers and resolves all of them afresh on
 * each get(). It hands the values to newInstance, which calls the constructor in the order
 * context, locale, user storage, logout manager. create only wraps the providers and nothing is
 * cached, so any sharing of dependencies is left to the providers themselves.
 */
package com.lordarex.zenvotia3.ui.settings.account;

import android.content.Context;

import com.lordarex.zenvotia3.managers.user.LogoutManager;
import com.lordarex.zenvotia3.storage.user.UserStorage;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class SettingsAccountPresenter_Factory implements Factory<SettingsAccountPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<UserStorage> userStorageProvider;

  /**
   * Holds the LogoutManager that the presenter receives as its userLogoutManager argument.
   */
  private final Provider<LogoutManager> userLogoutManagerProvider;

  public SettingsAccountPresenter_Factory(Provider<Context> contextProvider, Provider<Locale> localeProvider, Provider<UserStorage> userStorageProvider, Provider<LogoutManager> userLogoutManagerProvider) {
    this.contextProvider = contextProvider;
    this.localeProvider = localeProvider;
    this.userStorageProvider = userStorageProvider;
    this.userLogoutManagerProvider = userLogoutManagerProvider;
  }

  @Override
  public SettingsAccountPresenter get() {
    // A provider failure here stops the build before the constructor runs.
    return newInstance(contextProvider.get(), localeProvider.get(), userStorageProvider.get(), userLogoutManagerProvider.get());
  }

  public static SettingsAccountPresenter_Factory create(Provider<Context> contextProvider, Provider<Locale> localeProvider, Provider<UserStorage> userStorageProvider, Provider<LogoutManager> userLogoutManagerProvider) {
    return new SettingsAccountPresenter_Factory(contextProvider, localeProvider, userStorageProvider, userLogoutManagerProvider);
  }

  public static SettingsAccountPresenter newInstance(Context context, Locale locale, UserStorage userStorage, LogoutManager userLogoutManager) {
    return new SettingsAccountPresenter(context, locale, userStorage, userLogoutManager);
  }
}
