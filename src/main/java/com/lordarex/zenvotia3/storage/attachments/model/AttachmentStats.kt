/*
 * Holds a count of attachments and an optional section uuid.
 */
package com.lordarex.zenvotia3.storage.attachments.model

data class AttachmentStats(
    val count: Int = 0,
    val sectionUuid: String? = null
)
