/*
 * Insight item for a calendar: a selected month, a journal start date, and LiveData emitting a
 * DateTime paired with its journal days.
 */
package com.lordarex.zenvotia3.ui.insights.data

import androidx.lifecycle.LiveData
import hirondelle.date4j.DateTime

data class CalendarInsightItem(
    val selectedMonth: DateTime,
    val calendarData: LiveData<Pair<DateTime, List<JournalCalendarDay>>>,
    val journalStartDate: DateTime
) : InsightItem
