/*
 * A key and title pair, both nullable and filled by Gson.
 */
package com.lordarex.zenvotia3.data.model

import com.google.gson.annotations.SerializedName

data class Options(
    @SerializedName("key") val key: String? = null,
    @SerializedName("title") val title: String? = null
)
