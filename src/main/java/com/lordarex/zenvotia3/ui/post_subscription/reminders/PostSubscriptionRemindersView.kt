/*
 * Declares this screen's view contract as the settings reminders view, adding nothing.
 */
package com.lordarex.zenvotia3.ui.post_subscription.reminders

import com.lordarex.zenvotia3.ui.settings.settings_reminders.SettingsRemindersView

interface PostSubscriptionRemindersView : SettingsRemindersView
