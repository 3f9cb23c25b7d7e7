/*
 * Declares the calls a record-detail presenter can make on its screen: push record state and
 * title, expose the inspiration view, ask for delete confirmation, and open the share, composer or
 * gallery screens.
 */
package com.lordarex.zenvotia3.ui.record_detail

import android.content.Intent
import android.view.View
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.ui.BaseFragmentView
import com.lordarex.zenvotia3.ui.record_detail.model.RecordDetailItem
import java.util.UUID

interface RecordDetailView : BaseFragmentView {
    fun onRecordChanged(record: RecordDetailItem)
    fun setTitle(title: String)
    fun getDailyInspirationView(): View
    fun showDeleteConfirmDialog()
    fun launchShareDailyInspiration(defaultIntent: Intent, instagramStoryIntent: Intent)
    /**
     * When callers omit scrollToPosition, it defaults to 0.
     */
    fun launchStepComposer(recordUuid: UUID, recordSectionType: RecordSectionType, scrollToPosition: Int = 0)
    fun launchAttachmentGallery(recordUuid: UUID, attachmentUuid: UUID)
}
