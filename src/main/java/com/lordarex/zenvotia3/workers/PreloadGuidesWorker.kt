/*
 * Prefetches guide images into Glide's disk cache. The companion's enqueue schedules a one-time
 * job that carries guide UUIDs and runs only on an unmetered network. doWork loads those guides
 * and collects each main image's thumbnail URLs and every non-blank slide image URL. It then
 * submits each URL to Glide without waiting for the downloads, so success means every request was
 * handed to Glide. Only an offline or timeout error thrown while submitting leads to a retry.
 */
package com.lordarex.zenvotia3.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.bumptech.glide.Glide
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.network.isOfflineException
import com.lordarex.zenvotia3.network.isTimeoutException
import com.lordarex.zenvotia3.storage.guides.GuidesStorage
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PreloadGuidesWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    init {
        App.component.inject(this)
    }

    @Inject lateinit var guidesStorage: GuidesStorage

    override suspend fun doWork(): Result {
        // Missing input becomes an empty list, so nothing is loaded and the job reports success.
        val uuidsList = inputData.getStringArray(ARG_GUIDE_UUID_LIST) ?: arrayOf()
        val guideUuids = uuidsList.map {
            UUID.fromString(it)
        }
        val guides = guidesStorage.getGuides(guideUuids)
        val imageUrls = mutableListOf<String>()
        guides.forEach {
            // A guide without content contributes no URLs and is skipped.
            val guidePages = it.content ?: return@forEach
            val guideImages = guidePages.mainImage?.run {
                listOfNotNull(smallThumbnailUrl, mediumThumbnailUrl, largeThumbnailUrl)
            }.orEmpty()
            // mapNotNull drops slides that have no image URL, and the filter then drops URLs that
            // are empty or whitespace only.
            val slideImages =
                guidePages.slides.mapNotNull { slide -> slide.imageUrl }.filter { !it.isBlank() }
            imageUrls.addAll(guideImages)
            imageUrls.addAll(slideImages)
        }
        imageUrls.forEach {
            try {
                Glide.with(applicationContext).download(it).submit()
            } catch (e: Throwable) {
                // Other errors are ignored, and the loop moves on to the next URL.
                if (e.isOfflineException || e.isTimeoutException) {
                    // Returns at once, so the remaining URLs are not submitted in this run, and
                    // the whole list is rebuilt when the job is retried.
                    return Result.retry()
                }
            }
        }
        return Result.success()
    }

    companion object {
        const val ARG_GUIDE_UUID_LIST = "guide_list_uuids"

        fun enqueue(ctx: Context, guides: List<UUID>) {
            val preloadGuidesRequest = OneTimeWorkRequestBuilder<PreloadGuidesWorker>()
                .setInputData(
                    workDataOf(
                        ARG_GUIDE_UUID_LIST to guides.map { guide -> guide.toString() }.toTypedArray()
                    )
                )
                .setInitialDelay(0, TimeUnit.MILLISECONDS)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.UNMETERED)
                        .build()
                )
                .build()
            val workManager = WorkManager.getInstance(ctx)
            workManager.enqueue(preloadGuidesRequest)
        }
    }
}
