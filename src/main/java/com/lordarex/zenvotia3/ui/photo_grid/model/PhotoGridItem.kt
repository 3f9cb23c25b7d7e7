/*
 * Immutable grid entry that pairs an item id and its record id with a content type string,
 * optional thumbnail and content URIs, size, video duration and rotation (default 0).
 */
package com.lordarex.zenvotia3.ui.photo_grid.model

import android.net.Uri
import hirondelle.date4j.DateTime
import java.util.UUID

data class PhotoGridItem(
        val uuid : UUID,
        val record_uuid : UUID,
        val contentType : String,
        val recordDate : DateTime?,
        val thumbnailUri : Uri? = null,
        val contentUri : Uri? = null,
        val dimensions : Pair<Int,Int>? = null,
        val videoDuration : Long? = null,
        val rotation : Int = 0
) {
    /**
     * Matches by prefix only, so a type of "video/mp4" gives true and "image/png" gives false; a
     * type with neither prefix fails both checks.
     */
    fun isVideo() : Boolean {
        return contentType.startsWith("video")
    }

    fun isImage() : Boolean {
        return contentType.startsWith("image")
    }
}
