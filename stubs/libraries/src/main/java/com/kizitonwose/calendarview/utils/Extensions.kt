// Part of the stand-in for the view-based kizitonwose CalendarView 1.x (not served): CalendarView shows one month at a time, a header and the week rows, built from the day and header layouts the XML names (cv_dayViewResource, cv_monthHeaderResource) and bound through the given binders.
package com.kizitonwose.calendarview.utils

import java.time.LocalDate
import java.time.YearMonth

val LocalDate.yearMonth: YearMonth
    get() = YearMonth.of(year, month)
