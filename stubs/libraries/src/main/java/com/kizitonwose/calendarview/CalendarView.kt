// Part of the stand-in for the view-based kizitonwose CalendarView 1.x (not served): CalendarView shows one month at a time, a header and the week rows, built from the day and header layouts the XML names (cv_dayViewResource, cv_monthHeaderResource) and bound through the given binders.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.YearMonth

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val dayViewResource = resourceAttribute(attrs, "cv_dayViewResource")
    private val monthHeaderResource = resourceAttribute(attrs, "cv_monthHeaderResource")

    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; show() }
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) { field = value; show() }
    var outDateStyle: OutDateStyle = OutDateStyle.ALL_MONTHS
        set(value) { field = value; show() }

    private var monthScrollListener: ((CalendarMonth) -> Unit)? = null
    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek: DayOfWeek = DayOfWeek.MONDAY
    private var current: CalendarMonth? = null

    init {
        orientation = VERTICAL
    }

    fun setMonthScrollListener(listener: (CalendarMonth) -> Unit) {
        monthScrollListener = listener
    }

    /**
     * The months are built and shown on the calling thread and completion runs before this
     * returns, while the library's CalendarView builds them in the background and calls completion
     * later.
     */
    fun setupAsync(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek, completion: (() -> Unit)? = null) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        current = month(startMonth)
        show()
        completion?.invoke()
    }

    /**
     * This also runs synchronously, unlike the library, where the new range is built in the
     * background before completion is called.
     */
    fun updateMonthRangeAsync(startMonth: YearMonth, endMonth: YearMonth, completion: (() -> Unit)? = null) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        val shown = current?.yearMonth ?: startMonth
        current = month(if (shown.isBefore(startMonth)) startMonth else if (shown.isAfter(endMonth)) endMonth else shown)
        show()
        completion?.invoke()
    }

    fun scrollToMonth(month: YearMonth) {
        val start = startMonth ?: return
        val end = endMonth ?: return
        if (month.isBefore(start) || month.isAfter(end)) return
        // The listener hears only of a change of the shown month, not of a scroll to the same one.
        val moved = current?.yearMonth != month
        current = month(month)
        show()
        if (moved) monthScrollListener?.invoke(current!!)
    }

    /**
     * This jumps straight to the month with no animation, unlike the library, which animates the
     * scroll.
     */
    fun smoothScrollToMonth(month: YearMonth) = scrollToMonth(month)

    fun findFirstVisibleDay(): CalendarDay? = current?.weekDays?.firstOrNull()?.firstOrNull()

    private fun month(yearMonth: YearMonth): CalendarMonth {
        val first = yearMonth.atDay(1)
        val gridStart = first.minusDays(((first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())
        val cells = (gridStart.until(first).days + yearMonth.lengthOfMonth() + 6) / 7 * 7
        val rows = if (outDateStyle == OutDateStyle.END_OF_GRID || outDateStyle == OutDateStyle.ALL_MONTHS) 6 else cells / 7
        val days = (0 until rows * 7).map { i ->
            val date = gridStart.plusDays(i.toLong())
            val owner = when {
                date.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                date.month == yearMonth.month -> DayOwner.THIS_MONTH
                else -> DayOwner.NEXT_MONTH
            }
            CalendarDay(date, owner)
        }.filter { outDateStyle != OutDateStyle.NONE || it.owner != DayOwner.NEXT_MONTH }
        return CalendarMonth(yearMonth, days.chunked(7))
    }

    @Suppress("UNCHECKED_CAST")
    private fun show() {
        val month = current?.let { month(it.yearMonth) } ?: return
        current = month
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        val header = monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?
        if (header != null && monthHeaderResource != 0) {
            val view = inflater.inflate(monthHeaderResource, this, false)
            addView(view)
            header.bind(header.create(view), month)
        }
        val binder = dayBinder as DayBinder<ViewContainer>? ?: return
        if (dayViewResource == 0) return
        for (week in month.weekDays) {
            val row = LinearLayout(context)
            for (day in week) {
                val view = inflater.inflate(dayViewResource, row, false)
                row.addView(view, LayoutParams(0, view.layoutParams?.height ?: LayoutParams.WRAP_CONTENT, 1f))
                binder.bind(binder.create(view), day)
            }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    private companion object {
        fun resourceAttribute(attrs: AttributeSet?, name: String): Int {
            attrs ?: return 0
            for (i in 0 until attrs.attributeCount) {
                if (attrs.getAttributeName(i) == name) return attrs.getAttributeResourceValue(i, 0)
            }
            return 0
        }
    }
}
