package com.lordarex.zenvotia3.ui.timeline

import com.lordarex.zenvotia3.ui.guides.data.GuidesItem
import com.lordarex.zenvotia3.ui.timeline.model.TimelineInfo
import com.lordarex.zenvotia3.ui.timeline.model.TimelineRecord

// Publish the loaded records to the view and update the empty-state flag and the add-record FAB.
internal fun TimelinePresenter.notifyRecordsLoaded(
    result: List<TimelineRecord>?,
    timelineInfo: TimelineInfo,
    gratitudeSnippet: Pair<String, String>?,
    isSearch: Boolean,
    featuredGuides: List<GuidesItem>,
) {
    // A null list counts as empty, the same as an empty one.
    isEmpty = result == null || result.isEmpty()
    view?.onRecordsChanged(timelineInfo, result, gratitudeSnippet, isSearch, featuredGuides)
    // The add-record FAB shows only when at least one record was loaded.
    view?.toggleShowAddRecordFab(isEmpty.not())
}
