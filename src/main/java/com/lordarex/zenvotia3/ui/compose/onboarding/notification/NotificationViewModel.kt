/*
 * Turns notification-screen events into updates of one shared state flow, then saves and reports
 * the result. Switch, picker and time events each rewrite fields of NotificationState, and a
 * picked hour and minute are first formatted to "HH:mm" text. On continue, navigation is emitted
 * and the switches and times are written to UserStorage. A separate event logs the chosen times to
 * analytics.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding.notification

import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.ContractViewModel
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.NavigationCommand
import hirondelle.date4j.DateTime
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.update

class NotificationViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val userStorage: UserStorage,
) : ContractViewModel<NotificationState, NotificationEvent>() {

    override val initialState: NotificationState = NotificationState()

    override fun onEvent(event: NotificationEvent) {
        when (event) {
            is NotificationEvent.OnContinueButtonClicked -> navigateToSocialProof()
            is NotificationEvent.OnDayNotificationClicked -> _state.update { it.copy(isDayNotificationEnabled = event.isDayNotificationEnable) }
            is NotificationEvent.OnNightNotificationClicked -> _state.update { it.copy(isNightNotificationEnabled = event.isNightNotificationEnable) }
            is NotificationEvent.OnDayTimeNotificationUpdated -> _state.update { it.copy(dayTimeNotification = event.dayTime) }
            is NotificationEvent.OnNightTimeNotificationUpdated -> _state.update { it.copy(nightTimeNotification = event.nightTime) }
            is NotificationEvent.OnDatePickerOpened -> _state.update {
                // The picker is always shown here, and isOpen is kept as isDayNotificationSelected
                // to record whether this picker edits the day time or the night time.
                it.copy(isDatePickerEnabled = true, isDayNotificationSelected = event.isOpen)
            }

            is NotificationEvent.OnDatePickerDismiss -> _state.update { it.copy(isDatePickerEnabled = false) }
            is NotificationEvent.OnMorningTimeSelected -> formatMorningTime(event.hour, event.minute)
            is NotificationEvent.OnEveningTimeSelected -> formatEveningTime(event.hour, event.minute)
            is NotificationEvent.OnNotificationResultSent -> handleNotificationEvent()
        }
    }

    private fun handleNotificationEvent() {
        // A disabled reminder is reported as the literal text "null", so analytics always receives
        // two strings.
        val morning =
            if (_state.value.isDayNotificationEnabled) _state.value.dayTimeNotification else "null"
        val evening =
            if (_state.value.isNightNotificationEnabled) _state.value.nightTimeNotification else "null"
        analyticsManager.logNotificationScreenTime(
            AnalyticsManager.OnboardingEvents.NOTIFICATION,
            morning,
            evening
        )
    }

    private fun formatMorningTime(hour: Int, minute: Int) {
        // Hour 7 and minute 5 give "07:05"; the zero padding keeps the "HH:mm" shape that toTime
        // later splits on ':'.
        val dayTime = String.format(Locale.getDefault(), "%02d:%02d", hour, minute)
        _state.update { it.copy(dayTimeNotification = dayTime) }
    }

    private fun formatEveningTime(hour: Int, minute: Int) {
        val nightTime = String.format(Locale.getDefault(), "%02d:%02d", hour, minute)
        // Same formatting as the morning time, stored in the night field instead.
        _state.update { it.copy(nightTimeNotification = nightTime) }
    }

    private fun navigateToSocialProof() {
        emitNavigationCommand(
            NavigationCommand.Direction(
                NotificationRootFragmentDirections
                    .actionNotificationScreenToSocialProofScreen()
            )
        )
        // The navigation command is emitted first, then both flags and the chosen times are written.
        userStorage.morningReminderEnabled = state.value.isDayNotificationEnabled
        userStorage.eveningReminderEnabled = state.value.isNightNotificationEnabled
        // Both times are saved whatever the switch states, reading the state as it is when
        // continue is handled.
        userStorage.morningReminderTime = state.value.dayTimeNotification.toTime()
        userStorage.eveningReminderTime = state.value.nightTimeNotification.toTime()
    }

    /**
     * "21:30" splits into hour 21 and minute 30, with seconds and nanoseconds set to zero; a part
     * that is not a number makes toInt throw NumberFormatException.
     */
    private fun String.toTime() =
        DateTime.forTimeOnly(substringBefore(':').toInt(), substringAfter(':').toInt(), 0, 0)
}
