/*
 * Gson fills each field from the JSON key in its annotation, mapping image_url to imageUrl; a
 * missing key leaves its field null, position included, so readers must handle null.
 */
package com.lordarex.zenvotia3.data.model

import com.google.gson.annotations.SerializedName

data class ScreenContent(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("position") val position: Int? = null,
    @SerializedName("tag") val tag: String? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("params") val params: Params? = null
)
