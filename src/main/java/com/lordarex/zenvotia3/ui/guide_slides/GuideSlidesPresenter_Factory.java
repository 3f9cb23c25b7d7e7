/*
 * Builds GuideSlidesPresenter instances by constructor injection. It takes six dependencies: guide
 * storage, the guides manager, a media Cache, a CacheDataSource.Factory, the timeline refresh bus
 * and the analytics manager. get() pulls one value from each provider and passes them to
 * newInstance, which calls the presenter constructor in a fixed parameter order. Nothing is cached
 * here, so every get() produces a new presenter.
 */
package com.lordarex.zenvotia3.ui.guide_slides;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.lordarex.zenvotia3.bus.RefreshTimelineRecordsBus;
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager;
import com.lordarex.zenvotia3.managers.guides.GuidesManager;
import com.lordarex.zenvotia3.storage.guides.GuidesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuideSlidesPresenter_Factory implements Factory<GuideSlidesPresenter> {
  private final Provider<GuidesStorage> guidesStorageProvider;

  private final Provider<GuidesManager> guidesManagerProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider;

  private final Provider<RefreshTimelineRecordsBus> refreshTimelineRecordsBusProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Keeps the providers unresolved. A dependency that fails to build only surfaces when get() is
   * called.
   */
  public GuideSlidesPresenter_Factory(Provider<GuidesStorage> guidesStorageProvider,
      Provider<GuidesManager> guidesManagerProvider, Provider<Cache> cacheProvider,
      Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider,
      Provider<RefreshTimelineRecordsBus> refreshTimelineRecordsBusProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.guidesStorageProvider = guidesStorageProvider;
    this.guidesManagerProvider = guidesManagerProvider;
    this.cacheProvider = cacheProvider;
    this.cacheDataSourceFactoryProvider = cacheDataSourceFactoryProvider;
    this.refreshTimelineRecordsBusProvider = refreshTimelineRecordsBusProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Argument order mirrors the presenter constructor. All six types differ, so a reordering would
   * fail to compile and would not silently swap values.
   */
  @Override
  public GuideSlidesPresenter get() {
    return newInstance(guidesStorageProvider.get(), guidesManagerProvider.get(), cacheProvider.get(), cacheDataSourceFactoryProvider.get(), refreshTimelineRecordsBusProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same six providers in the same order.
   */
  public static GuideSlidesPresenter_Factory create(
      Provider<GuidesStorage> guidesStorageProvider,
      Provider<GuidesManager> guidesManagerProvider,
      Provider<Cache> cacheProvider,
      Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider,
      Provider<RefreshTimelineRecordsBus> refreshTimelineRecordsBusProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new GuideSlidesPresenter_Factory(guidesStorageProvider, guidesManagerProvider, cacheProvider, cacheDataSourceFactoryProvider, refreshTimelineRecordsBusProvider, analyticsManagerProvider);
  }

  /**
   * Builds a presenter straight from already-resolved dependencies, skipping the providers
   * entirely, for callers that hold the objects themselves.
   */
  public static GuideSlidesPresenter newInstance(GuidesStorage guidesStorage,
      GuidesManager guidesManager, Cache cache,
      CacheDataSource.Factory cacheDataSourceFactory,
      RefreshTimelineRecordsBus refreshTimelineRecordsBus, AnalyticsManager analyticsManager) {
    return new GuideSlidesPresenter(guidesStorage, guidesManager, cache, cacheDataSourceFactory, refreshTimelineRecordsBus, analyticsManager);
  }
}
