// Stand-in for the week calendar of kizitonwose Calendar's Compose module: the served 2.5.0 is built for
// Compose 1.6 and fails on 1.7 (it needs SnapPositionInLayout); its core module (WeekDay) is the served one.
// The state keeps the weeks of the range, each starting on firstDayOfWeek, and the list position.
package com.kizitonwose.calendar.compose.weekcalendar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

class WeekCalendarState(
    val startDate: LocalDate,
    val endDate: LocalDate,
    firstVisibleWeekDate: LocalDate,
    val firstDayOfWeek: DayOfWeek,
) {
    private val firstWeekStart = startDate.with(TemporalAdjusters.previousOrSame(firstDayOfWeek))

    val weekCount: Int = (ChronoUnit.WEEKS.between(firstWeekStart, endDate) + 1).toInt()

    fun weekStart(index: Int): LocalDate = firstWeekStart.plusWeeks(index.toLong())

    val listState = LazyListState(
        ChronoUnit.WEEKS.between(firstWeekStart, firstVisibleWeekDate).toInt().coerceIn(0, weekCount - 1)
    )
}

@Composable
fun rememberWeekCalendarState(
    startDate: LocalDate,
    endDate: LocalDate,
    firstVisibleWeekDate: LocalDate,
    firstDayOfWeek: DayOfWeek,
): WeekCalendarState = remember(startDate, endDate, firstDayOfWeek) {
    WeekCalendarState(startDate, endDate, firstVisibleWeekDate, firstDayOfWeek)
}
