/*
 * Home-screen intents form a closed set. Singletons carry no data, and the data classes carry only
 * the payload that the view model reads when it branches on the type.
 */
package com.lordarex.zenvotia3.ui.compose.home

import java.time.LocalDate
import java.util.UUID

/** User intents from the home screen, handled by [HomeViewModel.onEvent]. */
sealed interface HomeEvent {
    data object OnProfileButtonClicked : HomeEvent

    data class OnDateSelected(val date: LocalDate) : HomeEvent
    data class OnNewReflectionClicked(val date: LocalDate, val isMorningReflection: Boolean) : HomeEvent
    /**
     * Mood is a plain Int, and no range is checked here; the flag picks the morning or evening
     * side.
     */
    data class OnMoodIconClicked(val recordUUID: UUID, val isMorningReflection: Boolean, val mood: Int) : HomeEvent

    data class OnDailyInspirationClicked(val imageResId: Int) : HomeEvent

    data object OnPaywallClicked : HomeEvent
    data object OnPaywallCloseButtonClicked : HomeEvent
    data object OnDisablePaywallButtonClicked : HomeEvent

    data object OnFiveDayChallengeClicked : HomeEvent
    data object OnDisableDailyInspirationClicked : HomeEvent
    data object OnPauseDailyInspirationClicked : HomeEvent
    data object OnSyncStarted : HomeEvent

    /**
     * The reflection text travels with the record UUID it belongs to.
     */
    data class OnCompleteReflectionClicked(val recordUUID: UUID, val reflection: String) : HomeEvent
}
