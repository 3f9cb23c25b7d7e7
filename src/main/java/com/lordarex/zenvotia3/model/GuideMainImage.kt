/*
 * Gson-mapped main image of a guide, identified by a UUID, with a blurhash and three thumbnail
 * URLs whose JSON keys use snake_case.
 */
package com.lordarex.zenvotia3.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class GuideMainImage(
    @SerializedName("uuid")
    var uuid: UUID,
    @SerializedName("blurhash")
    val blurhash: String? = "",
    @SerializedName("large_thumbnail_url")
    val largeThumbnailUrl: String? = "",
    @SerializedName("medium_thumbnail_url")
    val mediumThumbnailUrl: String? = "",
    @SerializedName("small_thumbnail_url")
    val smallThumbnailUrl: String? = ""
)
