/*
 * Describes one attachment shown in the timeline, classifying it by the prefix of its content type
 * and by its orientation, and choosing the best available thumbnail URI. Orientation reads
 * dimensions together with rotation, and every orientation check is false when dimensions are
 * null. The toSize extension turns a stored width and height pair into a Size, or null when either
 * value is not positive.
 */
package com.lordarex.zenvotia3.ui.timeline.model

import android.net.Uri
import android.util.Size
import com.lordarex.zenvotia3.ui.media_picker.epoxy.normalizeAngle
import java.util.UUID
import kotlin.math.abs

data class TimelineAttachment(
    val uuid: UUID,
    val id: Long?,
    val isMedia: Boolean,
    val contentType: String,
    val thumbnailUri: Uri? = null,
    val contentUri: Uri? = null,
    val dimensions: Size? = null,
    val videoLength: String? = null,
    val rotation: Int = 0,
    val squareThumbnailUri: Uri? = null,
    val largeThumbnailUri: Uri? = null,
    val thumbnailDimensions: Size? = null,
    val squareThumbnailDimensions: Size? = null,
    val largeThumbnailDimensions: Size? = null,
) {
    val isVideo: Boolean
        get() = contentType.startsWith("video")

    val isImage: Boolean
        get() = contentType.startsWith("image")

    /**
     * When the absolute normalized rotation is 90, width and height swap, so a 1920 x 1080
     * attachment with rotation 90 counts as portrait, not landscape.
     */
    val isPortrait: Boolean
        get() = dimensions != null && if (abs(normalizeAngle(rotation)) == 90) dimensions.height < dimensions.width else dimensions.width < dimensions.height

    val isLandscape: Boolean
        get() = dimensions != null && if (abs(normalizeAngle(rotation)) == 90) dimensions.height > dimensions.width else dimensions.width > dimensions.height

    /**
     * Rotation is ignored here because swapping equal sides changes nothing.
     */
    val isSquare: Boolean
        get() = dimensions != null && dimensions.width == dimensions.height

    /**
     * A thumbnail counts only when both its URI and its dimensions are present.
     */
    fun hasSquareThumbnail(): Boolean = squareThumbnailUri != null && squareThumbnailDimensions != null

    fun hasLargeThumbnail(): Boolean = largeThumbnailUri != null && largeThumbnailDimensions != null

    /**
     * Images fall back to the full content URI, while videos fall back to the plain thumbnail URI;
     * any other content type gives null.
     */
    val largeThumbnail: Uri?
        get() = if (isImage) {
            largeThumbnailUri ?: squareThumbnailUri ?: contentUri
        } else if (isVideo) {
            largeThumbnailUri ?: squareThumbnailUri ?: thumbnailUri
        } else {
            null
        }

}

/**
 * A stored 0 x 0 means the dimensions are unknown, which gives null.
 */
fun Pair<Int, Int>.toSize(): Size? = if (first > 0 && second > 0) Size(first, second) else null
