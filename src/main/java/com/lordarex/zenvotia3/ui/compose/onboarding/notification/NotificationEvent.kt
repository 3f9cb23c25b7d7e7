/*
 * Lists every user action the notification onboarding screen can report: turning the day and night
 * reminders on or off, setting their times either as text or as hour and minute, opening and
 * dismissing the date picker, and the continue and result-sent steps.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding.notification

sealed interface NotificationEvent {
    data class OnDayNotificationClicked(val isDayNotificationEnable: Boolean): NotificationEvent
    data class OnNightNotificationClicked(val isNightNotificationEnable: Boolean): NotificationEvent
    data class OnDayTimeNotificationUpdated(val dayTime: String): NotificationEvent
    data class OnNightTimeNotificationUpdated(val nightTime: String): NotificationEvent
    data class OnMorningTimeSelected(val hour: Int, val minute: Int): NotificationEvent
    data class OnEveningTimeSelected(val hour: Int, val minute: Int): NotificationEvent
    data class OnDatePickerOpened(val isOpen: Boolean): NotificationEvent
    data object OnNotificationResultSent: NotificationEvent
    data object OnContinueButtonClicked: NotificationEvent
    data object OnDatePickerDismiss: NotificationEvent
}
