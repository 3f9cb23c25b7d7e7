/*
 * Reuses the settings reminders presenter for this screen and adds no behaviour of its own; the
 * constructor only forwards each injected dependency to the parent, so all loading and saving
 * logic lives there.
 */
package com.lordarex.zenvotia3.ui.post_subscription.reminders

import android.content.Context
import com.lordarex.zenvotia3.managers.reminders.DailyRemindersManager
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.misc.annotations.BaseContext
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.settings.settings_reminders.SettingsRemindersPresenter
import java.util.Locale
import javax.inject.Inject

class PostSubscriptionRemindersPresenter @Inject constructor(private val locale: Locale, @BaseContext private val appContext: Context, private val userStorage: UserStorage, private val dailyRemindersManager: DailyRemindersManager, private val subscriptionManager: SubscriptionManager) : SettingsRemindersPresenter(locale, appContext, userStorage, dailyRemindersManager, subscriptionManager)
