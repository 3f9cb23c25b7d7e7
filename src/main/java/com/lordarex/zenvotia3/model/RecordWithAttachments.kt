/*
 * Pairs a Record with its attachments and adds helpers that compare the record's day, check
 * whether a section has any content, and copy the pair.
 */
package com.lordarex.zenvotia3.model

import com.lordarex.zenvotia3.utils.TimeUtils
import hirondelle.date4j.DateTime

data class RecordWithAttachments(val record: Record, var attachments: List<Attachment>) {

    /**
     * The current day is taken in UTC, so "today" and "yesterday" follow the UTC date rather than
     * the device's local date.
     */
    val isToday
        get() = record.isSameDayAs(DateTime.today(TimeUtils.tzUtc).startOfDay)

    val isYesterday
        get() = record.isSameDayAs(DateTime.today(TimeUtils.tzUtc).minusDays(1).startOfDay)

    fun isSameDayAs(dateTime: DateTime) = record.isSameDayAs(dateTime)

    /**
     * The other record's date must not be null, or the !! throws.
     */
    fun isSameDayAs(record: Record) = this.record.isSameDayAs(record.date!!)

    /**
     * Only the first section of the given type is checked. It counts as filled if its own content
     * is not blank or if any attachment points at the section uuid or one of its item uuids. Null
     * content or a missing section gives false.
     */
    fun isSectionNotBlank(recordSectionType: RecordSectionType): Boolean {
        record.content?.let { content ->
            content.sections.firstOrNull{it.type == recordSectionType}?.let { section ->
                val uuidsToCheck = listOf(section.uuid) + section.items.map { it.uuid }
                return section.isNotBlank() || attachments.any { uuidsToCheck.contains(it.sectionOrItemUuid) }
            }
        }
        return false
    }

    fun copy(filterAttachments: Boolean = false): RecordWithAttachments {
        val recordCopy = record.copy()
        val attachmentsCopy = attachments.map { it.copy() }.toMutableList()
        if (filterAttachments) {
            // Filtering drops attachments marked pendingDelete == 1 and those with neither a
            // localUri nor a url.
            attachmentsCopy.removeAll{it.pendingDelete == 1 || listOfNotNull(it.localUri, it.url).isEmpty()}
        }
        return RecordWithAttachments(recordCopy, attachmentsCopy)
    }
}
