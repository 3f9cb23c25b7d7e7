/*
 * Bundles timeline state into one data class whose fields, except featuredGuides, are var, so
 * holders can change it in place or make altered copies with copy.
 */
package com.lordarex.zenvotia3.ui.timeline.model

import com.lordarex.zenvotia3.ui.guides.data.GuidesItem
import java.util.UUID

data class TimelineModel(
    var timelineInfo: TimelineInfo,
    var records: List<TimelineRecord>?,
    var error: TimelineError? = null,
    var isSearch: Boolean = false,
    var selectedRecordUuid: UUID? = null,
    var gratitudeSnippet: Pair<String, String>? = null,
    var timelineWidth: Int = -1,
    var isTablet: Boolean = false,
    val featuredGuides: List<GuidesItem> = emptyList(),
)
