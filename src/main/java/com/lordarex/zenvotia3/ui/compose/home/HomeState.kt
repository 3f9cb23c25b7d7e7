/*
 * Holds the home screen's display values in one immutable data class, with a default for every
 * field so a no-argument instance serves as a starting state.
 */
package com.lordarex.zenvotia3.ui.compose.home

import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordWithAttachments
import com.lordarex.zenvotia3.ui.model.QuoteVM
import java.time.LocalDate
import java.util.Locale

/**
 * Defaults are evaluated on each construction: an omitted selectedLocalDate takes LocalDate.now(),
 * so default instances made on different days compare unequal. isDailyInspirationDialogEnable is
 * nullable but defaults to false rather than null.
 */
data class HomeState(
    val currentDate: String = "",
    val greetingText: String = "",
    val selectedDate: String = "",
    val isSelectedDayInPast: Boolean = false,
    val selectedLocalDate: LocalDate = LocalDate.now(),
    val morningMood: Int = 0,
    val eveningMood: Int = 0,
    val dailyInspiration: QuoteVM? = null,
    val isDailyInspirationDialogEnable: Boolean? = false,
    val moodSectionType: DayPart = DayPart.MORNING,
    val isUserSubscriptionActive: Boolean = false,
    val isPaywallSectionDisable: Boolean = false,
    val isMorningReflectionComplete: Boolean = false,
    val isEveningReflectionComplete: Boolean = false,
    val recordLocal: Record? = null,
    val recordsCount: Int = 0,
    val locale: Locale? = null,
    val onThisDayRecord: RecordWithAttachments? = null,
    val onThisDayRecordText: String? = null
)
