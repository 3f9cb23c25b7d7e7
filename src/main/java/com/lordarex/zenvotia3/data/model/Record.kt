/*
 * Maps one JSON record through Gson, with every field nullable and defaulting to null, so absent
 * keys leave nulls.
 */
package com.lordarex.zenvotia3.data.model

import com.google.gson.annotations.SerializedName

/**
 * Dates and timestamps stay raw strings and attachments an untyped List<Any>, leaving parsing to
 * callers.
 */
data class Record(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("content") val content: Content? = null,
    @SerializedName("version") val version: Int? = null,
    @SerializedName("record_date") val recordDate: String? = null,
    @SerializedName("morning_mood") val morningMood: Int? = null,
    @SerializedName("evening_mood") val eveningMood: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("active_attachments") val activeAttachments: List<Any>? = null
)
