/*
 * Prefetches into Glide's disk cache every thumbnail URL of the attachments whose UUID strings
 * arrive as input. Each URL is submitted as an ImageUrl, so its cache key carries the attachment
 * UUID. The worker then blocks on every future and succeeds only if each one produced a file;
 * otherwise WorkManager retries it.
 */
package com.lordarex.zenvotia3.workers

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.storage.attachments.AttachmentsStorage
import com.lordarex.zenvotia3.utils.glide.ImageUrl
import java.io.File
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

@Suppress("SpellCheckingInspection")
class DownloadImagesWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    init {
        App.component.inject(this)
    }

    @Inject lateinit var attachmentsStorage: AttachmentsStorage

    override suspend fun doWork(): Result {
        // Missing input becomes an empty list, so nothing is submitted and the job succeeds,
        // because all on an empty list is true.
        val uuidsList = inputData.getStringArray(ARG_ATTACHMENTS_UUIDS) ?: arrayOf()
        val attachmentUuids = uuidsList.map {
            UUID.fromString(it)
        }
        val attachments = attachmentsStorage.getAttachments(attachmentUuids)
        val result = attachments.flatMapTo(
            mutableListOf<FutureTarget<File>?>()
        ) {
            listOfNotNull(it.squareThumbUrl, it.largeThumbUrl, it.thumbUrl).map { url ->
                downloadImage(url, it.uuid)
            }
        }
        // A null target, which means the submit itself failed, or a get that throws both count as
        // failures; get blocks until Glide finishes that download.
        return if (result.all { runCatching { it?.get() }.getOrNull() !== null }) Result.success() else Result.retry()
    }

    /**
     * Returns null instead of throwing, so one bad URL does not stop the other submissions and is
     * still counted as a failure later.
     */
    private fun downloadImage(url: String, attachmentUuid: UUID?): FutureTarget<File>? {
        return try {
            Glide.with(applicationContext).download(ImageUrl(attachmentUuid, Uri.parse(url))).submit()
        } catch (e: Throwable) {
            if (Timber.treeCount > 0) Timber.e(e, "Failed to cache image file")
            null
        }
    }

    companion object {
        const val ARG_ATTACHMENTS_UUIDS = "ARG_ATTACHMENTS_UUIDS"
    }
}
