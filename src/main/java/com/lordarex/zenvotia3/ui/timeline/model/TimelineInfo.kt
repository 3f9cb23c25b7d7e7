/*
 * Mutable data for the timeline; every field can be reassigned, three nullable.
 */
package com.lordarex.zenvotia3.ui.timeline.model

import com.lordarex.zenvotia3.model.RecordSectionItemType

data class TimelineInfo(
    var firstName: String?,
    var isMoodEnabled: Boolean,
    var userQuestionTitle: String?,
    var recordSectionItemType: RecordSectionItemType?
)
