/*
 * Export format. Gson writes the @SerializedName text, which value repeats, so the two must match.
 */
package com.lordarex.zenvotia3.service.records.request

import com.google.gson.annotations.SerializedName

enum class ApiExportJournalType(val value: String) {
    @SerializedName("zip")
    ZIP("zip"),
    @SerializedName("pdf")
    PDF("pdf")
}
