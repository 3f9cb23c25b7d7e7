/*
 * Turns files picked by the user into attachment rows stored under app-private per-record folders,
 * then moves each one through a pending-state pipeline: PENDING_TRANSCODE, then TRANSCODING, then
 * PENDING_UPLOAD. createForRecord copies the source into the record folder, checks the copy,
 * inserts the row, may mirror the original into the public DCIM/Journal gallery, and hands off to
 * prepareForUpload. prepareForUpload dispatches media to MediaManager, which processes images and
 * transcodes audio and video; other files go straight to PENDING_UPLOAD. Each state change is
 * persisted through updateState, and reaching PENDING_UPLOAD also flags the owning record for
 * sync. processImageRotations separately bakes pending rotations into image files and feeds them
 * through the same transcode step.
 */
package com.lordarex.zenvotia3.managers.attachments

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.room.withTransaction
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.Rotate
import com.lordarex.zenvotia3.database.AppDatabase
import com.lordarex.zenvotia3.managers.media.MediaManager
import com.lordarex.zenvotia3.misc.annotations.BaseContext
import com.lordarex.zenvotia3.model.Attachment
import com.lordarex.zenvotia3.model.Attachment.PendingState.PENDING_TRANSCODE
import com.lordarex.zenvotia3.model.Attachment.PendingState.PENDING_UPLOAD
import com.lordarex.zenvotia3.model.Attachment.PendingState.TRANSCODING
import com.lordarex.zenvotia3.storage.attachments.AttachmentsStorage
import com.lordarex.zenvotia3.storage.records.RecordsStorage
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.utils.dateTimeNowUtc
import com.lordarex.zenvotia3.utils.glide.ImageUrl
import com.lordarex.zenvotia3.utils.isQ
import com.lordarex.zenvotia3.utils.randomUuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A singleton, so every caller shares one attachments root, and the folder creation in init runs
 * once per instance.
 */
@Singleton
class AttachmentsManager @Inject constructor(
    @BaseContext
    private val appContext: Context,
    private val mediaManager: MediaManager,
    private val attachmentsStorage: AttachmentsStorage,
    private val userStorage: UserStorage,
    private val database: AppDatabase,
    private val recordsStorage: RecordsStorage
) {

    /**
     * The root for attachments: each record gets a subfolder named by its UUID. createForRecord,
     * generateTempFile and getRecordAttachmentDir all build that same child path.
     */
    private val ATTACHMENTS_PATH = File(appContext.filesDir, "attachments")

    init {
        if (!ATTACHMENTS_PATH.exists()) {
            ATTACHMENTS_PATH.mkdirs()
        }
    }

    /**
     * Each image row with a pending rotation is reloaded, rotated, rewritten as a PNG in its
     * record folder, then sent through transcode. processImage resets rotationDegrees to 0 and
     * moves the row to PENDING_UPLOAD. Everything runs inside one Room transaction on the IO
     * dispatcher.
     */
    suspend fun processImageRotations() {
        withContext(Dispatchers.IO) {
            database.withTransaction {
                val attachments = attachmentsStorage.getAttachmentsWithRotationPending()
                    .filter { it.isImage() }

                attachments.forEach { att ->
                    val fileName = att.localUri?.toFile()?.name ?: getFileNameFromUrl(att.uuid, att.url)
                    val img = att.localUri
                        ?.let { Glide.with(appContext).asBitmap().load(it) }
                        ?: run {
                            Glide.with(appContext).asBitmap().load(ImageUrl(att.uuid, Uri.parse(att.url)))
                        }
                    val bitmap = try {
                        // submit().get() blocks this IO thread until Glide returns the rotated
                        // bitmap.
                        img.transform(Rotate(att.rotationDegrees)).submit().get()
                    } catch (e: Exception) {
                        if (Timber.treeCount > 0) Timber.e(e, "Could not load image for rotation ${att.uuid}")
                        // Only this attachment is skipped. The loop continues with the rest, and
                        // the row keeps its pending rotation.
                        return@forEach
                    }
                    val dir = getRecordAttachmentDir(att.recordUuid)
                    val path = File(dir, fileName)
                    dir.mkdirs()
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, FileOutputStream(path))
                    bitmap.recycle()
                    // The rotated copy replaces localUri before transcode, so MediaManager
                    // processes the rotated pixels rather than the original.
                    att.localUri = path.toUri()
                    transcode(att)
                    recordsStorage.updatePendingChange(att.recordUuid, 1)
                }
            }
        }
    }

    fun getRecordAttachmentDir(recordUuid: UUID): File {
        return File(ATTACHMENTS_PATH, recordUuid.toString())
    }

    /**
     * Acts only on rows still in PENDING_TRANSCODE, so calling it again for a row that is already
     * transcoding or uploading does nothing. The work runs in a detached IO coroutine, so the
     * caller does not wait for it.
     */
    fun prepareForUpload(attachment: Attachment) {
        if (attachment.pendingState == PENDING_TRANSCODE) {
            CoroutineScope(Dispatchers.IO).launch {
                if (attachment.isMedia()) {
                    transcode(attachment)
                } else {
                    updateState(attachment, PENDING_UPLOAD)
                }
            }
        }
    }

    private suspend fun transcode(attachment: Attachment) {
        // TRANSCODING is stored before the media work starts. A non-media attachment reaching this
        // point throws after that state is saved.
        updateState(attachment, TRANSCODING)
        when {
            attachment.isImage() -> processImage(attachment)
            attachment.isAudio() -> transcodeAudio(attachment)
            attachment.isVideo() -> transcodeVideo(attachment)
            else -> throw NotImplementedError("Unsupported media type")
        }
    }

    /**
     * If MediaManager returns null, the attachment row is deleted. Any exception puts the row back
     * to PENDING_TRANSCODE, which lets a later prepareForUpload call pick it up again.
     */
    private suspend fun processImage(attachment: Attachment) {
        try {
            // localUri must be a file URI here, because toFile() throws for other schemes. That
            // exception is caught below and resets the state.
            val processed = mediaManager.processImage(attachment.localUri!!.toFile())

            if (processed != null) {
                attachment.dimensions = Pair(processed.width, processed.height)
                processed.mimeType?.let { attachment.mimeType = it }
                attachment.size = processed.size
                // Optional URIs and MIME types overwrite the stored values only when MediaManager
                // supplies them. Dimension pairs are always overwritten.
                processed.uri?.let { attachment.localUri = it }
                processed.thumbUri?.let { attachment.localThumbUri = it }
                attachment.thumbDimensions = Pair(processed.thumbWidth, processed.thumbHeight)
                processed.largeThumbUri?.let { attachment.localLargeThumbUri = it }
                attachment.largeThumbDimensions = Pair(processed.largeThumbWidth, processed.largeThumbHeight)
                attachment.rotationDegrees = 0
                updateState(attachment, PENDING_UPLOAD)
            } else {
                attachmentsStorage.delete(attachment)
            }
        } catch (t: Throwable) {
            updateState(attachment, PENDING_TRANSCODE)
        }
    }

    private suspend fun transcodeAudio(attachment: Attachment) {
        try {
            val transcoded = mediaManager.transcodeAudio(attachment.localUri!!.toFile())

            // The duration reported by MediaManager is divided by 1000 before storing, e.g. 12345
            // becomes 12.
            attachment.duration = transcoded.duration / 1000
            attachment.size = transcoded.size
            transcoded.uri?.let { attachment.localUri = it }
            transcoded.mimeType?.let { attachment.mimeType = it }
            updateState(attachment, PENDING_UPLOAD)
        } catch (t: Throwable) {
            updateState(attachment, PENDING_TRANSCODE)
        }
    }

    private suspend fun transcodeVideo(attachment: Attachment) {
        try {
            val transcoded = mediaManager.transcodeVideo(attachment.localUri!!.toFile())

            transcoded.mimeType?.let { attachment.mimeType = it }
            attachment.dimensions = Pair(transcoded.width, transcoded.height)
            attachment.duration = transcoded.duration / 1000
            attachment.size = transcoded.size
            transcoded.uri?.let { attachment.localUri = it }
            transcoded.thumbUri?.let { attachment.localThumbUri = it }
            attachment.thumbDimensions = Pair(transcoded.thumbWidth, transcoded.thumbHeight)
            transcoded.largeThumbUri?.let { attachment.localLargeThumbUri = it }
            attachment.largeThumbDimensions = Pair(transcoded.largeThumbWidth, transcoded.largeThumbHeight)
            updateState(attachment, PENDING_UPLOAD)
        } catch (t: Throwable) {
            updateState(attachment, PENDING_TRANSCODE)
        }
    }

    /**
     * Persists every state change. Only PENDING_UPLOAD also raises the record's pending-change
     * flag to 1.
     */
    private suspend fun updateState(attachment: Attachment, state: Attachment.PendingState) {
        attachment.pendingState = state
        attachmentsStorage.update(attachment)
        if (state == PENDING_UPLOAD) {
            recordsStorage.updatePendingChange(attachment.recordUuid, 1)
        }
    }

    private fun getFileNameFromUrl(uuid: UUID, url: String?, ext: String = ".jpg"): String {
        return if (url == null) {
            uuid.toString() + ext
        } else {
            url.split("/").lastOrNull() ?: (uuid.toString() + ext)
        }
    }

    /**
     * Content URIs use the provider's DISPLAY_NAME. Other URIs, and content URIs with no readable
     * name, fall back to uri.path. The result is then cut after the last separator, e.g.
     * "/storage/x/IMG_1.jpg" becomes "IMG_1.jpg".
     */
    private fun getFileName(context: Context, uri: Uri): String {
        var result: String? = null
        if (uri.scheme == "content") {
            val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (columnIndex >= 0) {
                        result = cursor.getString(columnIndex)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
        }
        if (result == null) {
            // Throws when the URI has no path. In createForRecord this is caught and turned into
            // CREATE_FAILED.
            result = uri.path!!
        }
        val cut = result.lastIndexOf(File.separator)
        if (cut != -1) {
            result = result.substring(cut + 1)
        }
        return result
    }

    /**
     * Throws IllegalArgumentException unless the file's canonical parent is exactly dir. For
     * example, a name of ".." resolves to dir's parent and is rejected.
     */
    private fun requireInside(dir: File, file: File): File {
        require(file.canonicalFile.parentFile == dir.canonicalFile) { "Invalid file name: ${file.name}" }
        return file
    }

    /**
     * Returns one of the CREATE_* codes instead of throwing. Any failure before the row is
     * inserted leaves no row behind, though a copied file may stay on disk.
     */
    suspend fun createForRecord(recordUuid: UUID, recordSectionUuid: UUID? = null, file: Uri): Int {
        try {
            val uuid = randomUuid()
            val dir = File(ATTACHMENTS_PATH, recordUuid.toString())
            dir.mkdirs()
            // The file keeps the source's display name, so two picks with the same name in one
            // record resolve to the same path.
            val attachmentFile = requireInside(dir, File(dir, getFileName(appContext, file)))
            // The MIME type is guessed from the file extension only. An unknown extension gets the
            // generic binary type.
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(attachmentFile.extension)
                ?: "application/octet-stream"
            val attachment = Attachment(
                uuid,
                recordUuid = recordUuid,
                sectionOrItemUuid = recordSectionUuid, pendingChange = 1, pendingDelete = 0,
                mimeType = mimeType,
                localUri = attachmentFile.toUri(),
                pendingState = PENDING_TRANSCODE
            )

            // An existing file with this name is reused rather than copied over.
            if (!attachmentFile.exists()) {
                appContext.contentResolver.openInputStream(file)!!.use { input ->
                    FileOutputStream(attachmentFile).use { output ->
                        input.copyTo(output)
                    }
                }
            }

            // Waits 500 ms before confirming that the copied file exists.
            delay(500)
            if (!attachmentFile.exists()) {
                return CREATE_FAILED
            } else if (attachment.isFile() && attachmentFile.length() > ATTACHMENT_SIZE_LIMIT) {
                attachmentFile.delete()
                return CREATE_FAILED_TOO_LARGE
            }

            attachmentsStorage.insert(attachment)

            // A failed gallery copy is only logged and does not fail the attachment.
            try {
                saveOriginalToGalleryIfEnabled(attachment, file, attachmentFile)
            } catch (t: Throwable) {
                if (Timber.treeCount > 0) Timber.e(t, "Failed to save media to gallery, $file")
            }

            prepareForUpload(attachment)
            return CREATE_RESULT_OK
        } catch (t: Throwable) {
            if (Timber.treeCount > 0) Timber.e(t, "Error creating attachment $file")
            return CREATE_FAILED
        }
    }

    /**
     * Runs only when the user enabled saving to the gallery, and, outside isQ(), only with
     * write-storage permission. With isQ() the copy goes through a MediaStore row, falling back to
     * a direct DCIM file if the insert returns null. Without isQ() it always writes the file
     * directly.
     */
    private fun saveOriginalToGalleryIfEnabled(
        attachment: Attachment,
        file: Uri,
        attachmentFile: File
    ) {
        if (userStorage.saveMediaToGallery &&
            (isQ() || appContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
        ) {
            var inputStream: InputStream?
            var outputStream: OutputStream? = null
            var destFile: File? = null

            if (!isQ()) {
                destFile = getJournalGalleryFileCreateFolder(attachmentFile.name)
            }
            // Outside isQ() this returns null without inserting anything, so the file path chosen
            // above is used.
            val destUri = getJournalGalleryFileUri(attachmentFile.name, attachment.mimeType)
            if (isQ() && destUri == null) {
                destFile = getJournalGalleryFileCreateFolder(attachmentFile.name)
            }

            inputStream = appContext.contentResolver.openInputStream(file)

            outputStream = if (isQ() && destUri != null) {
                appContext.contentResolver.openOutputStream(destUri)
            } else {
                BufferedOutputStream(FileOutputStream(destFile))
            }
            outputStream?.use { output ->
                inputStream?.copyTo(output)
            }
            inputStream?.close()
            // Only copies written as plain files are announced to the media scanner. MediaStore
            // inserts need no broadcast.
            destFile?.apply {
                sendScanFileIntent(this)
            }
        }
    }

    /**
     * Resolves DCIM/Journal/<fileName> and creates the Journal folder if missing. requireInside
     * throws if the name would land outside that folder.
     */
    fun getJournalGalleryFileCreateFolder(fileName: String): File {
        val dest = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            "$JOURNAL_GALLERY_DIR_NAME/$fileName"
        )
        requireInside(
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), JOURNAL_GALLERY_DIR_NAME),
            dest
        )
        if (dest.parentFile?.exists() == false) {
            dest.parentFile?.mkdirs()
        }
        return dest
    }

    fun sendScanFileIntent(destFile: File) {
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = destFile.toUri()
        appContext.sendBroadcast(intent)
    }

    /**
     * The temp name starts with the section UUID and a UTC timestamp, and a null section becomes
     * "null". The returned content URI comes from the app's FileProvider authority, so other apps
     * can write into the file.
     */
    suspend fun generateTempFile(recordUuid: UUID, recordSectionUuid: UUID? = null, extension: String = ".jpg"): Uri {
        val dir = File(ATTACHMENTS_PATH, recordUuid.toString())
        dir.mkdirs()
        val timestamp = dateTimeNowUtc().format("MM-DD-YYYY_hh-mm-ss-fff")
        val file = File.createTempFile("" + recordSectionUuid + "_" + timestamp + "_", extension, dir)
        return FileProvider.getUriForFile(appContext, "com.lordarex.zenvotia.fileprovider", file)
    }


    suspend fun getAttachmentCountPerRecordSections(recordUuid: UUID): Map<String, Int> {
        // Throws if any row has a null section UUID. If section keys repeat, associateBy keeps the
        // last count.
        return attachmentsStorage.getAttachmentsPerRecordSections(recordUuid).associateBy({ it.sectionUuid!! }, {it.count})
    }

    /**
     * Mirrors an already-downloaded attachment into the gallery. The name comes from the URL's
     * last path segment, or the local file name if there is none. Errors are logged, not thrown.
     */
    suspend fun saveDownloadedFileToGallery(item: Attachment, downloadedFile: File?) {
        if (downloadedFile == null) {
            if (Timber.treeCount > 0) Timber.e(null as Throwable?, "Downloaded file is null")
            return
        }
        try {
            val fileName = Uri.parse(item.url).lastPathSegment ?: downloadedFile.name
            val destUri = getJournalGalleryFileUri(fileName, item.mimeType)
            // When isQ() is set but the MediaStore insert failed, this falls through to a direct
            // file copy.
            if (isQ() && destUri != null) {
                // Use MediaStore API for Android Q+
                val inputStream = FileInputStream(downloadedFile)
                val outputStream: OutputStream? = appContext.contentResolver.openOutputStream(destUri)
                outputStream?.use { out ->
                    inputStream.copyTo(out)
                }
                inputStream.close()
            } else {
                val destFile = getJournalGalleryFileCreateFolder(fileName)
                // Overwrites any existing gallery file with the same name.
                downloadedFile.copyTo(destFile, overwrite = true)
                sendScanFileIntent(destFile)
            }
        } catch (t: Throwable) {
            if (Timber.treeCount > 0) Timber.e(t, "Could not save file with type ${item.mimeType} to gallery")
        }
    }

    /**
     * Returns a newly inserted MediaStore row under DCIM/Journal only when isQ() is true.
     * Otherwise, or if the insert fails, it returns null so callers fall back to plain files.
     */
    private fun getJournalGalleryFileUri(
        fileName: String,
        mimeType: String
    ): Uri? {
        var destUri: Uri? = null
        try {
            if (isQ()) {
                val contentResolver = appContext.contentResolver
                val mediaContentUri = getMediaStoreContentUri(mimeType)
                val mediaDetails = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/$JOURNAL_GALLERY_DIR_NAME")
                }
                destUri = contentResolver.insert(mediaContentUri, mediaDetails)
            }
        } catch (t: Throwable) {
            if (Timber.treeCount > 0) Timber.e(t, "Could not get external media uri")
        }
        return destUri
    }

    /**
     * Chooses the collection by MIME prefix, e.g. "video/mp4" maps to Video and "application/pdf"
     * to Downloads.
     */
    private fun getMediaStoreContentUri(mimeType: String): Uri {
        return when {
            mimeType.startsWith("image") -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            mimeType.startsWith("video") -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            mimeType.startsWith("audio") -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Downloads.EXTERNAL_CONTENT_URI
        }
    }


    companion object {
        const val JOURNAL_GALLERY_DIR_NAME = "Journal"

        /**
         * The result codes returned by createForRecord.
         */
        const val CREATE_RESULT_OK = 0
        const val CREATE_FAILED = 1
        const val CREATE_FAILED_TOO_LARGE = 2

        const val MAX_VIDEO_DURATION_SECONDS = 30L
        /**
         * Maximum byte size for non-media attachments, checked after copying.
         */
        private const val ATTACHMENT_SIZE_LIMIT = 50 * 1024 * 1024

        const val ATTACHMENT_MAX_COUNT = 4
        const val ATTACHMENT_VIDEO_MAX_COUNT = 1
    }
}
