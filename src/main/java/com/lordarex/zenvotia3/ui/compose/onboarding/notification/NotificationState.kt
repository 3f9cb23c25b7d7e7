/*
 * Holds the onboarding notification screen's state: two reminder switches, their times as "HH:mm"
 * text, and time-picker visibility and target.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding.notification

data class NotificationState(
    val isDayNotificationEnabled: Boolean = true,
    val isNightNotificationEnabled: Boolean = false,
    val isDatePickerEnabled: Boolean = false,
    val dayTimeNotification: String = "08:00",
    val nightTimeNotification: String = "21:00",
    val isDayNotificationSelected: Boolean = false,
)
