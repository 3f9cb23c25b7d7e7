/*
 * Creates RecordDetailPresenter instances for Dagger from eight dependencies: an application
 * Context, a Locale, user and record storage, managers for daily inspiration, records and
 * subscriptions, and analytics. The factory stores one provider per dependency. get resolves all
 * of them in a fixed order and forwards the values to the static newInstance, which invokes the
 * presenter constructor. create mirrors the constructor so wiring code can build the factory
 * without new.
 */
package com.lordarex.zenvotia3.ui.record_detail;

import android.content.Context;

import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager;
import com.lordarex.zenvotia3.managers.records.DailyInspirationManager;
import com.lordarex.zenvotia3.managers.records.RecordsManager;
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager;
import com.lordarex.zenvotia3.storage.records.RecordsStorage;
import com.lordarex.zenvotia3.storage.user.UserStorage;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class RecordDetailPresenter_Factory implements Factory<RecordDetailPresenter> {
  /**
   * The name appContext is used here and in newInstance, but whatever Context the graph binds is
   * passed through unchanged.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<RecordsStorage> recordsStorageProvider;

  private final Provider<DailyInspirationManager> dailyInspirationManagerProvider;

  private final Provider<RecordsManager> recordsManagerProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Keeps the providers rather than resolved values, so nothing is resolved at construction and
   * each get call asks them afresh.
   */
  public RecordDetailPresenter_Factory(
      Provider<Context> appContextProvider,
      Provider<Locale> localeProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RecordsStorage> recordsStorageProvider,
      Provider<DailyInspirationManager> dailyInspirationManagerProvider,
      Provider<RecordsManager> recordsManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.localeProvider = localeProvider;
    this.userStorageProvider = userStorageProvider;
    this.recordsStorageProvider = recordsStorageProvider;
    this.dailyInspirationManagerProvider = dailyInspirationManagerProvider;
    this.recordsManagerProvider = recordsManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public RecordDetailPresenter get() {
    // Resolves the providers in declaration order, from the context to analytics. A provider that
    // throws stops the build before later ones are asked, and each successful call yields a new
    // presenter instance.
    return newInstance(
        appContextProvider.get(),
        localeProvider.get(),
        userStorageProvider.get(),
        recordsStorageProvider.get(),
        dailyInspirationManagerProvider.get(),
        recordsManagerProvider.get(),
        subscriptionManagerProvider.get(),
        analyticsManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static RecordDetailPresenter_Factory create(
      Provider<Context> appContextProvider,
      Provider<Locale> localeProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RecordsStorage> recordsStorageProvider,
      Provider<DailyInspirationManager> dailyInspirationManagerProvider,
      Provider<RecordsManager> recordsManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RecordDetailPresenter_Factory(
        appContextProvider,
        localeProvider,
        userStorageProvider,
        recordsStorageProvider,
        dailyInspirationManagerProvider,
        recordsManagerProvider,
        subscriptionManagerProvider,
        analyticsManagerProvider);
  }

  /**
   * Builds a presenter straight from resolved values without any providers. get relies on it, so
   * both paths construct the presenter the same way.
   */
  public static RecordDetailPresenter newInstance(
      Context appContext,
      Locale locale,
      UserStorage userStorage,
      RecordsStorage recordsStorage,
      DailyInspirationManager dailyInspirationManager,
      RecordsManager recordsManager,
      SubscriptionManager subscriptionManager,
      AnalyticsManager analyticsManager) {
    return new RecordDetailPresenter(
        appContext,
        locale,
        userStorage,
        recordsStorage,
        dailyInspirationManager,
        recordsManager,
        subscriptionManager,
        analyticsManager);
  }
}
