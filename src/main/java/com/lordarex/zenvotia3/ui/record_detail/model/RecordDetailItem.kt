package com.lordarex.zenvotia3.ui.record_detail.model

import com.lordarex.zenvotia3.model.RecordWithAttachments

/**
 * This is only for UI purposes, contains of the information from the database (Record, Attachment)
 * combined together with and information about the daily inspiration = challenge or quote
 * Also contains information about the current state of the Activity / Fragment.
 */
data class RecordDetailItem(
    val recordWithAttachments: RecordWithAttachments,
    val dailyInspiration: RecordDetailDailyInspiration?,
    var isEditModeEnabled: Boolean = false
)
