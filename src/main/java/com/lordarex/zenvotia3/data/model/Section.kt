/*
 * Gson fills type, items and uuid from their JSON keys; an absent key leaves its field null.
 */
package com.lordarex.zenvotia3.data.model

import com.google.gson.annotations.SerializedName

data class Section(
    @SerializedName("type") val type: String? = null,
    @SerializedName("items") val items: List<Item>? = null,
    @SerializedName("uuid") val uuid: String? = null
)
