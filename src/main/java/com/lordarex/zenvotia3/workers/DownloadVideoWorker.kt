/*
 * Fills the injected media cache with the whole video at the URI passed as input, so later
 * playback can read it from the cache. A cache-backed data source is built from the injected cache
 * and upstream factory, and CacheWriter streams the full resource through it synchronously on the
 * worker's thread. The outcome is binary: success after a complete write, retry after any
 * throwable.
 */
package com.lordarex.zenvotia3.workers

import android.content.Context
import android.net.Uri
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.lordarex.zenvotia3.App
import javax.inject.Inject
import timber.log.Timber

@Suppress("BlockingMethodInNonBlockingContext")
class DownloadVideoWorker(appContext: Context, params: WorkerParameters) :
    Worker(appContext, params) {

    init {
        App.component.inject(this)
    }

    @Inject lateinit var cache: Cache
    @Inject lateinit var cacheDataSourceFactory: CacheDataSource.Factory
    @Inject lateinit var cacheKeyFactory: CacheKeyFactory

    override fun doWork(): Result {

        val uri = Uri.parse(inputData.getString(PARAM_VIDEO_URI))
        Timber.d("Caching video $uri")

        return try {
            // Reads the whole URI through the cache so later playback can come from it, using a
            // 128 KiB copy buffer.
            val cacheWriter = CacheWriter(
                CacheDataSource(cache, cacheDataSourceFactory.createDataSource()),
                DataSpec(uri), ByteArray(128 * 1024), null
            )
            // Blocks until the whole resource has been written into the cache or an error is
            // thrown.
            cacheWriter.cache()
            Result.success()
        } catch (e: Throwable) {
            // Any throwable, including a network error partway through, asks WorkManager to run
            // the job again later.
            Result.retry()
        }
    }

    companion object {
        const val PARAM_VIDEO_URI = "video_uri"
    }
}
