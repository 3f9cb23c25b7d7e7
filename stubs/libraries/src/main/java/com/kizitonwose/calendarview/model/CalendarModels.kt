// Part of the stand-in for the view-based kizitonwose CalendarView 1.x (not served): CalendarView shows one month at a time, a header and the week rows, built from the day and header layouts the XML names (cv_dayViewResource, cv_monthHeaderResource) and bound through the given binders.
package com.kizitonwose.calendarview.model

import java.time.LocalDate
import java.time.YearMonth

enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

enum class OutDateStyle { ALL_MONTHS, END_OF_ROW, END_OF_GRID, NONE }

data class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    val day: Int get() = date.dayOfMonth
}

data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) {
    val year: Int get() = yearMonth.year
    val month: Int get() = yearMonth.monthValue
}
