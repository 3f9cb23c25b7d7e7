/*
 * Holds one timeline entry as a data class; uuid, formattedDate and both flags must be passed,
 * while id, text, excerpt and date are nullable.
 */
package com.lordarex.zenvotia3.ui.timeline.model

import hirondelle.date4j.DateTime
import java.util.UUID

data class TimelineRecord(
    var uuid: UUID,
    var id: Long? = null,
    var text: String? = null,
    var excerpt: String? = null,
    var isContentSupported: Boolean,

    var date: DateTime?,
    var formattedDate: String,

    var attachments: List<TimelineAttachment> = listOf(),
    var isComplete: Boolean,
)
