/*
 * Gson wrapper for a nullable sections list, null when the key is absent.
 */
package com.lordarex.zenvotia3.data.model

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("sections")
    val sections: List<Section>? = null,
)
