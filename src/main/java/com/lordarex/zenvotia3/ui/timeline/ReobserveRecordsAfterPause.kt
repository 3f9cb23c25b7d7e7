package com.lordarex.zenvotia3.ui.timeline

// Re-bind the record list observer after the daily quotes are paused.
internal fun TimelinePresenter.reobserveRecordsAfterPause() {
    // Removing first makes observe register anew, so the current value is delivered again.
    records.removeObserver(timelineRecordsObserver)
    records.observe(getViewLifecycleOwner(), timelineRecordsObserver)
}
