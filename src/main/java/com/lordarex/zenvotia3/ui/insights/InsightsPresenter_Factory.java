/*
 * Builds InsightsPresenter instances from four providers. get() pulls one value from each provider
 * and hands them to newInstance, which calls the presenter constructor. create only wraps the
 * providers and does not call them, so nothing is resolved until get() runs. newInstance skips the
 * providers entirely, for callers that already hold all four dependencies.
 */
package com.lordarex.zenvotia3.ui.insights;

import android.content.Context;

import com.lordarex.zenvotia3.managers.records.RecordsManager;
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager;
import com.lordarex.zenvotia3.storage.records.RecordsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsightsPresenter_Factory implements Factory<InsightsPresenter> {
  private final Provider<RecordsStorage> recordsStorageProvider;

  private final Provider<RecordsManager> recordsManagerProvider;

  /**
   * Supplies the Context passed to the presenter as langContext; the type is plain Context, so
   * which Context arrives depends on the binding that feeds this provider.
   */
  private final Provider<Context> langContextProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  public InsightsPresenter_Factory(Provider<RecordsStorage> recordsStorageProvider,
      Provider<RecordsManager> recordsManagerProvider, Provider<Context> langContextProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.recordsStorageProvider = recordsStorageProvider;
    this.recordsManagerProvider = recordsManagerProvider;
    this.langContextProvider = langContextProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public InsightsPresenter get() {
    // The providers are queried in constructor argument order on every call, so each get() can
    // yield a new presenter unless the providers cache their values.
    return newInstance(recordsStorageProvider.get(), recordsManagerProvider.get(), langContextProvider.get(), subscriptionManagerProvider.get());
  }

  public static InsightsPresenter_Factory create(
      Provider<RecordsStorage> recordsStorageProvider,
      Provider<RecordsManager> recordsManagerProvider, Provider<Context> langContextProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new InsightsPresenter_Factory(recordsStorageProvider, recordsManagerProvider, langContextProvider, subscriptionManagerProvider);
  }

  public static InsightsPresenter newInstance(RecordsStorage recordsStorage,
      RecordsManager recordsManager, Context langContext,
      SubscriptionManager subscriptionManager) {
    return new InsightsPresenter(recordsStorage, recordsManager, langContext, subscriptionManager);
  }
}
