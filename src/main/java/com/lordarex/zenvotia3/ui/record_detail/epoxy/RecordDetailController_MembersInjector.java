/*
 * Fills in the two injected fields of a RecordDetailController once it exists. create wraps a
 * Context provider and a UserStorage provider. injectMembers asks each provider for a value and
 * hands it to the matching static setter, context first and storage second. The static setters
 * write the controller's fields directly, so they can also be called on their own without any
 * providers.
 */
package com.lordarex.zenvotia3.ui.record_detail.epoxy;

import android.content.Context;

import com.lordarex.zenvotia3.misc.annotations.LanguageContext;
import com.lordarex.zenvotia3.storage.user.UserStorage;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RecordDetailController_MembersInjector implements MembersInjector<RecordDetailController> {
  /**
   * Source for the appContext field; the qualifier on injectAppContext picks which Context binding
   * feeds it.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<UserStorage> userStorageProvider;

  public RecordDetailController_MembersInjector(Provider<Context> appContextProvider, Provider<UserStorage> userStorageProvider) {
    this.appContextProvider = appContextProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<RecordDetailController> create(Provider<Context> appContextProvider, Provider<UserStorage> userStorageProvider) {
    return new RecordDetailController_MembersInjector(appContextProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(RecordDetailController instance) {
    // get() is called on every injection, so each controller receives whatever the provider
    // returns at that moment, not a value kept in this injector.
    injectAppContext(instance, appContextProvider.get());
    injectUserStorage(instance, userStorageProvider.get());
  }

  @LanguageContext
  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.record_detail.epoxy.RecordDetailController.appContext")
  public static void injectAppContext(RecordDetailController instance, Context appContext) {
    instance.appContext = appContext;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.record_detail.epoxy.RecordDetailController.userStorage")
  public static void injectUserStorage(RecordDetailController instance, UserStorage userStorage) {
    instance.userStorage = userStorage;
  }
}
