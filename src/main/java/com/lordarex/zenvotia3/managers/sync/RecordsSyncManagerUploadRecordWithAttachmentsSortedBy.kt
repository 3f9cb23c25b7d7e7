/*
 * Orders attachments by uuid with compareValues, which puts a null uuid before non-null ones.
 */
package com.lordarex.zenvotia3.managers.sync

import com.lordarex.zenvotia3.model.Attachment

import kotlin.comparisons.compareValues

class RecordsSyncManagerUploadRecordWithAttachmentsSortedBy<T> : Comparator<Attachment>{
    override fun compare(a: Attachment, b: Attachment): Int = compareValues(a.uuid, b.uuid)
}
