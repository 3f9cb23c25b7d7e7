/*
 * Receives the selected record id and the ids to page through.
 */
package com.lordarex.zenvotia3.ui.record_detail_swipeable

import com.lordarex.zenvotia3.ui.BaseFragmentView
import java.util.UUID

interface RecordDetailSwipeableView : BaseFragmentView {
    fun onRecordsLoaded(selectedUuid: UUID, list: List<UUID>)
}
