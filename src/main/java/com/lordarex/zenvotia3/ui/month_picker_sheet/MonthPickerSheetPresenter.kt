/*
 * Builds the list of selectable months and reports the chosen one. init sets the bounds and fills
 * months newest first. loadData passes that list to the view, and onValueChanged emits the picked
 * month's label on the scroll bus. Without init, months stays empty.
 */
package com.lordarex.zenvotia3.ui.month_picker_sheet

import com.lordarex.zenvotia3.bus.TimelineRecordSectionScrollBus
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.utils.TimeUtils
import com.lordarex.zenvotia3.utils.dateTimeNowLocal
import com.lordarex.zenvotia3.utils.minus
import hirondelle.date4j.DateTime
import java.util.Locale
import javax.inject.Inject

class MonthPickerSheetPresenter @Inject constructor(
    private val locale: Locale,
    private val timelineRecordSectionScrollBus: TimelineRecordSectionScrollBus
) : BaseFragmentPresenter<MonthPickerSheetView>() {

    private var minDate: DateTime = DateTime.forInstant(0, TimeUtils.tzUtc).startOfMonth
    private var maxDate: DateTime = dateTimeNowLocal().startOfMonth
    private var months = mutableListOf<DateTime>()
    private var selectedMonth: DateTime = maxDate

    /**
     * A null argument keeps the current bound, and each given date is cut to the start of its
     * month.
     */
    fun init(minDate: DateTime? = null, maxDate: DateTime? = null) {
        minDate?.let {
            this.minDate = it.startOfMonth
        }
        maxDate?.let {
            this.maxDate = it.startOfMonth
        }
        selectedMonth = this.maxDate
        generateMonthsData()
    }

    // Fills the list from maxDate back to minDate, one month at a time
    private fun generateMonthsData() {
        var dateTime = maxDate
        months.clear()
        months.add(dateTime)

        // With maxDate March and minDate January, the loop adds March, then February, then
        // January, and stops because January is not after January. If minDate is later than
        // maxDate, the list holds only maxDate.
        do {
            dateTime = dateTime.minus(months = 1)
            if (dateTime.gteq(minDate)) {
                months.add(dateTime)
            }
        } while (dateTime.gt(minDate))

    }

    fun loadData() {
        view?.setMonths(months)
    }

    /**
     * An index outside the list, or a formatting failure, gives an empty string instead of
     * throwing.
     */
    fun monthFormatter(index: Int): String = try {
        months[index].format("MMMM YYYY", locale)
    } catch (e: Throwable) {
        ""
    }

    fun onSubmitClick() {
        view?.navigateUp()
    }

    fun onValueChanged(index: Int) {
        timelineRecordSectionScrollBus.emit(monthFormatter(index))
    }

}
