/*
 * Holds an item's text lines; Gson skips isEmpty because it is transient.
 */
package com.lordarex.zenvotia3.model

import com.google.gson.annotations.SerializedName

data class RecordSectionItemContent(
    @SerializedName("text")
    var text: List<String>? = null,
    @Transient
    var isEmpty: Boolean = false
)
