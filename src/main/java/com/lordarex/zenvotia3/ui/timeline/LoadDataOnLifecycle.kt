package com.lordarex.zenvotia3.ui.timeline

import androidx.lifecycle.LifecycleOwner

// Start loading the timeline data for the given lifecycle owner.
internal fun TimelinePresenter.loadDataOnLifecycle(owner: LifecycleOwner) {
    // The owner passed in here, not viewLifecycleOwner, is what loadData receives.
    loadData(owner)
}
