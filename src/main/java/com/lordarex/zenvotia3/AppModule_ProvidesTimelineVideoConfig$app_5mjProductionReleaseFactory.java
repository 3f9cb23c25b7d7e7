/*
 * Supplies the timeline video Config by asking AppModule.INSTANCE for it with a
 * CacheDataSource.Factory taken from an injected Provider. create wraps a Provider for wiring, and
 * the static provides method serves callers that already hold a cache factory.
 */
package com.lordarex.zenvotia3;

import com.arthurivanets.arvi.Config;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesTimelineVideoConfig$app_5mjProductionReleaseFactory implements Factory<Config> {
  /**
   * Held as a Provider so the cache factory is resolved at each get rather than when this object
   * is built.
   */
  private final Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider;

  public AppModule_ProvidesTimelineVideoConfig$app_5mjProductionReleaseFactory(
      Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider) {
    this.cacheDataSourceFactoryProvider = cacheDataSourceFactoryProvider;
  }

  @Override
  public Config get() {
    // Nothing is cached here: every get calls the provider and the module method again.
    return providesTimelineVideoConfig$app_5mjProductionRelease(cacheDataSourceFactoryProvider.get());
  }

  public static AppModule_ProvidesTimelineVideoConfig$app_5mjProductionReleaseFactory create(
      Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider) {
    return new AppModule_ProvidesTimelineVideoConfig$app_5mjProductionReleaseFactory(cacheDataSourceFactoryProvider);
  }

  public static Config providesTimelineVideoConfig$app_5mjProductionRelease(
      CacheDataSource.Factory cacheDataSourceFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesTimelineVideoConfig$app_5mjProductionRelease(cacheDataSourceFactory));
  }
}
