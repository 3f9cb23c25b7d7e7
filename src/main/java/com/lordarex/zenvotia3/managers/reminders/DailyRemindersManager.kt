/*
 * Schedules and cancels one-shot AlarmManager broadcasts to NotificationReceiver for the morning
 * and evening reminders and for up to twelve inspiration reminders, using the times and flags kept
 * in UserStorage. Each reminder is tied to a fixed request code and action, so cancelling works by
 * rebuilding an equal PendingIntent and passing it to AlarmManager.cancel. Scheduling paths read
 * UserStorage, pick today's time or the same time tomorrow if it has passed, and call setAlarm.
 * Changes to the inspiration list are written to storage first, then all inspiration slots are
 * cancelled and rescheduled from the new list. It also decides when to ask for exact-alarm and
 * notification permissions.
 */
package com.lordarex.zenvotia3.managers.reminders

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_CANCEL_CURRENT
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM

import com.afollestad.materialdialogs.MaterialDialog
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.managers.BaseManager
import com.lordarex.zenvotia3.managers.BaseResult
import com.lordarex.zenvotia3.managers.user.UserProfileManager
import com.lordarex.zenvotia3.misc.annotations.BaseContext
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.model.RecordSectionType.EVENING
import com.lordarex.zenvotia3.model.RecordSectionType.MORNING
import com.lordarex.zenvotia3.notifications.NotificationReceiver
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.utils.launchActivityForResult
import com.lordarex.zenvotia3.utils.isS
import com.lordarex.zenvotia3.utils.isT
import com.lordarex.zenvotia3.utils.dateTimeNowLocal
import com.lordarex.zenvotia3.utils.getLocalMillis
import com.lordarex.zenvotia3.utils.plus

import hirondelle.date4j.DateTime

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

@Singleton
class DailyRemindersManager @Inject constructor(
    @BaseContext private val appContext: Context,
    internal val userStorage: UserStorage,
    private val userProfileManager: UserProfileManager,
) : BaseManager() {
    /**
     * Only one AlarmManager is fetched; every schedule and cancel in this class goes through it.
     */
    private val alarmManager: AlarmManager =
        (appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /**
     * The actions and request codes below make each reminder's PendingIntent distinct, so one
     * reminder can be replaced or cancelled without touching the others.
     */
    companion object {
        const val ACTION_INSPIRATION_REMINDER =
            "com.lordarex.zenvotia.action_inspiration_notification"
        const val ACTION_MORNING = "com.lordarex.zenvotia.action_morning_notification"
        const val ACTION_EVENING = "com.lordarex.zenvotia.action_evening_notification"

        // Inspiration slots use request codes 443 plus their index, so indexes 0 to 11 map to 443
        // through 454 and stay clear of 41 and 42.
        const val PENDING_INTENT_BROADCAST_NOTIFICATION_INSPIRATION = 443
        const val PENDING_INTENT_BROADCAST_NOTIFICATION_MORNING = 41
        const val PENDING_INTENT_BROADCAST_NOTIFICATION_EVENING = 42

        // Sets how many inspiration slots cancelInspirationReminders clears, indexes 0 to 11.
        const val INSPIRATION_REMINDERS_MAX_COUNT = 12

        const val REQUEST_SCHEDULE_EXACT_ALARMS = 10124

        // Splits on ":", drops parts that are not base-10 integers and keeps the first two, so
        // "07:30" gives (7, 30) and "1:2:3" gives (1, 2). With fewer than two numbers, as in
        // "7:xx", indexing throws and runCatching turns that into null.
        fun getHoursMinutes(time: String): Pair<Int, Int>? = kotlin.runCatching {
            time.split(":").mapNotNull { it.toIntOrNull(radix = 10) }.take(2).let { Pair(it[0], it[1]) }
        }.getOrNull()
    }

    /**
     * Cancels before scheduling, so enabling replaces any pending alarm instead of adding a second
     * one, and disabling leaves none. The returned Job lets callers wait for both steps.
     */
    fun toggleDailyReminder(type: RecordSectionType, isEnabled: Boolean): Job = CoroutineScope(Dispatchers.IO).launch {
        cancelReminder(type)

        if (isEnabled) {
            scheduleReminder(type)
        }
    }

    private suspend fun cancelReminder(reminderType: RecordSectionType) = withContext(Dispatchers.Main) {
        alarmManager.cancel(getPendingIntent(reminderType))
    }

    /**
     * Clears every slot up to the maximum, not just the ones in the current list, so slots left
     * over from a longer earlier list are also removed. A failure on one index is logged and the
     * loop goes on.
     */
    private suspend fun cancelInspirationReminders() = withContext(Dispatchers.Main) {
        for (index in 0..<INSPIRATION_REMINDERS_MAX_COUNT) {
            runCatching {
                alarmManager.cancel(getInspirationReminderPendingIntent(index))
            }.onFailure {
                if (Timber.treeCount > 0) {
                    Timber.e(it, "Failed to cancel inspiration reminder #${index + 1}")
                }
            }
        }
    }

    /**
     * Any type other than MORNING reads the evening time. If the time has already passed today, or
     * equals now, the alarm is set for tomorrow: at 21:15 with an evening time of 21:00, it fires
     * at 21:00 the next day.
     */
    internal suspend fun scheduleReminder(reminderType: RecordSectionType) {
        val now = dateTimeNowLocal()
        val reminderTime = if (reminderType == MORNING) {
            userStorage.morningReminderTime
        } else {
            userStorage.eveningReminderTime
        }
        val reminderTimeToday = DateTime(
            now.year,
            now.month,
            now.day,
            reminderTime.hour,
            reminderTime.minute,
            0,
            0
        )
        setAlarm(
            getLocalMillis(if (now.gteq(reminderTimeToday)) reminderTimeToday.plusDays(1) else reminderTimeToday),
            getPendingIntent(reminderType),
        )
    }

    /**
     * True only when exact alarms cannot be scheduled and at least one kind of reminder is
     * configured; without reminders there is nothing to ask for.
     */
    fun shouldShowRemindersPermissionDialog() =
        !canScheduleExactAlarms()
                && (userStorage.eveningReminderEnabled
                || userStorage.morningReminderEnabled
                || userStorage.inspirationRemindersTimes.isNotEmpty())

    fun shouldShowNotificationPermissionRequest() =
        !canPostNotifications()
                && (userStorage.eveningReminderEnabled
                || userStorage.morningReminderEnabled
                || userStorage.inspirationRemindersTimes.isNotEmpty())

    /**
     * Returns true when the dialog was shown, so the caller can tell that a settings screen may
     * follow.
     */
    fun checkShowRemindersPermissionDialog(activity: Activity): Boolean {
        return if (shouldShowRemindersPermissionDialog()) {
            showRemindersPermissionDialog(activity)
            true
        } else false
    }

    /**
     * The dialog cannot be dismissed, so the user must either open settings or turn every reminder
     * off.
     */
    fun showRemindersPermissionDialog(
        activity: Activity,
    ) {
        MaterialDialog(activity)
            .title(R.string.alert_schedule_exact_alarms_not_granted_title)
            .message(R.string.alarm_schedule_exact_alarms_not_granted_message)
            .positiveButton(R.string.title_open_settings) {
                val intent = Intent(ACTION_REQUEST_SCHEDULE_EXACT_ALARM).apply {
                    data = Uri.parse("package:com.lordarex.zenvotia")
                }
                activity.launchActivityForResult(intent, REQUEST_SCHEDULE_EXACT_ALARMS)
            }
            .negativeButton(R.string.title_cancel) {
                // Runs in its own IO scope because the button callback is not a coroutine and
                // disableReminders writes storage and updates the profile.
                CoroutineScope(Dispatchers.IO).launch {
                    disableReminders()
                }
            }
            .cancelable(false)
            .show()
    }

    /**
     * The flags and the list are cleared before cancelling, so a later scheduleRemindersIfEnabled
     * finds nothing to restore. The result of updateProfile is returned.
     */
    internal suspend fun disableReminders(): BaseResult = withContext(Dispatchers.IO) {
        userStorage.morningReminderEnabled = false
        userStorage.eveningReminderEnabled = false
        userStorage.inspirationRemindersTimes = listOf()
        cancelScheduledReminders()
        userProfileManager.updateProfile()
    }

    fun canScheduleExactAlarms() = if (isS()) alarmManager.canScheduleExactAlarms() else true
    fun canPostNotifications() = if (isT()) {
        appContext.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    } else true

    /**
     * Uses an exact alarm when allowed and falls back to setAndAllowWhileIdle when exact alarms
     * are not permitted. When isS() is false, the exact call is made without a check. Both
     * variants wake the device at a wall-clock time.
     */
    private suspend fun setAlarm(timestamp: Long, pi: PendingIntent) = withContext(Dispatchers.Main) {
        if (isS()) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timestamp, pi)
            } else {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timestamp, pi)
            }
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timestamp, pi)
        }
    }

    /**
     * The index is part of both the action and the request code, so every slot gets its own
     * PendingIntent and the same index always rebuilds an equal one for cancelling.
     */
    private fun getInspirationReminderPendingIntent(index: Int): PendingIntent {
        val intent = Intent(appContext, NotificationReceiver::class.java).apply {
            action = "${ACTION_INSPIRATION_REMINDER}_$index"
        }.setComponent(createIntentComponent())
        return PendingIntent.getBroadcast(
            appContext,
            PENDING_INTENT_BROADCAST_NOTIFICATION_INSPIRATION + index,
            intent,
            FLAG_CANCEL_CURRENT or FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
        )
    }

    private fun getPendingIntent(reminderType: RecordSectionType): PendingIntent {
        val intent = Intent(appContext, NotificationReceiver::class.java)
        // The value -1 and the empty action are used only for types other than MORNING and
        // EVENING.
        var pendingIntentType = -1
        when (reminderType) {
            MORNING -> {
                intent.action = ACTION_MORNING
                pendingIntentType = PENDING_INTENT_BROADCAST_NOTIFICATION_MORNING
            }
            EVENING -> {
                intent.action = ACTION_EVENING
                pendingIntentType = PENDING_INTENT_BROADCAST_NOTIFICATION_EVENING
            }
            else -> {
                intent.action = ""
            }
        }
        intent.component = createIntentComponent()
        return PendingIntent.getBroadcast(
            appContext,
            pendingIntentType,
            intent,
            FLAG_CANCEL_CURRENT or FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
        )
    }

    private fun createIntentComponent(): ComponentName = ComponentName(appContext.packageName, NotificationReceiver::class.java.name)

    /**
     * The morning and evening reminders are scheduled only when their flags are set. Inspiration
     * reminders are always rebuilt from the stored list, which schedules nothing when the list is
     * empty.
     */
    suspend fun scheduleRemindersIfEnabled() = withContext(Dispatchers.IO) {
        val isMorningEnabled = userStorage.morningReminderEnabled
        val isEveningEnabled = userStorage.eveningReminderEnabled

        if (isMorningEnabled) scheduleReminder(MORNING)
        if (isEveningEnabled) scheduleReminder(EVENING)

        scheduleInspirationRemindersIfEnabled()
    }

    /**
     * Entries that fail to parse are dropped before indexing, so slot numbers follow positions in
     * the parsed list rather than in the stored list.
     */
    private suspend fun scheduleInspirationRemindersIfEnabled() {
        rescheduleReminders(
            userStorage.inspirationRemindersTimes.mapNotNull {
                getHoursMinutes(it)
            }
        )
    }

    /**
     * Uses the same rule as scheduleReminder: a time at or before now moves to the next day.
     */
    private suspend fun scheduleInspirationReminder(index: Int, reminder: Pair<Int, Int>) {
        val now = dateTimeNowLocal()
        val reminderTimeToday = DateTime(
            now.year,
            now.month,
            now.day,
            reminder.first,
            reminder.second,
            0,
            0
        )
        setAlarm(
            getLocalMillis(if (now.gteq(reminderTimeToday)) reminderTimeToday.plusDays(1) else reminderTimeToday),
            getInspirationReminderPendingIntent(index)
        )
    }

    /**
     * Clears both daily reminders and all inspiration slots but leaves the stored settings
     * unchanged.
     */
    suspend fun cancelScheduledReminders() {
        if (Timber.treeCount > 0) {
            Timber.d("Notification: canceled")
        }
        cancelReminder(MORNING)
        cancelReminder(EVENING)
        cancelInspirationReminders()
    }

    suspend fun scheduleReminderIfEnabled(type: RecordSectionType) = withContext(Dispatchers.IO) {
        if (type == MORNING) {
            if (userStorage.morningReminderEnabled) {
                scheduleReminder(type)
            }
        } else if(type == EVENING) {
            if (userStorage.eveningReminderEnabled) {
                scheduleReminder(type)
            }
        }
    }

    /**
     * Cancelling everything first means alarms for reminders disabled since the last run are not
     * left behind.
     */
    suspend fun rescheduleNotificationsIfEnabled() {
        cancelScheduledReminders()

        // Reschedule alarms
        scheduleRemindersIfEnabled()
    }

    /**
     * Formats the time as zero-padded "HH:MM". A duplicate returns the list unchanged, without
     * writing storage or rescheduling. When a list is passed in, that same list is changed in
     * place and returned.
     */
    suspend fun addReminder(
        hour: Int,
        minute: Int,
        remindersList: MutableList<String>? = null
    ): List<String> {
        val reminderString = timeToString(hour, minute)
        val list = remindersList ?: userStorage.inspirationRemindersTimes.toMutableList()

        if (list.contains(reminderString)) {
            return list
        }

        list.add(reminderString)
        // Plain string sorting gives time order here only because timeToString pads both fields to
        // two digits, so "07:05" sorts before "10:00".
        list.sort()
        // Drops stored entries that do not split into exactly two parts on ":".
        list.removeAll { it.split(":").size != 2 }

        // Do not update storage & reschedule alarms if we are building local list
        if (remindersList == null) {
            userStorage.inspirationRemindersTimes = list
            // Earlier alarms are cleared first because the sorted insert can move existing times
            // to new indexes.
            cancelInspirationReminders()
            rescheduleReminders(
                list.mapNotNull { getHoursMinutes(it) })
        }

        return list
    }

    /**
     * For example, (7, 5) gives "07:05".
     */
    private fun timeToString(
        hour: Int,
        minute: Int
    ): String = "%02d:%02d".format(hour, minute)

    /**
     * The start and end times are stored even when count is below 1, which clears the reminder
     * list.
     */
    suspend fun scheduleInspirationReminders(
        count: Int,
        startTime: DateTime,
        endTime: DateTime
    ): List<String> = withContext(Dispatchers.IO) {
        userStorage.inspirationRemindersStartTime = startTime
        userStorage.inspirationRemindersEndTime = endTime

        if (count < 1) {
            setReminders(listOf())
        } else {
            // The span is measured in seconds.
            val difference = (getLocalMillis(endTime) - getLocalMillis(startTime)) / 1000
            val reminderTimes = mutableListOf<String>()
            if (count == 1) {
                // A single reminder goes halfway: from 09:00 to 21:00 the span is 43200 s, so the
                // offset is 21600 s. That offset is passed to plus split into offset / 60 and the
                // leftover seconds.
                val offset = (difference / 2.toDouble()).roundToInt()
                reminderTimes.add(
                    startTime
                        .plus(0,0,0,0, offset / 60, offset - (offset / 60) * 60)
                        .format("hh:mm")
                )
            } else {
                // count > 1
                val intervalDouble = difference / (count - 1).toDouble()
                // The interval is rounded once and then multiplied by i, so the first reminder is
                // at the start and the last is near the end. With count 3 over 12 hours the
                // interval is 21600 s, giving offsets 0, 21600 and 43200.
                for (i in 0..<count) {
                    val offset =
                        intervalDouble.roundToInt() * i
                    reminderTimes.add(
                        startTime
                            .plus(0,0,0,0, offset / 60, offset - (offset / 60) * 60)
                            .format("hh:mm")
                    )
                }
            }
            setReminders(reminderTimes)
        }
    }

    /**
     * Storage is written before the alarms change. Every slot is cancelled first, so a shorter
     * list leaves no stale alarms.
     */
    private suspend fun setReminders(reminders: List<String>): List<String> {
        if (Timber.treeCount > 0) {
            Timber.d("INSPIRATION_REMINDERS=$reminders")
        }
        userStorage.inspirationRemindersTimes = reminders
        cancelInspirationReminders()
        rescheduleReminders(reminders.mapNotNull { getHoursMinutes(it) })

        return reminders
    }

    /**
     * Returns only the stored entries that getHoursMinutes can parse.
     */
    suspend fun getRemindersString(): List<String> = userStorage.inspirationRemindersTimes.filter {
        getHoursMinutes(it) != null
    }

    /**
     * Each reminder's position in the list becomes its slot index and request-code offset.
     */
    private suspend fun rescheduleReminders(reminders: List<Pair<Int, Int>>) {
        reminders.forEachIndexed { index, reminderTime ->
            scheduleInspirationReminder(index, reminderTime)
        }
    }

    /**
     * Leaves the morning and evening alarms alone and rebuilds only the inspiration slots from
     * storage.
     */
    suspend fun rescheduleInspirationRemindersIfEnabled() {
        cancelInspirationReminders()

        // Reschedule alarms
        scheduleInspirationRemindersIfEnabled()
    }
}
