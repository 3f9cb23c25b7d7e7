package com.lordarex.zenvotia3.ui.insights.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.lordarex.zenvotia3.databinding.ItemInsightCalendarBinding
import com.kizitonwose.calendarview.utils.yearMonth
import java.time.YearMonth

class CalendarInsightHolder : EpoxyHolder() {
    /**
     * Assigned in bindView; currentMonth must not be read before that.
     */
    lateinit var binding: ItemInsightCalendarBinding
    override fun bindView(itemView: View) {
        binding = ItemInsightCalendarBinding.bind(itemView)
    }

    /**
     * Taken from the scroll position rather than stored, so it follows paging. Example: a first
     * visible day of 28 March means April is shown.
     */
    val currentMonth: YearMonth
        get() {
            val firstVisibleDay = binding.calendarView.findFirstVisibleDay();
            return if (firstVisibleDay != null) {
                if (firstVisibleDay.day == 1) {
                    //first visible day is the 1st, so its month is the shown one
                    firstVisibleDay.date.yearMonth
                } else {
                    //first visible day is not the 1st, so the shown month is the following one
                    firstVisibleDay.date.yearMonth.plusMonths(1)
                }
            } else {
                //no visible day, fall back to the current month
                YearMonth.now()
            }
        }
}
