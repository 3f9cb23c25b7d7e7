/*
 * Gson model pairing an optional record and quote, each null when absent.
 */
package com.lordarex.zenvotia3.data.model

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("record")
    val record: Record? = null,
    @SerializedName("quote")
    val quote: Quote? = null,
)
