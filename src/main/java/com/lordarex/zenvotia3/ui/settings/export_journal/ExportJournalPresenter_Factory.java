/*
 * Builds ExportJournalPresenter instances for Dagger from five providers: context, records
 * manager, export journal manager, user storage and analytics manager. The providers are stored at
 * construction and only queried inside get(), so dependencies are resolved on each request rather
 * than up front. get() forwards the resolved values to newInstance, which calls the presenter
 * constructor.
 */
package com.lordarex.zenvotia3.ui.settings.export_journal;

import android.content.Context;

import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager;
import com.lordarex.zenvotia3.managers.records.ExportJournalManager;
import com.lordarex.zenvotia3.managers.records.RecordsManager;
import com.lordarex.zenvotia3.storage.user.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExportJournalPresenter_Factory implements Factory<ExportJournalPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<RecordsManager> recordsManagerProvider;

  private final Provider<ExportJournalManager> exportJournalManagerProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Holds the providers without calling them; nothing is resolved until get() runs.
   */
  public ExportJournalPresenter_Factory(Provider<Context> contextProvider,
      Provider<RecordsManager> recordsManagerProvider,
      Provider<ExportJournalManager> exportJournalManagerProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.recordsManagerProvider = recordsManagerProvider;
    this.exportJournalManagerProvider = exportJournalManagerProvider;
    this.userStorageProvider = userStorageProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ExportJournalPresenter get() {
    // Every call constructs a new presenter, pulling one value from each provider in the
    // constructor's parameter order.
    return newInstance(contextProvider.get(), recordsManagerProvider.get(), exportJournalManagerProvider.get(), userStorageProvider.get(), analyticsManagerProvider.get());
  }

  public static ExportJournalPresenter_Factory create(Provider<Context> contextProvider,
      Provider<RecordsManager> recordsManagerProvider,
      Provider<ExportJournalManager> exportJournalManagerProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ExportJournalPresenter_Factory(contextProvider, recordsManagerProvider, exportJournalManagerProvider, userStorageProvider, analyticsManagerProvider);
  }

  /**
   * Lets code that already holds the five resolved objects build a presenter directly, without
   * going through any provider.
   */
  public static ExportJournalPresenter newInstance(Context context, RecordsManager recordsManager,
      ExportJournalManager exportJournalManager, UserStorage userStorage,
      AnalyticsManager analyticsManager) {
    return new ExportJournalPresenter(context, recordsManager, exportJournalManager, userStorage, analyticsManager);
  }
}
