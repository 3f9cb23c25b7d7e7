/*
 * Callbacks the reminder settings presenter uses to show a time picker, render loaded reminder
 * state and open the subscription promo.
 */
package com.lordarex.zenvotia3.ui.settings.settings_reminders

import com.lordarex.zenvotia3.ui.BaseFragmentView
import java.util.Calendar

interface SettingsRemindersView : BaseFragmentView {
    fun showTimePicker(time: Calendar, type: SettingsRemindersPresenter.ReminderType, inspirationType: Int)
    /**
     * Times arrive already formatted as strings; inspiration reminders are described by a count
     * plus a start and end time.
     */
    fun onRemindersLoaded(morningEnabled: Boolean, morningTime: String, eveningEnabled: Boolean, eveningTime: String, inspirationRemindersCount: Int, inspirationRemindersStartTime: String, inspirationRemindersEndTime: String)
    fun launchSubscriptionPromo()
}
