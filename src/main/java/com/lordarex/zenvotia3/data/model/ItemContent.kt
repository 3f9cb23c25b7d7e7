package com.lordarex.zenvotia3.data.model

import com.google.gson.annotations.SerializedName

data class ItemContent(
    @SerializedName("text") val text: List<String>? = null
)
