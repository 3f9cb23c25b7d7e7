/*
 * Immutable data holder for a record with content, a version, a date, morning and evening mood
 * integers, and creation and update timestamps.
 */
package com.lordarex.zenvotia3.domain.model

data class RecordDM(
    val id: Int,
    val content: ContentDM,
    val version: Int,
    val recordDate: String,
    val morningMood: Int,
    val eveningMood: Int,
    val createdAt: String,
    val updatedAt: String,
    val activeAttachments: List<Any>? = null
)
