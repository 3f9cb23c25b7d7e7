/*
 * Dagger module that supplies app-wide objects and, through its includes, brings in ten further
 * modules. Its main chain is a video cache: the network client's OkHttp instance feeds an upstream
 * factory, which joins a disk cache and a key factory in a caching data source factory, which is
 * then placed into a looping video Config. Singleton providers build each object once and share
 * it; the unscoped ones just hand back the application, its resources or its context on each
 * request.
 */
package com.lordarex.zenvotia3

import android.app.Application
import android.content.Context
import android.content.res.Resources

import androidx.work.WorkManager

import com.arthurivanets.arvi.Config
import com.arthurivanets.arvi.util.misc.ExoPlayerUtils
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lordarex.zenvotia3.database.DatabaseModule
import com.lordarex.zenvotia3.di.RepositoryModule
import com.lordarex.zenvotia3.di.UserPreferencesModule
import com.lordarex.zenvotia3.di.ViewModelModule
import com.lordarex.zenvotia3.firebase.FirebaseModule
import com.lordarex.zenvotia3.misc.annotations.BaseContext
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.network.NetworkClient
import com.lordarex.zenvotia3.network.NetworkModule
import com.lordarex.zenvotia3.preferences.PrefModule
import com.lordarex.zenvotia3.proxy.FirebaseAnalyticsProxy
import com.lordarex.zenvotia3.proxy.FirebaseAnalyticsProxyImpl
import com.lordarex.zenvotia3.proxy.FirebaseCrashlyticsProxy
import com.lordarex.zenvotia3.proxy.FirebaseCrashlyticsProxyImpl
import com.lordarex.zenvotia3.service.ServiceModule
import com.lordarex.zenvotia3.storage.RoomStorageModule
import com.lordarex.zenvotia3.storage.StorageModule
import com.lordarex.zenvotia3.utils.ResourceProvider
import com.lordarex.zenvotia3.utils.ResourceProviderImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Locale

import javax.inject.Singleton

@Module(
        includes = [
            DatabaseModule::class,
            StorageModule::class,
            RoomStorageModule::class,
            NetworkModule::class,
            PrefModule::class,
            FirebaseModule::class,
            ServiceModule::class,
            ViewModelModule::class,
            RepositoryModule::class,
            UserPreferencesModule::class
        ]
)
object AppModule {

    @Provides
    internal fun provideApp(app: Application): App {
        // Casts the injected Application, and throws ClassCastException if the running Application
        // is not an App.
        return (app as App)
    }

    @Provides
    internal fun provideResources(@ApplicationContext context: Context): Resources {
        return context.resources
    }

    @Singleton
    @Provides
    internal fun providesLocale(@LanguageContext context: Context): Locale {
        // The language comes from the locale_short resource of the language context and the
        // country from the device default; for example, a resource value "fr" with default country
        // CA yields fr_CA. Because this is a singleton, it is fixed at first injection and does
        // not follow later changes to either source.
        return Locale(context.getString(R.string.locale_short), Locale.getDefault().country)
    }

    @Singleton
    @Provides
    internal fun provideNetworkFlipperPlugin() = NetworkFlipperPlugin()

    /**
     * Players built from this Config loop their media and load it through the caching factory
     * below, so repeated playback can be served from disk.
     */
    @Singleton
    @Provides
    internal fun providesTimelineVideoConfig(cacheDataSourceFactory: CacheDataSource.Factory): Config =
        Config.Builder()
            .looping(true)
            .dataSourceFactory(cacheDataSourceFactory)
            .build()

    @Singleton
    @Provides
    internal fun providesExoCacheDataSourceFactory(
        cache: Cache,
        factory: OkHttpDataSource.Factory,
        cacheKeyFactory: CacheKeyFactory
    ): CacheDataSource.Factory{
        // Cache hits are read straight from files, and misses go to the OkHttp upstream and are
        // written back to the same cache in 5 MiB fragments (5 × 1024 × 1024 = 5,242,880 bytes).
        // Reads and writes share the key factory, so a stored entry is found again only under an
        // identical key.
        return CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(factory)
            .setCacheReadDataSourceFactory(FileDataSource.Factory())
            .setCacheWriteDataSinkFactory(CacheDataSink.Factory().setCache(cache).setFragmentSize(5L * 1024 * 1024))
            .setCacheKeyFactory(cacheKeyFactory)
    }

    // Cache by ETag when the request carries one, otherwise by URI
    @Singleton
    @Provides
    internal fun providesExoCacheKeyFactory(): CacheKeyFactory{
        // If the header is listed but the lookup yields null, the elvis branch falls back to the
        // URI, so the key is never null.
        return CacheKeyFactory { dataSpec: DataSpec ->
            if (dataSpec.httpRequestHeaders.containsKey("ETag")) dataSpec.httpRequestHeaders["ETag"]
                ?: dataSpec.uri.toString() else dataSpec.uri.toString()
        }
    }

    @Singleton
    @Provides
    internal fun providesExoPlayerCache(@ApplicationContext appContext: Context): Cache {
        // The L suffix keeps the size in Long: 2 × 1024³ = 2,147,483,648 bytes (2 GiB), one more
        // than Int.MAX_VALUE, so Int arithmetic would overflow.
        return ExoPlayerUtils.getCache(appContext, 2L * 1024 * 1024 * 1024)
    }

    @Singleton
    @Provides
    internal fun providesExoPlayerFactory(networkClient: NetworkClient): OkHttpDataSource.Factory{
        // Video requests reuse the app's shared OkHttp client and send a fixed user agent.
        return OkHttpDataSource.Factory(networkClient.okHttp).setUserAgent("Android")
    }

    @Singleton
    @Provides
    internal fun providesWorkManager(@ApplicationContext appContext: Context): WorkManager{
        return WorkManager.getInstance(appContext)
    }

    @Provides
    @Singleton
    fun provideAnalytics(@ApplicationContext context: Context): FirebaseAnalyticsProxy {
        // Callers receive the proxy interface rather than the Firebase SDK object itself.
        return FirebaseAnalyticsProxyImpl(FirebaseAnalytics.getInstance(context))
    }

    @Provides
    @Singleton
    fun provideCrashlytics(): FirebaseCrashlyticsProxy {
        return FirebaseCrashlyticsProxyImpl(FirebaseCrashlytics.getInstance())
    }

    @Provides
    @Singleton
    fun provideResourceProvider(@ApplicationContext context: Context): ResourceProvider =
        ResourceProviderImpl(context)

    @Provides
    @BaseContext
    internal fun providesBaseContext(@ApplicationContext context: Context): Context {
        // BaseContext and LanguageContext both resolve to the same application context, and
        // consumers tell them apart only by qualifier; the Locale provider reads its language
        // string through LanguageContext.
        return context
    }

    @Provides
    @LanguageContext
    internal fun providesLanguageContext(@ApplicationContext context: Context): Context {
        return context
    }

}
