/*
 * Supplies a DownloadVideoWorker with three cache collaborators, a Cache, a CacheKeyFactory and a
 * CacheDataSource.Factory, each held behind its own Provider. injectMembers reads every Provider
 * once per call and writes the matching field through a static helper. The helpers can also be
 * used alone to set a single field.
 */
package com.lordarex.zenvotia3.workers;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DownloadVideoWorker_MembersInjector implements MembersInjector<DownloadVideoWorker> {
  private final Provider<Cache> cacheProvider;

  private final Provider<CacheKeyFactory> cacheKeyFactoryProvider;

  private final Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider;

  public DownloadVideoWorker_MembersInjector(Provider<Cache> cacheProvider,
      Provider<CacheKeyFactory> cacheKeyFactoryProvider,
      Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider) {
    this.cacheProvider = cacheProvider;
    this.cacheKeyFactoryProvider = cacheKeyFactoryProvider;
    this.cacheDataSourceFactoryProvider = cacheDataSourceFactoryProvider;
  }

  public static MembersInjector<DownloadVideoWorker> create(Provider<Cache> cacheProvider,
      Provider<CacheKeyFactory> cacheKeyFactoryProvider,
      Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider) {
    return new DownloadVideoWorker_MembersInjector(cacheProvider, cacheKeyFactoryProvider, cacheDataSourceFactoryProvider);
  }

  @Override
  public void injectMembers(DownloadVideoWorker instance) {
    // Fields are set one after another in this order. If a later Provider throws, the earlier
    // fields stay assigned and the remaining ones keep their previous values.
    injectCache(instance, cacheProvider.get());
    injectCacheKeyFactory(instance, cacheKeyFactoryProvider.get());
    injectCacheDataSourceFactory(instance, cacheDataSourceFactoryProvider.get());
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.workers.DownloadVideoWorker.cache")
  public static void injectCache(DownloadVideoWorker instance, Cache cache) {
    instance.cache = cache;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.workers.DownloadVideoWorker.cacheKeyFactory")
  public static void injectCacheKeyFactory(DownloadVideoWorker instance,
      CacheKeyFactory cacheKeyFactory) {
    instance.cacheKeyFactory = cacheKeyFactory;
  }

  /**
   * Like the other two helpers, this assigns the field directly, so the field must stay visible to
   * this package and is overwritten on each injection.
   */
  @InjectedFieldSignature("com.lordarex.zenvotia3.workers.DownloadVideoWorker.cacheDataSourceFactory")
  public static void injectCacheDataSourceFactory(DownloadVideoWorker instance,
      CacheDataSource.Factory cacheDataSourceFactory) {
    instance.cacheDataSourceFactory = cacheDataSourceFactory;
  }
}
