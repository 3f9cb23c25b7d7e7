/*
 * One calendar date with flags for whether its morning and evening entries are filled.
 */
package com.lordarex.zenvotia3.ui.insights.data

import hirondelle.date4j.DateTime

data class JournalCalendarDay(
    val dateTime: DateTime,
    val isMorningFilled: Boolean,
    val isEveningFilled: Boolean
)
