/*
 * Declares the callbacks a timeline screen implements so the presenter can show records, errors,
 * sync state and navigation. The presenter calls it through a nullable view, so each call is
 * skipped when no view is attached.
 */
package com.lordarex.zenvotia3.ui.timeline

import com.lordarex.zenvotia3.model.RecordDailyInspiration
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.ui.BaseFragmentView
import com.lordarex.zenvotia3.ui.guides.data.GuidesItem
import com.lordarex.zenvotia3.ui.timeline.model.TimelineError
import com.lordarex.zenvotia3.ui.timeline.model.TimelineInfo
import com.lordarex.zenvotia3.ui.timeline.model.TimelineRecord
import com.lordarex.zenvotia3.ui.timeline.model.TimelineSyncState
import java.util.UUID

interface TimelineView : BaseFragmentView {
    fun toggleShowInitialLoadingScreen(isVisible: Boolean)

    fun showTimelineError(error: TimelineError)

    /**
     * records may be null, and the presenter treats null or an empty list as the empty state. The
     * defaults let callers leave out the snippet, the search flag and the guides.
     */
    fun onRecordsChanged(
        info: TimelineInfo,
        records: List<TimelineRecord>?,
        gratitudeSnippet: Pair<String, String>? = null,
        isSearch: Boolean = false,
        featuredGuides: List<GuidesItem> = emptyList()
    )

    /**
     * The presenter passes true only when the loaded records are non-empty.
     */
    fun toggleShowAddRecordFab(isVisible: Boolean)

    fun navigateToRecordDetail(recordUuid: UUID)

    fun navigateToStepComposer(
        recordDate: Long,
        recordUuid: UUID?,
        sectionType: RecordSectionType,
        isCompleteCTA: Boolean,
        scrollTo: Int? = null,
        morningMood: Int? = null,
        eveningMood: Int? = null
    )

    fun navigateToProfile()

    fun toggleSearchVisible(isVisible: Boolean)

    /**
     * Both values are local epoch millis. This is called only when minDate is strictly below
     * maxDate; a missing minimum becomes 0.
     */
    fun showMonthPicker(minDate: Long, maxDate: Long)

    fun showDeleteRecordDialog(recordUuid: UUID)

    fun playEmptyRecordsAnimation()

    fun showToast(message: String)

    fun showDailyQuoteAccessDialog()

    fun launchDailyInspirationView(inspiration: RecordDailyInspiration, title: String, text: String)

    fun launchAttachmentGallery(recordUuid: UUID, attachmentUuid: UUID)

    fun setSyncState(state: TimelineSyncState)

    fun scrollToModelWithId(recordId: String)
}
