/*
 * Turns an incoming alarm or system broadcast action into reminder rescheduling or a posted
 * notification. Boot and timezone actions only reschedule daily reminders, while the morning and
 * evening actions post a reminder unless today's entry already has that section, and then
 * reschedule. Inspiration actions post a random inspiration and then reschedule the inspiration
 * reminders. Storage reads run on Dispatchers.IO and notifications are posted from
 * Dispatchers.Main.
 */
package com.lordarex.zenvotia3.notifications

import android.content.Context
import com.lordarex.zenvotia3.managers.records.DailyInspirationManager
import com.lordarex.zenvotia3.managers.reminders.DailyRemindersManager
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.storage.records.RecordsStorage
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.utils.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object NotificationsHelper
{
    // Returns true for every action, including null or unmatched ones, which fall through the when
    // without running any handler; all matching ignores case.
    suspend fun processAlarmAction(action: String?, userStorage: UserStorage, recordsStorage: RecordsStorage,
                           dailyRemindersManager: DailyRemindersManager, dailyInspirationManager: DailyInspirationManager,
                           appContext: Context): Boolean
    {
        Timber.d("doWork")

        when
        {
            action.equals("android.intent.action.BOOT_COMPLETED",true) || action.equals("android.intent.action.QUICKBOOT_POWERON",true) -> processBootCompletedIntent(dailyRemindersManager)

            action.equals("android.intent.action.TIMEZONE_CHANGED",true) -> processTimezoneChangeIntent(userStorage, dailyRemindersManager)

            action.equals("com.lordarex.zenvotia.action_morning_notification",true) -> processShowNotificationIntent(RecordSectionType.MORNING, dailyRemindersManager, recordsStorage, appContext)

            action.equals("com.lordarex.zenvotia.action_evening_notification",true) -> processShowNotificationIntent(RecordSectionType.EVENING, dailyRemindersManager, recordsStorage, appContext)

            // Inspiration actions carry a suffix, so only the prefix is matched
            action?.startsWith("com.lordarex.zenvotia.action_inspiration_notification",true) ?: false -> processShowRandomInspirationNotificationIntent(dailyRemindersManager, dailyInspirationManager, appContext)
        }

        return true
    }

    private suspend fun processBootCompletedIntent(dailyRemindersManager: DailyRemindersManager)
    {
        Timber.d("processBootCompletedIntent")

        withContext(Dispatchers.IO) {
            dailyRemindersManager.scheduleRemindersIfEnabled()
        }
    }

    private suspend fun processTimezoneChangeIntent(userStorage: UserStorage, dailyRemindersManager: DailyRemindersManager)
    {
        Timber.d("processTimezoneChangeIntent")

        // Offsets are compared at the current instant rather than comparing zone identities, so
        // moving between two zones with the same present offset leaves reminders untouched, while
        // going from a +1h to a +2h offset cancels and schedules them again.
        val savedTz = userStorage.timezone
        val newTz = TimeUtils.tzLocal

        val now = System.currentTimeMillis()

        if (newTz.getOffset(now) != savedTz.getOffset(now))
        {
            withContext(Dispatchers.IO) {
                dailyRemindersManager.cancelScheduledReminders()
                dailyRemindersManager.scheduleRemindersIfEnabled()
            }
        }
    }

    private suspend fun processShowRandomInspirationNotificationIntent(dailyRemindersManager: DailyRemindersManager, dailyInspirationManager: DailyInspirationManager, applicationContext: Context)
    {
        showRandomInspirationNotification(dailyInspirationManager, applicationContext)
        // Runs even when no inspiration was found, because the early return in
        // showRandomInspirationNotification only leaves its inner block.
        dailyRemindersManager.rescheduleInspirationRemindersIfEnabled()
    }

    private suspend fun showRandomInspirationNotification(dailyInspirationManager: DailyInspirationManager, applicationContext: Context)
    {
        withContext(Dispatchers.IO){
            // A null result skips posting quietly instead of failing.
            val inspiration = dailyInspirationManager.getRandomInspirationReminder() ?: return@withContext

            withContext(Dispatchers.Main){
                NotificationUtils.sendInspirationReminderNotification(applicationContext, inspiration)
            }
        }
    }

    private suspend fun processShowNotificationIntent(type: RecordSectionType, dailyRemindersManager: DailyRemindersManager, recordsStorage: RecordsStorage, applicationContext: Context)
    {
        Timber.d("processShowNotificationIntent")

        // A filled section suppresses only the notification; rescheduling below still happens
        // either way.
        if (!isEntryAlreadyFilled(type, recordsStorage))
        {
            showNotification(type, recordsStorage, applicationContext)
        }

        dailyRemindersManager.rescheduleNotificationsIfEnabled()
    }

    private suspend fun showNotification(type: RecordSectionType, recordsStorage: RecordsStorage, applicationContext: Context)
    {
        withContext(Dispatchers.IO){
            val lastRec = recordsStorage.getLatestRecord()
            // Only a record from today supplies its uuid to the notification, so a latest record
            // from yesterday, or no record at all, gives null.
            val itemUuid = if (lastRec?.isToday == true) lastRec.uuid else null

            withContext(Dispatchers.Main)
            {
                // Section types other than MORNING and EVENING post nothing here.
                if (type == RecordSectionType.MORNING)
                    NotificationUtils.sendMorningReminderNotification(applicationContext, itemUuid)
                else if (type == RecordSectionType.EVENING)
                    NotificationUtils.sendEveningReminderNotification(applicationContext, itemUuid)
            }
        }
    }

    // Counts a section as filled only when the latest record is from today and has either that
    // section's content or that section's mood set; a missing or older record gives false.
    private suspend fun isEntryAlreadyFilled(type: RecordSectionType, recordsStorage: RecordsStorage): Boolean
    {
        return withContext(Dispatchers.IO){
            val lastRec = recordsStorage.getLatestRecord()

            if (lastRec?.isToday == true)
            {
                return@withContext when (type)
                {
                    // A recorded morning mood on its own is enough to count as filled, even with
                    // no morning content.
                    RecordSectionType.MORNING -> (lastRec.content?.hasMorningSection() == true) || lastRec.morningMood != null

                    RecordSectionType.EVENING -> (lastRec.content?.hasEveningSection() == true) || lastRec.eveningMood != null

                    else -> false
                }
            }

            return@withContext false
        }
    }
}
