/*
 * Builds TimelinePresenter objects for Dagger from fifteen providers: seven manager objects, user
 * and records storage, three bus objects, a Locale and two Contexts. get() resolves every provider
 * and passes the results to newInstance, which calls the presenter constructor with the same
 * fifteen arguments in the same order, while create only wraps the providers in a new factory. The
 * constructor, get, create and newInstance all repeat one fixed parameter order that has to match
 * the presenter's constructor, and a fresh presenter is built on every get().
 */
package com.lordarex.zenvotia3.ui.timeline;

import android.content.Context;

import com.lordarex.zenvotia3.bus.RefreshTimelineRecordsBus;
import com.lordarex.zenvotia3.bus.TimelineRecordSectionScrollBus;
import com.lordarex.zenvotia3.bus.sync_state.RecordsSyncStateBus;
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager;
import com.lordarex.zenvotia3.managers.guides.GuidesManager;
import com.lordarex.zenvotia3.managers.records.DailyInspirationManager;
import com.lordarex.zenvotia3.managers.records.RecordsManager;
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager;
import com.lordarex.zenvotia3.managers.sync.RecordsSyncManager;
import com.lordarex.zenvotia3.managers.user.UserProfileManager;
import com.lordarex.zenvotia3.storage.records.RecordsStorage;
import com.lordarex.zenvotia3.storage.user.UserStorage;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class TimelinePresenter_Factory implements Factory<TimelinePresenter> {
  /**
   * Providers are kept unresolved here, and nothing is requested until get() runs.
   */
  private final Provider<RecordsManager> recordsManagerProvider;

  /**
   * This is one of two Provider<Context> fields, and it becomes the presenter's appContext
   * argument.
   */
  private final Provider<Context> appContextProvider;

  /**
   * This provider becomes langContext. It has the same type as appContextProvider, so swapping the
   * two in the constructor, get() or newInstance still compiles and quietly hands the presenter
   * the wrong context.
   */
  private final Provider<Context> langContextProvider;

  private final Provider<UserStorage> userStorageProvider;

  /**
   * The Locale is supplied on its own, and nothing here keeps it in step with langContext, so any
   * agreement between them comes from the bindings.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<DailyInspirationManager> dailyInspirationManagerProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  /**
   * The buses are fetched like any other dependency. Whether the presenter shares a bus instance
   * with other code depends on the binding's scope, since each get() asks the provider again.
   */
  private final Provider<TimelineRecordSectionScrollBus> timelineRecordSectionScrollBusProvider;

  private final Provider<RecordsStorage> recordsStorageProvider;

  private final Provider<RecordsSyncManager> recordsSyncManagerProvider;

  private final Provider<RecordsSyncStateBus> recordsSyncStateBusProvider;

  private final Provider<GuidesManager> guidesManagerProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<RefreshTimelineRecordsBus> refreshTimelineRecordsBusProvider;

  /**
   * TimelineFragment's members injector also receives an AnalyticsManager, but from its own
   * provider, so whether both end up with one instance rests on the binding.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public TimelinePresenter_Factory(Provider<RecordsManager> recordsManagerProvider, Provider<Context> appContextProvider, Provider<Context> langContextProvider, Provider<UserStorage> userStorageProvider, Provider<Locale> localeProvider, Provider<DailyInspirationManager> dailyInspirationManagerProvider, Provider<UserProfileManager> userProfileManagerProvider, Provider<TimelineRecordSectionScrollBus> timelineRecordSectionScrollBusProvider, Provider<RecordsStorage> recordsStorageProvider, Provider<RecordsSyncManager> recordsSyncManagerProvider, Provider<RecordsSyncStateBus> recordsSyncStateBusProvider, Provider<GuidesManager> guidesManagerProvider, Provider<SubscriptionManager> subscriptionManagerProvider, Provider<RefreshTimelineRecordsBus> refreshTimelineRecordsBusProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.recordsManagerProvider = recordsManagerProvider;
    this.appContextProvider = appContextProvider;
    this.langContextProvider = langContextProvider;
    this.userStorageProvider = userStorageProvider;
    this.localeProvider = localeProvider;
    this.dailyInspirationManagerProvider = dailyInspirationManagerProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.timelineRecordSectionScrollBusProvider = timelineRecordSectionScrollBusProvider;
    this.recordsStorageProvider = recordsStorageProvider;
    this.recordsSyncManagerProvider = recordsSyncManagerProvider;
    this.recordsSyncStateBusProvider = recordsSyncStateBusProvider;
    this.guidesManagerProvider = guidesManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.refreshTimelineRecordsBusProvider = refreshTimelineRecordsBusProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public TimelinePresenter get() {
    // Providers are called left to right, the records manager first and the analytics manager
    // last. If one throws, no later provider is called and the presenter constructor is never
    // reached.
    return newInstance(recordsManagerProvider.get(), appContextProvider.get(), langContextProvider.get(), userStorageProvider.get(), localeProvider.get(), dailyInspirationManagerProvider.get(), userProfileManagerProvider.get(), timelineRecordSectionScrollBusProvider.get(), recordsStorageProvider.get(), recordsSyncManagerProvider.get(), recordsSyncStateBusProvider.get(), guidesManagerProvider.get(), subscriptionManagerProvider.get(), refreshTimelineRecordsBusProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Returns a new factory on every call; no instance is cached.
   */
  public static TimelinePresenter_Factory create(Provider<RecordsManager> recordsManagerProvider, Provider<Context> appContextProvider, Provider<Context> langContextProvider, Provider<UserStorage> userStorageProvider, Provider<Locale> localeProvider, Provider<DailyInspirationManager> dailyInspirationManagerProvider, Provider<UserProfileManager> userProfileManagerProvider, Provider<TimelineRecordSectionScrollBus> timelineRecordSectionScrollBusProvider, Provider<RecordsStorage> recordsStorageProvider, Provider<RecordsSyncManager> recordsSyncManagerProvider, Provider<RecordsSyncStateBus> recordsSyncStateBusProvider, Provider<GuidesManager> guidesManagerProvider, Provider<SubscriptionManager> subscriptionManagerProvider, Provider<RefreshTimelineRecordsBus> refreshTimelineRecordsBusProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new TimelinePresenter_Factory(recordsManagerProvider, appContextProvider, langContextProvider, userStorageProvider, localeProvider, dailyInspirationManagerProvider, userProfileManagerProvider, timelineRecordSectionScrollBusProvider, recordsStorageProvider, recordsSyncManagerProvider, recordsSyncStateBusProvider, guidesManagerProvider, subscriptionManagerProvider, refreshTimelineRecordsBusProvider, analyticsManagerProvider);
  }

  /**
   * This takes finished objects, so a presenter can be built without providers, for example in a
   * test. The arguments must follow the constructor's order, and the two Contexts are the easy
   * pair to mix up.
   */
  public static TimelinePresenter newInstance(RecordsManager recordsManager, Context appContext, Context langContext, UserStorage userStorage, Locale locale, DailyInspirationManager dailyInspirationManager, UserProfileManager userProfileManager, TimelineRecordSectionScrollBus timelineRecordSectionScrollBus, RecordsStorage recordsStorage, RecordsSyncManager recordsSyncManager, RecordsSyncStateBus recordsSyncStateBus, GuidesManager guidesManager, SubscriptionManager subscriptionManager, RefreshTimelineRecordsBus refreshTimelineRecordsBus, AnalyticsManager analyticsManager) {
    return new TimelinePresenter(recordsManager, appContext, langContext, userStorage, locale, dailyInspirationManager, userProfileManager, timelineRecordSectionScrollBus, recordsStorage, recordsSyncManager, recordsSyncStateBus, guidesManager, subscriptionManager, refreshTimelineRecordsBus, analyticsManager);
  }
}
