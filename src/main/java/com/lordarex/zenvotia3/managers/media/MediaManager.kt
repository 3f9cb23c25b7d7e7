/*
 * Turns picked images, videos and audio files into size-capped files plus JPEG thumbnails, and
 * reports each result in a MediaInfo. Images are decoded synchronously through Glide, scaled by
 * scaleBitmap and written back as JPEG beside the source. Videos and audio go through the
 * Transcoder into a temporary file that is then copied over the input. The pipeline fills width,
 * height and uri before it calls generateThumbnail, because that method reads them. Bitmaps pass
 * through several helpers, so each step recycles only the bitmaps it created, never the one it was
 * handed.
 */
package com.lordarex.zenvotia3.managers.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Size
import androidx.core.net.toFile
import com.bumptech.glide.Glide
import com.lordarex.zenvotia3.managers.media.model.MediaInfo
import com.lordarex.zenvotia3.misc.annotations.BaseContext
import com.lordarex.zenvotia3.utils.glide.GlideApp
import com.otaliastudios.transcoder.Transcoder
import com.otaliastudios.transcoder.TranscoderListener
import com.otaliastudios.transcoder.sink.DefaultDataSink
import com.otaliastudios.transcoder.source.ClipDataSource
import com.otaliastudios.transcoder.source.UriDataSource
import com.otaliastudios.transcoder.strategy.DefaultAudioStrategy
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.Future
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.floor
import kotlin.math.roundToInt
import timber.log.Timber

@Singleton
class MediaManager @Inject constructor(
    @BaseContext private val appContext: Context
) {

    /**
     * MAX_SIZE_MINOR equals MAX_SIZE_MAJOR, so a full-size image is capped at 2732 px on whichever
     * side is longer.
     */
    companion object {
        const val MIN_THUMBNAIL_WIDTH = 480
        const val MIN_THUMBNAIL_HEIGHT = 360
        const val LARGE_THUMB_WIDTH = 750
        const val MAX_SIZE_MAJOR = 2732 // max size for the larger dimension in pixel
        const val MAX_SIZE_MINOR = 2732

        const val JPEG_THUMB_QUALITY = 68
        const val JPEG_ORIGINAL_QUALITY = 68

        /**
         * Picks the scale factor from whichever side is closer to the target, so both sides end at
         * or above it. Example: 4000x3000 gives min(8.33, 8.33) and a 480x360 thumbnail. As a
         * large thumbnail it gives min(5.33, 8.33) and 750x563.
         */
        private fun getThumbSize(initialWidth: Int, initialHeight: Int, isLargeThumbnail: Boolean = false): Size {
            val ratio = Math.min(
                initialWidth.toDouble() / (if (isLargeThumbnail) LARGE_THUMB_WIDTH else MIN_THUMBNAIL_WIDTH),
                initialHeight.toDouble() / MIN_THUMBNAIL_HEIGHT
            )

            return Size(
                (initialWidth.toDouble() / ratio).roundToInt(),
                (initialHeight.toDouble() / ratio).roundToInt()
            )
        }
    }

    /**
     * Runs the blocking decode and encode on whatever thread the calling coroutine uses. It
     * returns null if any step throws an Exception.
     */
    suspend fun processImage(inFile: File): MediaInfo? {
        return transformBitmap(inFile)
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private fun transformBitmap(inFile: File): MediaInfo? {
        val mediaInfo = MediaInfo()
        try {

            // submit().get() blocks until Glide has decoded the file.
            var bitmap = Glide.with(appContext).asBitmap().load(inFile).submit().get()

            if (bitmap.isRecycled) {
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            }

            // scaledBitmap may be the same object as bitmap when no downscale is needed. The
            // recycle checks below allow for this.
            val scaledBitmap = scaleBitmap(bitmap)

            var targetFile = inFile
            try {
                val ext = inFile.extension.lowercase(Locale.ROOT)
                // Any extension other than lowercase "jpg", including "jpeg", writes to a new .jpg
                // file, and the source is deleted afterwards.
                if (ext != "jpg") {
                    targetFile = File(inFile.parentFile, inFile.nameWithoutExtension + ".jpg")
                }
            } catch (e: Throwable) {
                Timber.e(e, "Failed to rename source file $inFile")
            }

            BufferedOutputStream(FileOutputStream(targetFile)).use {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_ORIGINAL_QUALITY, it)

                Timber.d("Bitmap transformed successfuly")

                mediaInfo.let { mi ->
                    mi.width = scaledBitmap.width
                    mi.height = scaledBitmap.height
                    mi.mimeType = "image/jpeg"
                    mi.uri = Uri.fromFile(targetFile)
                }
            }

            // This is read after use has closed the stream, so the length includes all flushed
            // bytes.
            if (targetFile.exists()) {
                mediaInfo.size = targetFile.length()
            }

            // The thumbnails are cut from the unscaled bitmap, but their sizes come from the
            // scaled width and height stored above. Both calls must run before bitmap is recycled.
            generateThumbnail(mediaInfo, bitmap)
            generateThumbnail(mediaInfo, bitmap, true)

            if (!bitmap.isRecycled) bitmap.recycle()
            if (!scaledBitmap.isRecycled) scaledBitmap.recycle()

            // The input file is removed only when the output went to a new .jpg name. Otherwise it
            // was already overwritten in place.
            if (targetFile != inFile) {
                try {
                    inFile.delete()
                } catch (e: Throwable) {
                    Timber.e(e, "Failed to delete source file $inFile")
                }
            }


        } catch (e: Exception) {
            Timber.e(e, "Cannot transformed bitmap")
            return null
        }
        return mediaInfo
    }


    @Suppress("BlockingMethodInNonBlockingContext")
    private fun generateThumbnail(mediaInfo: MediaInfo, originalBitmap: Bitmap? = null, isLargeThumbnail: Boolean = false) {
        if (mediaInfo.uri == null) return
        if (mediaInfo.mimeType?.startsWith("video") != true && mediaInfo.mimeType?.startsWith("image") != true) return

        val mediaFile = mediaInfo.uri!!.toFile()
        // Uses the stored media dimensions, not the bitmap's. It is only needed by the Glide
        // fallback below.
        val thumbSize = getThumbSize(mediaInfo.width, mediaInfo.height, isLargeThumbnail)

        // For photo.jpg this yields photo_thumb.jpg or photo_large_thumb.jpg in the same folder.
        val thumbnailFile = File(mediaFile.parentFile, mediaFile.nameWithoutExtension + "_${if (isLargeThumbnail) "large_thumb" else "thumb"}.jpg")

        try {

            var thumbnail =
                if (mediaInfo.mimeType?.startsWith("video") == true) {
                    val mediaMetadataRetriever = MediaMetadataRetriever()
                    mediaMetadataRetriever.setDataSource(appContext, mediaInfo.uri)
                    // Get video thumbnail
                    val videoFrame = mediaMetadataRetriever.getFrameAtTime(0)
                    // If no frame at time 0 can be extracted, Glide decodes the file itself at the
                    // precomputed thumbSize, with centerCrop only for the large variant.
                    if (videoFrame != null) {
                        scaleBitmap(videoFrame, true, isLargeThumbnail)
                    } else {
                        GlideApp.with(appContext)
                            .asBitmap()
                            .load(mediaFile)
                            .encodeQuality(JPEG_THUMB_QUALITY)
                            .let {
                                if (isLargeThumbnail) {
                                    it.centerCrop()
                                } else {
                                    it
                                }
                            }
                            .submit(thumbSize.width, thumbSize.height).get()
                    }
                } else {
                    // Get bitmap thumbnail
                    if (originalBitmap == null) {
                        // Image thumbnails need the decoded bitmap from transformBitmap, so
                        // without one nothing is written.
                        return
                    }
                    scaleBitmap(originalBitmap, true, isLargeThumbnail)
                }

            // The dimensions are stored before the null check, so a missing thumbnail shows up as
            // 0x0.
            if (isLargeThumbnail) {
                mediaInfo.let {
                    it.largeThumbWidth = thumbnail?.width ?: 0
                    it.largeThumbHeight = thumbnail?.height ?: 0
                }
            } else {
                mediaInfo.let {
                    it.thumbWidth = thumbnail?.width ?: 0
                    it.thumbHeight = thumbnail?.height ?: 0
                }
            }

            if (thumbnail == null) return

            BufferedOutputStream(FileOutputStream(thumbnailFile)).use {
                if (thumbnail!!.isRecycled) {
                    thumbnail = thumbnail!!.copy(Bitmap.Config.ARGB_8888, false)
                }
                thumbnail!!.compress(Bitmap.CompressFormat.JPEG, JPEG_THUMB_QUALITY, it)
                // scaleBitmap can return its input unchanged. That input is originalBitmap, which
                // the caller still owns, so it is skipped here.
                if (!thumbnail!!.isRecycled && thumbnail != originalBitmap)
                    thumbnail!!.recycle()
            }

            // The Uri is set only after the JPEG was written without an exception.
            if (isLargeThumbnail) {
                mediaInfo.largeThumbUri = Uri.fromFile(thumbnailFile)
            } else {
                mediaInfo.thumbUri = Uri.fromFile(thumbnailFile)
            }
        } catch (e: Throwable) {
            Timber.e(e, "Failed to load thumbnail")
        }
    }

    /**
     * Fixes the major side at MAX_SIZE_MAJOR and derives the minor side from the aspect ratio.
     * Example: 6000x4000 gives ratio 0.667, so 2732 and floor(1821.3) = 1821.
     */
    private fun getScaledDownDimensions(major: Int, minor: Int): Pair<Int, Int> {
        val ratio = minor.toDouble() / major.toDouble()
        var width = MAX_SIZE_MAJOR
        var height = floor(width.toDouble() * ratio).roundToInt()
        // In case the scaled down minor dimension is still larger (it shouldn't be)
        if (height > MAX_SIZE_MINOR) {
            // Shrinks both sides by the same factor so that the minor side lands on
            // MAX_SIZE_MINOR.
            val factor = MAX_SIZE_MINOR / height.toDouble()
            width = floor(width * factor).roundToInt()
            height = floor(height * factor).roundToInt()
        }
        return Pair(width, height)
    }

    /**
     * Returns inBitmap itself whenever no resize applies, so callers must compare identity before
     * recycling.
     */
    private fun scaleBitmap(inBitmap: Bitmap, isThumbnail: Boolean = false, isLargeThumbnail: Boolean = false): Bitmap {
        // True if either side exceeds 2732. It only matters for the full-size branches and the
        // small-height exit for plain thumbnails.
        val isOversizedLonger =
            (MAX_SIZE_MAJOR < inBitmap.width || MAX_SIZE_MINOR < inBitmap.height)
        val dimensions: Pair<Int, Int>
        if (isLargeThumbnail) {
            val thumbSize = getThumbSize(inBitmap.width, inBitmap.height, true)
            // Never upscales: if the large-thumbnail target is at least the bitmap's size on both
            // sides, the input is returned.
            if (thumbSize.width >= inBitmap.width && thumbSize.height >= inBitmap.height) return inBitmap
            dimensions = Pair(thumbSize.width, thumbSize.height)
        } else if (isThumbnail) {
            // A bitmap at most 480 wide, or at most 360 high and not oversized, is kept as its own
            // thumbnail.
            if (MIN_THUMBNAIL_WIDTH >= inBitmap.width || (MIN_THUMBNAIL_HEIGHT >= inBitmap.height && !isOversizedLonger)) return inBitmap
            val thumbSize = getThumbSize(inBitmap.width, inBitmap.height)
            dimensions = Pair(thumbSize.width, thumbSize.height)
        } else if (isOversizedLonger && inBitmap.width > inBitmap.height) {
            // Landscape
            dimensions = getScaledDownDimensions(inBitmap.width, inBitmap.height)
        } else if (isOversizedLonger) {
            // Portrait
            dimensions = getScaledDownDimensions(inBitmap.height, inBitmap.width).let { Pair(it.second, it.first) }
        } else {
            return inBitmap
        }
        // Successive resize using 2x smaller in order to keep sharp
        val imgResizeNum = floor(
            Math.sqrt(
                Math.min(
                    inBitmap.width / dimensions.first,
                    inBitmap.height / dimensions.second
                ).toDouble()
            )
        ).roundToInt()
        // The ratios use integer division and then a floored square root. Example: 4000x3000 to
        // 480x360 gives min(8, 8), sqrt 2.83, so 2 halvings to 1000x750 before the final draw.
        val prepBitmap = successiveResize(inBitmap, imgResizeNum)
        // The large thumbnail is cropped to the exact size by Glide. The other cases draw the
        // halved bitmap into a new bitmap of the target size with filtering and dithering.
        val smoothedBitmap = if (isLargeThumbnail) {
            GlideApp.with(appContext)
                .asBitmap()
                .load(prepBitmap)
                .centerCrop()
                .submit(dimensions.first, dimensions.second)
                .get()
        } else {
            Bitmap.createBitmap(dimensions.first, dimensions.second, Bitmap.Config.ARGB_8888)
        }
        if (!isLargeThumbnail) {
            val canvas = Canvas(smoothedBitmap)
            val rect = Rect(0, 0, dimensions.first, dimensions.second)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.isAntiAlias = true
            paint.isFilterBitmap = true
            paint.isDither = true
            canvas.drawBitmap(prepBitmap, null, rect, paint)
            canvas.save()
        }
        // Frees only the intermediate bitmap from successiveResize, never the caller's input or
        // the returned result.
        if (prepBitmap != inBitmap && prepBitmap != smoothedBitmap && !prepBitmap.isRecycled) prepBitmap.recycle()
        return smoothedBitmap
    }

    /**
     * Resize the bitmap 2x smaller multiple times.
     */
    private fun successiveResize(src: Bitmap, resizeNum: Int): Bitmap {
        Timber.d("IMAGE_RESIZE_NUM " + resizeNum)
        var y = src.height
        var x = src.width
        var bitmapSource: Bitmap? = src
        // With resizeNum 0 the source is returned as is. Each pass halves with integer division,
        // so 1001 becomes 500.
        for (i in 0 until resizeNum) {
            val bitmap = Bitmap.createScaledBitmap(bitmapSource!!, x / 2, y / 2, true)
            // From the second pass on, the previous intermediate belongs to this method and can be
            // recycled. The check guards against createScaledBitmap returning the same object.
            if (i != 0 && bitmap != bitmapSource) { //src image is recycled by GC, don't need recycle it here
                bitmapSource!!.recycle()
            }
            x /= 2
            y /= 2
            bitmapSource = bitmap
        }
        return bitmapSource!!
    }

    /**
     * The rotated bitmap is made from the whole input with filtering, so for 90 or 270 degrees its
     * width and height are swapped.
     */
    private fun rotateImage(inBitmap: Bitmap, degree: Int): Bitmap {
        Timber.d("rtt: Rotating image by $degree degrees")
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        return Bitmap.createBitmap(
            inBitmap,
            0, 0,
            inBitmap.width, inBitmap.height,
            matrix, true
        )
    }

    /**
     * Blocks until transcoding finishes, and lets any error from the Future or the file operations
     * propagate. On success the input path holds the MP4 output, renamed to .mp4 if needed.
     */
    fun transcodeVideo(inOutFile: File): MediaInfo {
        val mediaInfo = MediaInfo()

        val outFile = File(inOutFile.parent, inOutFile.nameWithoutExtension + "_transcoded.mp4")
        val inDataSource = UriDataSource(appContext, Uri.fromFile(inOutFile))
        // Durations are in microseconds, so 30000000 keeps only the first 30 seconds.
        val dataSource = if (inDataSource.durationUs > 30000000 /*limit to 30 sec*/) ClipDataSource(
            inDataSource,
            0,
            30000000
        ) else inDataSource

        // Configure Transcoder
        val future1: Future<Void> = Transcoder.into(DefaultDataSink(outFile.absolutePath))
            .apply {
                addDataSource(dataSource)
                // Caps both sides at 2732 px, at 4 Mbit/s and 30 fps.
                setVideoTrackStrategy(
                    DefaultVideoStrategy
                        .atMost(MAX_SIZE_MAJOR, MAX_SIZE_MAJOR)
                        .bitRate(4 * 1000 * 1000L)
                        .frameRate(30)
                        .build()
                )
                setAudioTrackStrategy(DefaultAudioStrategy.builder().build())
                // The listener only logs. Success or failure reaches this method through
                // future1.get().
                setListener(object : TranscoderListener {
                    override fun onTranscodeProgress(progress: Double) {}
                    override fun onTranscodeCompleted(successCode: Int) {
                        Timber.d("Transcode completed, code=$successCode")
                    }
                    override fun onTranscodeCanceled() {
                        Timber.d("Transcode canceled")
                    }
                    override fun onTranscodeFailed(exception: Throwable) {
                        Timber.d("Transcode failed")
                    }
                })
            }
            .transcode()

        // Wait for results using the implementation of Future.
        future1.get()

        // The output is copied over the input path first, so a rename below moves
        // already-transcoded content.
        outFile.copyTo(overwrite = true, target = inOutFile)
        outFile.delete()

        var resultFile = inOutFile
        // For clip.mov the final file is clip.mp4. The Boolean result of renameTo is not checked.
        if (inOutFile.extension != "mp4") {
            resultFile = File(inOutFile.parent, inOutFile.nameWithoutExtension + ".mp4")
            inOutFile.renameTo(resultFile)
        }

        // Read from resultFile after the copy and rename, so it is the size of the final file.
        mediaInfo.size = resultFile.length()

        // Extract dimensions and duration
        val mmr = MediaMetadataRetriever()
        mmr.setDataSource(resultFile.absolutePath)

        mediaInfo.apply {
            // Missing or non-numeric metadata falls back to 0. Duration is in milliseconds.
            width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
            height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0
            uri = Uri.fromFile(resultFile)
            mimeType = "video/mp4"
        }

        // No bitmap is passed, so generateThumbnail takes the video path and reads a frame from
        // the file.
        generateThumbnail(mediaInfo)
        generateThumbnail(mediaInfo, isLargeThumbnail = true)

        return mediaInfo
    }

    /**
     * Follows the same copy, rename and metadata steps as transcodeVideo, but with an MP3 target
     * and no thumbnails.
     */
    fun transcodeAudio(inOutFile: File): MediaInfo {
        val mediaInfo = MediaInfo()

        val outFile = File(inOutFile.parent, inOutFile.nameWithoutExtension + "_transcoded.mp3")

        // Configure Transcoder
        val future1: Future<Void> = Transcoder.into(DefaultDataSink(outFile.absolutePath))
            .apply {
                addDataSource(inOutFile.absolutePath)
                // The audio is forced to 2 channels. Long.MIN_VALUE as the bit rate is marked in
                // the code as keeping the original.
                setAudioTrackStrategy(DefaultAudioStrategy.builder()
                    .channels(2)
                    .bitRate(Long.MIN_VALUE /*original*/)
                    .mimeType("audio/mp3")
                    .build())
                setListener(object : TranscoderListener {
                    override fun onTranscodeProgress(progress: Double) {}
                    override fun onTranscodeCompleted(successCode: Int) {
                        Timber.d("Transcode completed, code=$successCode")
                    }
                    override fun onTranscodeCanceled() {
                        Timber.d("Transcode canceled")
                    }
                    override fun onTranscodeFailed(exception: Throwable) {
                        Timber.d("Transcode failed")
                    }
                })
            }
            .transcode()

        // Wait for results using the implementation of Future.
        future1.get()

        // The temporary _transcoded.mp3 replaces the input's content, and then it is removed.
        outFile.copyTo(overwrite = true, target = inOutFile)
        outFile.delete()

        var resultFile = inOutFile
        // For voice.m4a the final file is voice.mp3. The result of renameTo is ignored.
        if (inOutFile.extension != "mp3") {
            resultFile = File(inOutFile.parent, inOutFile.nameWithoutExtension + ".mp3")
            inOutFile.renameTo(resultFile)
        }

        mediaInfo.size = resultFile.length()

        // Extract dimensions and duration
        val mmr = MediaMetadataRetriever()
        mmr.setDataSource(resultFile.absolutePath)

        mediaInfo.apply {
            // These keys are for video tracks. When the file has none, the fields fall back to 0.
            width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
            height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0
            uri = Uri.fromFile(resultFile)
            mimeType = "audio/mp3"
        }

        return mediaInfo
    }

}
