/*
 * Uploads an attachment's local media files to the attachments service and keeps each attachment's
 * pending state in storage in step with the upload. uploadForRecord loads a record's attachments
 * waiting for upload and uploads them at the same time, then counts the outcomes. Each upload
 * first marks the attachment UPLOADING and builds the multipart text fields and file parts. It
 * then sends them and either stores the returned remote id and URLs with state NO_CHANGE, or sets
 * PENDING_UPLOAD back when the main file is missing, the response is not OK or something throws.
 * After a success, the thumbnail URLs are fetched into Glide's cache in a detached coroutine.
 */
package com.lordarex.zenvotia3.managers.sync

import android.content.Context
import android.net.Uri
import com.bumptech.glide.Glide
import com.lordarex.zenvotia3.managers.AppErrorResult
import com.lordarex.zenvotia3.managers.BaseManager
import com.lordarex.zenvotia3.managers.BaseResult
import com.lordarex.zenvotia3.managers.SuccessResult
import com.lordarex.zenvotia3.misc.annotations.BaseContext
import com.lordarex.zenvotia3.model.Attachment
import com.lordarex.zenvotia3.model.Attachment.PendingState
import com.lordarex.zenvotia3.model.Attachment.PendingState.NO_CHANGE
import com.lordarex.zenvotia3.model.Attachment.PendingState.PENDING_UPLOAD
import com.lordarex.zenvotia3.model.Attachment.PendingState.UPLOADING
import com.lordarex.zenvotia3.network.isOkWithBody
import com.lordarex.zenvotia3.service.attachments.AttachmentsService
import com.lordarex.zenvotia3.service.attachments.response.AttachmentUploadResponse
import com.lordarex.zenvotia3.storage.attachments.AttachmentsStorage
import com.lordarex.zenvotia3.utils.glide.ImageUrl
import java.io.File
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

@Singleton
class AttachmentsUploadManager @Inject constructor(
    @BaseContext private val appContext: Context,
    private val attachmentsService: AttachmentsService,
    private val attachmentsStorage: AttachmentsStorage
) : BaseManager() {

    /**
     * Outcome counts for one uploadForRecord call, where total is the number of attachments
     * attempted.
     */
    class UploadResult(val uploaded: Int, val failed: Int, val total: Int) : SuccessResult()

    suspend fun uploadForRecord(recordUuid: UUID, recordDate: String): UploadResult = withContext(Dispatchers.IO) {
        var uploaded = 0
        var failed = 0

        /**
         * The filter keeps an attachment if any one of its four local URIs is set. For example, an
         * attachment with only localThumbUri passes here but then fails in upload, because getFile
         * needs localUri.
         */
        val mediaAttachments = attachmentsStorage.getPendingAttachmentsForRecordWithState(recordUuid, PendingState.PENDING_UPLOAD)
            .filter {
                listOfNotNull(it.localUri, it.localThumbUri, it.localLargeThumbUri, it.localSquareThumbUri).isNotEmpty()
            }

        /**
         * Every async is started before awaitAll, so all uploads run in parallel, and the results
         * come back in the same order as the input list.
         */
        val results = mediaAttachments.map { attachment ->
            async(Dispatchers.IO) { upload(recordDate, attachment) }
        }.awaitAll()

        results.forEach { result ->
            if (result.isSuccess()) uploaded++ else failed++
        }

        UploadResult(uploaded, failed, results.size)
    }

    /**
     * State changes are written to storage as they happen, so while the request is in flight the
     * stored attachment reads UPLOADING.
     */
    suspend fun upload(recordDate: String, attachment: Attachment): BaseResult = withContext(Dispatchers.IO) {
        try {
            markUploading(attachment)
            val formData = buildFormData(recordDate, attachment)
            // Without a main file part, the state goes back to PENDING_UPLOAD so that a later
            // uploadForRecord call will select this attachment again.
            val attachmentFile = getFile(attachment) ?: run {
                markPendingUpload(attachment)
                return@withContext AppErrorResult(RuntimeException("Attachment file empty UUID=${attachment.uuid}, record=$recordDate"))
            }
            val thumbnail = getThumbnailFile(attachment)
            val embeddingImage = getThumbnailFile(attachment, true)
            // There are at most three parts (the main file, the preview and the large preview),
            // and any missing thumbnail is dropped.
            val files = listOfNotNull(attachmentFile, thumbnail, embeddingImage).toTypedArray()
            if (files.isEmpty()) return@withContext AppErrorResult(RuntimeException("Attachment files empty UUID=${attachment.uuid}, record=$recordDate"))
            val response = attachmentsService.upload(formData, files)
            // A non-OK response returns its HTTP code and leaves the attachment pending. When the
            // check passes, the body()!! below can rely on a body being present.
            if (!response.isOkWithBody) {
                markPendingUpload(attachment)
                return@withContext AppErrorResult(code = response.code())
            }
            markSuccessful(attachment, response.body()!!)
            return@withContext SuccessResult()
        } catch (t: Throwable) {
            markPendingUpload(attachment)
            return@withContext processError(t)
        }
    }

    /**
     * The group field is sent only when sectionOrItemUuid is set, and duration only for video or
     * audio. Preview sizes are sent for video or image and converted with toInt, so a fractional
     * width such as 320.7 is sent as "320".
     */
    private fun buildFormData(recordDate: String, attachment: Attachment) =
            mutableMapOf(
                    "attachment[record_date]" to recordDate.toRequestBody(),
                    "attachment[mime_type]" to attachment.mimeType.toRequestBody(),
                    "attachment[size]" to attachment.size.toString().toRequestBody(),
                    "attachment[uuid]" to attachment.uuid.toString().toRequestBody()
            ).apply {
                attachment.sectionOrItemUuid?.let { put("attachment[group]", it.toString().toRequestBody()) }
                if (attachment.isVideo() || attachment.isAudio()) {
                    put("attachment[duration]", attachment.duration.toString().toRequestBody())
                }
                if (attachment.isVideo() || attachment.isImage()) {
                    put("attachment[preview_width]", attachment.thumbDimensions.first.toInt().toString().toRequestBody())
                    put("attachment[preview_height]", attachment.thumbDimensions.second.toInt().toString().toRequestBody())
                    put("attachment[large_preview_width]", attachment.largeThumbDimensions.first.toInt().toString().toRequestBody())
                    put("attachment[large_preview_height]", attachment.largeThumbDimensions.second.toInt().toString().toRequestBody())
                }
            }


    /**
     * Returns null when localUri or its path is null, and otherwise a part named attachment[file]
     * that carries the attachment's mime type.
     */
    private fun getFile(attachment: Attachment): MultipartBody.Part? {
        var fileBody: MultipartBody.Part? = null
        if (attachment.localUri?.path != null) {
            val file = File(attachment.localUri!!.path!!)
            fileBody = MultipartBody.Part.createFormData(
                    "attachment[file]",
                    file.name,
                    file.asRequestBody(attachment.mimeType.toMediaType())
            )
        }
        return fileBody
    }

    /**
     * isLarge selects localLargeThumbUri and the field name attachment[large_preview]. Both
     * thumbnail parts are sent with the attachment's own mime type.
     */
    private fun getThumbnailFile(attachment: Attachment, isLarge: Boolean = false): MultipartBody.Part? {
        var fileBody: MultipartBody.Part? = null
        val thumbnailUri = if (isLarge) attachment.localLargeThumbUri else attachment.localThumbUri
        if (thumbnailUri?.path != null) {
            val file = File(thumbnailUri.path!!)
            fileBody = MultipartBody.Part.createFormData(
                    if (isLarge) "attachment[large_preview]" else "attachment[preview]",
                    file.name,
                    file.asRequestBody(attachment.mimeType.toMediaType())
                    )
        }
        return fileBody
    }

    private suspend fun markPendingUpload(attachment: Attachment) {
        attachment.pendingState = PENDING_UPLOAD
        attachmentsStorage.update(attachment)
    }

    private suspend fun markUploading(attachment: Attachment) {
        attachment.pendingState = UPLOADING
        attachmentsStorage.update(attachment)
    }

    /**
     * The model fields are set and the caching is started before the single storage update, so the
     * stored row ends with the remote URLs and NO_CHANGE.
     */
    private suspend fun markSuccessful(attachment: Attachment, response: AttachmentUploadResponse) {
        attachment.remoteId = response.attachmentId
        attachment.url = response.fileUrl
        attachment.thumbUrl = response.previewUrl
        attachment.squareThumbUrl = response.squarePreviewUrl
        attachment.largeThumbUrl = response.largePreviewUrl
        attachment.pendingState = NO_CHANGE
        preDownloadThumbnails(attachment)
        attachmentsStorage.update(attachment)
    }
    
    /**
     * The new CoroutineScope is not tied to the caller, so upload returns without waiting for
     * these downloads. submit().get() blocks an IO thread until each download finishes.
     */
    private fun preDownloadThumbnails(attachment: Attachment) {
        CoroutineScope(Dispatchers.IO).launch{
            listOfNotNull(attachment.thumbUrl, attachment.squareThumbUrl).forEach {
                try {
                    Glide.with(appContext).download(ImageUrl(attachment.uuid, Uri.parse(it))).submit().get()
                } catch (t: Throwable) {
                     // A failed download is only logged, and only when a Timber tree is planted.
                     // It never changes the upload result.
                     if (Timber.treeCount > 0) {
                         Timber.e(t, "Failed to cache image thumbnail $it")
                     }
                }
            }
        }
    }
}
