/*
 * Drives a fullscreen gallery of one record's attachments. init stores an optional target
 * attachment and reads the record's attachments on the IO dispatcher, keeping only images and
 * videos. processRecord then runs on the main thread to store that list, hand it to the view and
 * select the target. The download and share actions index into the same list, so they are usable
 * only after processRecord has run. Each action fetches the file through Glide inside an IO
 * coroutine and reports back to the view on Main.
 */
package com.lordarex.zenvotia3.ui.fullscreen_gallery

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.lordarex.zenvotia3.managers.attachments.AttachmentsManager
import com.lordarex.zenvotia3.misc.annotations.BaseContext
import com.lordarex.zenvotia3.model.Attachment
import com.lordarex.zenvotia3.storage.attachments.AttachmentsStorage
import com.lordarex.zenvotia3.ui.BaseActivityPresenter
import com.lordarex.zenvotia3.utils.shouldAskForPermissions
import java.util.UUID
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ContentGalleryPresenter @Inject constructor(
    private val attachmentsManager: AttachmentsManager,
    private val attachmentsStorage: AttachmentsStorage,
    @BaseContext private val appContext: Context
) : BaseActivityPresenter<ContentGalleryView>() {
    /**
     * Assigned only in processRecord, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var items: List<Attachment>
    /**
     * When this is null, or matches no loaded attachment, the gallery opens at the first item.
     */
    private var scrollToUuid: UUID? = null

    fun init(contentUuid: UUID, scrollToUuid: UUID? = null) {
        this.scrollToUuid = scrollToUuid

        loadRecord(contentUuid)
    }

    private fun loadRecord(uuid: UUID) {
        // Each call launches its own coroutine on IO so the storage read never blocks the main
        // thread.
        CoroutineScope(Dispatchers.IO).launch {
            val attachments = attachmentsStorage.getAttachmentsForRecord(uuid)
            val attachmentsWithImagesAndVideos = attachments.filter {
                it.isImage() || it.isVideo()
            }

            // The list is stored and the view is updated on Main, so items is written from the
            // same thread that later reads it in the action methods.
            withContext(Dispatchers.Main) {
                processRecord(attachmentsWithImagesAndVideos)
            }
        }

    }

    internal fun processRecord(attachments: List<Attachment>) {
        this.items = attachments

        // indexOfFirst gives -1 when nothing matches, and max clamps that to 0. For items [a, b,
        // c] with the target c, the result is 2. An unknown or null target gives 0, and so does an
        // empty list.
        val scrollToImageIndex = max(0, items.indexOfFirst { it.uuid == scrollToUuid })

        view?.setImages(items)
        view?.setSelected(scrollToImageIndex)
    }

    fun onImageSelected(index: Int) {

    }

    fun downloadImage(index: Int) {
        if (shouldAskForPermissions()) {
            // When the permission is missing, the view is asked to request it and nothing is
            // downloaded. The action must be triggered again once permission is granted.
            if (appContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                view?.requestStoragePermission()

                return
            }
        }

        // The item is read before the coroutine starts, so a bad index throws on the caller's
        // thread rather than inside the coroutine.
        val attachment = items[index]

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Calling get() on the submitted request blocks this IO thread until Glide
                // resolves a local file. Load failures arrive wrapped in an ExecutionException.
                val file = Glide
                    .with(appContext)
                    .asFile()
                    .load(attachment.url)
                    .submit()
                    .get()

                attachmentsManager.saveDownloadedFileToGallery(attachment, file)
            } catch (e: ExecutionException) {
                // Glide failures rooted in a NullPointerException are logged instead of printed
                if (e.cause is GlideException && (e.cause as GlideException).rootCauses.any { it is NullPointerException }) {
                    // Logging happens only when at least one Timber tree is planted. Otherwise the
                    // failure is dropped silently.
                    if (Timber.treeCount > 0) Timber.e(
                        e, "Failed to save downloaded file to gallery: " +
                                "url=${attachment.url}"
                    )
                } else {
                    e.printStackTrace()
                }
            } catch (e: Throwable) {
                // Also catches errors thrown by saveDownloadedFileToGallery, which runs after the
                // file is fetched.
                if (Timber.treeCount > 0) Timber.e(
                    e, "Error: $e. Failed to save downloaded file to gallery: " +
                            "url=${attachment.url}"
                )
            }
        }
    }

    fun shareImage(index: Int) {
        val attachment = items[index]

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val file = Glide
                    .with(appContext)
                    .asFile()
                    .load(attachment.url)
                    .submit()
                    .get()

                // decodeFile returns null when the file cannot be decoded as an image. In that
                // case nothing is shared and the view is not notified.
                val bitmap = BitmapFactory.decodeFile(file.path)

                if (bitmap != null) {
                    withContext(Dispatchers.Main) {
                        view?.shareImage(bitmap)
                    }
                }
            } catch (e: ExecutionException) {
                // Glide failures rooted in a NullPointerException are logged instead of printed
                if (e.cause is GlideException && (e.cause as GlideException).rootCauses.any { it is NullPointerException }) {
                    if (Timber.treeCount > 0) Timber.e(
                        e, "Failed to share image: " +
                                "url=${attachment.url}"
                    )
                } else {
                    e.printStackTrace()
                }
            } catch (e: Throwable) {
                if (Timber.treeCount > 0) Timber.e(
                    e, "Error: $e. Failed to share image: " +
                            "url=${attachment.url}"
                )
            }
        }
    }

    fun shareVideo(index: Int) {
        val attachment = items[index]

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val file = Glide
                    .with(appContext)
                    .asFile()
                    .load(attachment.url)
                    .submit()
                    .get()

                // Unlike shareImage, the fetched file goes to the view as it is, without being
                // decoded.
                withContext(Dispatchers.Main) {
                    view?.shareVideo(file)
                }
            } catch (e: ExecutionException) {
                // Glide failures rooted in a NullPointerException are logged instead of printed
                if (e.cause is GlideException && (e.cause as GlideException).rootCauses.any { it is NullPointerException }) {
                    if (Timber.treeCount > 0) Timber.e(
                        e, "Failed to share video: " +
                                "url=${attachment.url}"
                    )
                } else {
                    e.printStackTrace()
                }
            } catch (e: Throwable) {
                if (Timber.treeCount > 0) Timber.e(
                    e, "Error: $e. Failed to share video: " +
                            "url=${attachment.url}"
                )
            }
        }
    }
}
