/*
 * Creates SettingsRemindersPresenter instances for Dagger from five providers: locale, application
 * context, user storage, daily reminders manager and subscription manager. The providers are kept
 * unresolved until get(), which pulls one value from each and passes them through newInstance to
 * the presenter constructor. Whatever the providers return at that moment is what each new
 * presenter receives.
 */
package com.lordarex.zenvotia3.ui.settings.settings_reminders;

import android.content.Context;

import com.lordarex.zenvotia3.managers.reminders.DailyRemindersManager;
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager;
import com.lordarex.zenvotia3.storage.user.UserStorage;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class SettingsRemindersPresenter_Factory implements Factory<SettingsRemindersPresenter> {
  /**
   * Resolved on each get() call, not captured once at construction.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<DailyRemindersManager> dailyRemindersManagerProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  public SettingsRemindersPresenter_Factory(Provider<Locale> localeProvider,
      Provider<Context> appContextProvider, Provider<UserStorage> userStorageProvider,
      Provider<DailyRemindersManager> dailyRemindersManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.localeProvider = localeProvider;
    this.appContextProvider = appContextProvider;
    this.userStorageProvider = userStorageProvider;
    this.dailyRemindersManagerProvider = dailyRemindersManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public SettingsRemindersPresenter get() {
    // Arguments are pulled in constructor parameter order: locale first, then the application
    // context, storage and the two managers; each call yields a new presenter.
    return newInstance(localeProvider.get(), appContextProvider.get(), userStorageProvider.get(), dailyRemindersManagerProvider.get(), subscriptionManagerProvider.get());
  }

  public static SettingsRemindersPresenter_Factory create(Provider<Locale> localeProvider,
      Provider<Context> appContextProvider, Provider<UserStorage> userStorageProvider,
      Provider<DailyRemindersManager> dailyRemindersManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new SettingsRemindersPresenter_Factory(localeProvider, appContextProvider, userStorageProvider, dailyRemindersManagerProvider, subscriptionManagerProvider);
  }

  /**
   * Lets code that already holds the five dependencies build a presenter directly, with no
   * provider lookups.
   */
  public static SettingsRemindersPresenter newInstance(Locale locale, Context appContext,
      UserStorage userStorage, DailyRemindersManager dailyRemindersManager,
      SubscriptionManager subscriptionManager) {
    return new SettingsRemindersPresenter(locale, appContext, userStorage, dailyRemindersManager, subscriptionManager);
  }
}
