/*
 * Defines what the date-picker sheet must offer its presenter: label setters that take string
 * resource ids, and navigation to either the step composer or a record's detail.
 */
package com.lordarex.zenvotia3.ui.date_picker_sheet

import androidx.annotation.StringRes
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.ui.BaseFragmentView
import java.util.UUID

interface DatePickerSheetView: BaseFragmentView {
    fun setPrimaryButtonText(@StringRes res: Int)

    fun setSecondaryButtonText(@StringRes res: Int)

    /**
     * Only the presenter's primary-button path passes isEditMode as true.
     */
    fun navigateToStepComposer(
        recordDate: Long,
        recordUuid: UUID?,
        sectionType: RecordSectionType,
        isEditMode: Boolean = false
    )

    fun navigateToRecordDetail(uuid: UUID)
}
