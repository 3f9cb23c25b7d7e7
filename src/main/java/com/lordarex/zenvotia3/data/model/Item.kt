/*
 * Gson model of one section item: its type, uuid and nested text content.
 */
package com.lordarex.zenvotia3.data.model

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("type") val type: String? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("content") val content: ItemContent? = null
)
