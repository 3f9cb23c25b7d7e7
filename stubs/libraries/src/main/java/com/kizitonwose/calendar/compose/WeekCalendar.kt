// Stand-in for the week calendar of kizitonwose Calendar's Compose module (see WeekCalendarState): a
// horizontal list of weeks, one screen-wide row of seven days each, with days outside the range marked
// as in/out dates as the library does.
package com.kizitonwose.calendar.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState
import com.kizitonwose.calendar.core.WeekDay
import com.kizitonwose.calendar.core.WeekDayPosition

@Composable
fun WeekCalendar(
    modifier: Modifier = Modifier,
    state: WeekCalendarState,
    dayContent: @Composable BoxScope.(WeekDay) -> Unit,
) {
    LazyRow(
        modifier = modifier,
        state = state.listState,
        flingBehavior = rememberSnapFlingBehavior(state.listState),
    ) {
        items(state.weekCount) { index ->
            val start = state.weekStart(index)
            Row(modifier = Modifier.fillParentMaxWidth()) {
                for (offset in 0L until 7L) {
                    val date = start.plusDays(offset)
                    val position = when {
                        date.isBefore(state.startDate) -> WeekDayPosition.InDate
                        date.isAfter(state.endDate) -> WeekDayPosition.OutDate
                        else -> WeekDayPosition.RangeDate
                    }
                    Box(modifier = Modifier.weight(1f)) {
                        dayContent(WeekDay(date, position))
                    }
                }
            }
        }
    }
}
