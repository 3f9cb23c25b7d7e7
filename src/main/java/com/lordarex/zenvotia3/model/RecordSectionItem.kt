/*
 * One typed, styled item of a section whose text lines live in its content, exposed either raw or
 * joined.
 */
package com.lordarex.zenvotia3.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/*  Represents a single item in a section.*/
data class RecordSectionItem(
    @SerializedName("uuid")
    var uuid: UUID,

    @SerializedName("type")
    var type: RecordSectionItemType,

    @SerializedName("title")
    var title: String?,

    @SerializedName("style")
    var style: RecordSectionItemStyle,

    @SerializedName("content")
    var content: RecordSectionItemContent
) {

    fun isNotBlank() : Boolean {
        return !this.getJoinedText().isNullOrBlank()
    }
    fun getJoinedText() : String {
        // Lines are joined with newlines, and null text gives an empty string, so isNotBlank never
        // sees null.
        return content.text?.joinToString(separator = "\n") ?: ""
    }

    fun getContentText() : List<String>? {
        return content.text
    }
}
