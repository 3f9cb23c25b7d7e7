/*
 * Builds WelcomePresenter instances: get resolves the UserStorage provider at call time and passes
 * the result to newInstance, which calls the constructor. get keeps nothing, so each call makes a
 * new presenter.
 */
package com.lordarex.zenvotia3.ui.welcome;

import com.lordarex.zenvotia3.storage.user.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final Provider<UserStorage> userStorageProvider;

  public WelcomePresenter_Factory(Provider<UserStorage> userStorageProvider) {  
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public WelcomePresenter get() {  
    return newInstance(userStorageProvider.get());
  }

  public static WelcomePresenter_Factory create(Provider<UserStorage> userStorageProvider) {  
      return new WelcomePresenter_Factory(userStorageProvider);
  }

  public static WelcomePresenter newInstance(UserStorage userStorage) {  
    return new WelcomePresenter(userStorage);
  }
}
