/*
 * Holds one guide record's metadata, with its body kept as a JSON string tagged by a format
 * version. The content property turns that JSON into GuideContent through one shared Gson instance
 * on each read, and on write serializes the value back and sets the version to 1.
 */
package com.lordarex.zenvotia3.model

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import hirondelle.date4j.DateTime
import java.util.UUID

data class Guide(
    var uuid: UUID,
    var remoteId: String? = null,
    var contentVersion: Int,
    var contentJson: String,
    var localInsertedAt: DateTime?,
    var serverUpdatedAt: DateTime?,
    var localUpdatedAt: DateTime?,
    var lang: String = "",
    var title: String = "",
    var shortTitle: String = "",
    var shortDescription: String = "",
    var isFeatured: Boolean = false,
    var isSeen: Boolean = false,
    var isPublished: Boolean = false,
    var isDeleted: Boolean = false,
    var serverCreatedAt: DateTime? = null,
) {

    var contentCache: GuideContent? = null

    var content: GuideContent?
        // Only content format version 1 or lower is parsed
        get() = if (contentVersion > 1) {
            null
        } else {
            // Each read parses contentJson again, so changes to a returned GuideContent are kept
            // only if it is assigned back to content.
            gson.fromJson(contentJson, GuideContent::class.java)
        }
        set(value) {
            contentCache = value
            contentJson = gson.toJson(value)
            contentVersion = 1
        }

    companion object {
        val gson: Gson = GsonBuilder().create()
    }
}
