/*
 * Mutable holder for one media item's size, duration, dimensions, URI and MIME type, plus two
 * thumbnails; every field defaults to zero or null.
 */
package com.lordarex.zenvotia3.managers.media.model

import android.net.Uri

data class MediaInfo(
    var size: Long = 0,
    var duration: Long = 0,
    var width: Int = 0,
    var height: Int = 0,
    var thumbWidth: Int = 0,
    var thumbHeight: Int = 0,
    var uri: Uri? = null,
    var mimeType: String? = null,
    var thumbUri: Uri? = null,
    var largeThumbUri: Uri? = null,
    var largeThumbWidth: Int = 0,
    var largeThumbHeight: Int = 0
)
