/*
 * Immutable entry with content, version, dates, morning and evening moods, and optional
 * attachments.
 */
package com.lordarex.zenvotia3.ui.model

data class RecordVM(
    val id: Int,
    val content: ContentVM,
    val version: Int,
    val recordDate: String,
    val morningMood: Int,
    val eveningMood: Int,
    val createdAt: String,
    val updatedAt: String,
    val activeAttachments: List<Any>? = null
)
