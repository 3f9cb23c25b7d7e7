/*
 * Gson-mapped request body carrying one record's date, content, content version, morning and
 * evening moods and attachment ids under snake_case JSON keys.
 */
package com.lordarex.zenvotia3.service.records.request

import com.google.gson.annotations.SerializedName
import com.lordarex.zenvotia3.model.RecordContent

/**
 * Every field has a default (epoch date, version 1, null moods, no attachments), so a record can
 * be built empty.
 */
data class ApiUploadRecord(
    @SerializedName("record_date")
    var date: String = "1970-01-01",

    @SerializedName("content")
    var content: RecordContent? = null,

    @SerializedName("version")
    var contentVersion: Int = 1,

    @SerializedName("morning_mood")
    var morningMood: Int? = null,

    @SerializedName("evening_mood")
    var eveningMood: Int? = null,

    @SerializedName("attachments")
    var attachmentIds: List<Long> = listOf()
)
