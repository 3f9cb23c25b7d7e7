// Part of the stand-in for the view-based kizitonwose CalendarView 1.x (not served): CalendarView shows one month at a time, a header and the week rows, built from the day and header layouts the XML names (cv_dayViewResource, cv_monthHeaderResource) and bound through the given binders.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth

open class ViewContainer(val view: View)

interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}

interface MonthHeaderFooterBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, month: CalendarMonth)
}
