/*
 * Lets the presenter hand the ordered month list to the screen.
 */
package com.lordarex.zenvotia3.ui.month_picker_sheet

import com.lordarex.zenvotia3.ui.BaseFragmentView
import hirondelle.date4j.DateTime

interface MonthPickerSheetView : BaseFragmentView {
    fun setMonths(months: List<DateTime>)
}
