package com.lordarex.zenvotia3.data.model

import com.google.gson.annotations.SerializedName

data class Quote(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("image_index") val imageIndex: Int? = null
)
