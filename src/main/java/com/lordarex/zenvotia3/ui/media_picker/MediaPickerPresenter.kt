/*
 * Loads recent images and videos from MediaStore on a background coroutine and streams them to the
 * view, and forwards user taps to event buses. fetchData queries the external files table newest
 * first, turns each row into a MediaFile with orientation-corrected size, and hands copies of the
 * growing list to the view on the main thread. The click handlers emit either the picked Uri or a
 * button kind, so the presenter itself does nothing with the choice.
 */
package com.lordarex.zenvotia3.ui.media_picker

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore

import androidx.exifinterface.media.ExifInterface
import androidx.loader.content.CursorLoader

import com.lordarex.zenvotia3.bus.media_picker.MediaPickerButton
import com.lordarex.zenvotia3.bus.media_picker.PickerButtonClick
import com.lordarex.zenvotia3.bus.media_picker.PickerFileSelectedBus
import com.lordarex.zenvotia3.misc.annotations.BaseContext
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.ui.media_picker.model.MediaFile
import com.lordarex.zenvotia3.utils.isQ

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.internal.closeQuietly
import okhttp3.internal.toImmutableList

import timber.log.Timber

class MediaPickerPresenter @Inject constructor(
    @BaseContext private val context: Context,
    private val fileSelectedBus: PickerFileSelectedBus,
    private val pickerButtonClick: PickerButtonClick,
) : BaseFragmentPresenter<MediaPickerView>() {
    /**
     * Cleared at the start of each fetchData call, so results from earlier calls are not kept.
     */
    private val mediaFiles = mutableListOf<MediaFile>()

    fun init() {
    }

    /**
     * Each call starts a new IO coroutine and returns its Job.
     */
    fun fetchData() = CoroutineScope(Dispatchers.IO).launch {
        mediaFiles.clear()
        val query: Uri
        query = MediaStore.Files.getContentUri("external")

        // The loader is built on an IO thread that may have no Looper, and Loader construction
        // expects one on the current thread.
        if (Looper.myLooper() == null)
            Looper.prepare()

        val cursorLoader = CursorLoader(
            context, query,
            mediaColumns,
            selection,
            null,
            MediaStore.Files.FileColumns.DATE_ADDED + " DESC"
        )
        val cur: Cursor? = cursorLoader.loadInBackground()

        cur.use {
            // A null cursor ends the load without notifying the view.
            if (cur == null)
                return@launch

            //todo maybe 50 for batch read
            val minimum = 500
            val count: Int = cur.count
            val mediaIdColumn = cur.getColumnIndex(MediaStore.Files.FileColumns._ID)

            val mimeColumn = cur.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
            val widthColumn = cur.getColumnIndex(MediaStore.Files.FileColumns.WIDTH)
            val heightColumn = cur.getColumnIndex(MediaStore.Files.FileColumns.HEIGHT)
            val orientationColumn: Int? =
                if (isQ()) cur.getColumnIndex(MediaStore.Files.FileColumns.ORIENTATION) else null
            val durationColumn: Int? =
                if (isQ()) cur.getColumnIndex(MediaStore.Video.VideoColumns.DURATION) else null

            // Caps the scan at 500 rows: 1200 rows read 500, 30 rows read all 30.
            for (i in 0 until minOf(minimum, count)) {
                try {
                    cur.moveToPosition(i)

                    val id = cur.getInt(mediaIdColumn)
                    val uri = Uri.withAppendedPath(query, id.toString())
                    val mime = cur.getString(mimeColumn)
                    val width = cur.getInt(widthColumn)
                    val height = cur.getInt(heightColumn)
                    // Without an orientation column, fall back to the EXIF data of the file
                    val orientation: Int =
                        orientationColumn?.let { cur.getInt(it) } ?: context.contentResolver.openInputStream(
                            uri
                        )?.use { ExifInterface(it).rotationDegrees }
                        ?: 0

                    // A 4000x3000 frame with orientation 90 becomes 3000 wide and 4000 high.
                    val realWidth = if (orientation == 90 || orientation == 270) height else width
                    val realHeight = if (orientation == 90 || orientation == 270) width else height
                    val duration: Long? = durationColumn?.let {
                        if (!cur.isNull(it))
                            // Milliseconds to whole seconds: 65432 becomes 65.
                            cur.getLong(it).div(1000)
                        else
                            null
                    }
                    val file = MediaFile(id, uri, mime, realWidth, realHeight, duration)
                    // Rows that are neither image nor video are dropped but still count toward the
                    // 500 cap.
                    if (file.isImage || file.isVideo)
                        mediaFiles.add(file)

                    // Partial updates fire at rows 0, 100, 200, 300 and 400, each with a copy so
                    // the view never shares the list being filled.
                    if (i % 100 == 0)
                        withContext(Dispatchers.Main) { view?.onMediaLoaded(mediaFiles.toImmutableList()) }
                } catch (ex: Throwable) {
                    // Logs only when a Timber tree is planted.
                    if (Timber.treeCount > 0) {
                        Timber.e(ex, "Error reading media file info")
                    }
                }
            }

            // Final update with everything gathered, including rows after the last partial update.
            withContext(Dispatchers.Main) { view?.onMediaLoaded(mediaFiles.toImmutableList()) }

            cur.closeQuietly()
        }

    }

    /**
     * Selection is published on the bus rather than returned to the view.
     */
    fun onMediaClick(file: Uri) {
        fileSelectedBus.emit(file)
    }

    fun onTakePhotoClick() {
        pickerButtonClick.emit(MediaPickerButton.CAMERA)
    }

    fun onAddFromGalleryClick() {
        pickerButtonClick.emit(MediaPickerButton.GALLERY)
    }

    fun onTakeVideoClick() {
        pickerButtonClick.emit(MediaPickerButton.CAMERA_VIDEO)
    }


    companion object {
        val commonColumns = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.TITLE,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT,
        )
        /**
         * Orientation and duration are only projected on Q and later, matching the nullable
         * indices read in fetchData.
         */
        val mediaColumns =
            if (isQ()) commonColumns + arrayOf(MediaStore.Files.FileColumns.ORIENTATION, MediaStore.Video.VideoColumns.DURATION) else commonColumns

        /**
         * MediaStore media types 1 and 3 are image and video.
         */
        const val selection = "media_type = 1 OR media_type = 3"
    }
}
