/*
 * Builds SettingsPresenter objects by holding one Provider for each of the six constructor
 * arguments and resolving them on demand. Each get() call asks every provider for a value and
 * forwards the results through newInstance, which is the only place the constructor is called.
 * create wraps the six providers into a factory, and the factory keeps no state beyond them.
 * Whether a presenter shares its dependencies with others is therefore decided by the providers
 * passed in, not here.
 */
package com.lordarex.zenvotia3.ui.settings;

import android.content.Context;

import com.lordarex.zenvotia3.bus.sync_state.RecordsSyncStateBus;
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager;
import com.lordarex.zenvotia3.managers.sync.RecordsSyncManager;
import com.lordarex.zenvotia3.storage.user.UserStorage;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<RecordsSyncStateBus> syncStateBusProvider;

  private final Provider<RecordsSyncManager> recordsSyncManagerProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  public SettingsPresenter_Factory(Provider<Context> contextProvider, Provider<UserStorage> userStorageProvider, Provider<Locale> localeProvider, Provider<RecordsSyncStateBus> syncStateBusProvider, Provider<RecordsSyncManager> recordsSyncManagerProvider, Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.contextProvider = contextProvider;
    this.userStorageProvider = userStorageProvider;
    this.localeProvider = localeProvider;
    this.syncStateBusProvider = syncStateBusProvider;
    this.recordsSyncManagerProvider = recordsSyncManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Resolves the providers in constructor order on every call, so each call yields a new
    // presenter. A provider that throws stops the build before the constructor runs.
    return newInstance(contextProvider.get(), userStorageProvider.get(), localeProvider.get(), syncStateBusProvider.get(), recordsSyncManagerProvider.get(), subscriptionManagerProvider.get());
  }

  public static SettingsPresenter_Factory create(Provider<Context> contextProvider, Provider<UserStorage> userStorageProvider, Provider<Locale> localeProvider, Provider<RecordsSyncStateBus> syncStateBusProvider, Provider<RecordsSyncManager> recordsSyncManagerProvider, Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new SettingsPresenter_Factory(contextProvider, userStorageProvider, localeProvider, syncStateBusProvider, recordsSyncManagerProvider, subscriptionManagerProvider);
  }

  /**
   * Lets a presenter be built from values already in hand, bypassing the providers entirely.
   */
  public static SettingsPresenter newInstance(Context context, UserStorage userStorage, Locale locale, RecordsSyncStateBus syncStateBus, RecordsSyncManager recordsSyncManager, SubscriptionManager subscriptionManager) {
    return new SettingsPresenter(context, userStorage, locale, syncStateBus, recordsSyncManager, subscriptionManager);
  }
}
