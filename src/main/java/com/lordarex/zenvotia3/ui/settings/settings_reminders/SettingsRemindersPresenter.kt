/*
 * Backs the reminders settings screen, covering morning and evening daily reminders and a premium
 * series of inspiration reminders. loadData reads saved settings from UserStorage and
 * DailyRemindersManager on an IO coroutine, then hands formatted values to the view on the main
 * thread. User actions update the in-memory fields, save them and switch the daily reminders
 * through DailyRemindersManager. Inspiration count, start and end flow through three LiveData that
 * init merges into one debounced stream, and each result reschedules the series. init needs a view
 * lifecycle owner, and morningTime and eveningTime must be loaded before any click handler reads
 * them.
 */
package com.lordarex.zenvotia3.ui.settings.settings_reminders

import android.app.Activity
import android.content.Context
import android.text.format.DateFormat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.lordarex.zenvotia3.managers.reminders.DailyRemindersManager
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.misc.annotations.BaseContext
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.utils.combineWith
import com.lordarex.zenvotia3.utils.dateTimeTodayLocal
import com.lordarex.zenvotia3.utils.debounce
import com.lordarex.zenvotia3.utils.plus
import hirondelle.date4j.DateTime
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class SettingsRemindersPresenter @Inject constructor(
    private val locale: Locale,
    @BaseContext private val appContext: Context,
    private val userStorage: UserStorage,
    private val dailyRemindersManager: DailyRemindersManager,
    private val subscriptionManager: SubscriptionManager
) : BaseFragmentPresenter<SettingsRemindersView>() {

    /**
     * Inspiration inputs. Any post here reaches the merged observer from init and reschedules the
     * series.
     */
    private val remindersCountLiveData = MutableLiveData<Int>()
    private val remindersStartTimeLiveData = MutableLiveData<DateTime>()
    private val remindersEndTimeLiveData = MutableLiveData<DateTime>()

    private var morningEnabled = false
    /**
     * Lateinit fields that are set only by a full loadData or by onTimeSelected. Reading them
     * before that throws.
     */
    private lateinit var morningTime: DateTime
    private var eveningEnabled = false
    private lateinit var eveningTime: DateTime
    private var inspirationRemindersCount = 0
    /**
     * Null until something is loaded or picked. After the merged observer runs, these hold
     * date-times anchored to today rather than time-only values.
     */
    private var inspirationRemindersStartTime: DateTime? = null
    private var inspirationRemindersEndTime: DateTime? = null

    /**
     * Chooses a date4j format pattern by the device's 24-hour setting. It is re-read on every
     * access, so a change to the system setting shows at the next load.
     */
    private val timeFormat: String
        get() = when {
            DateFormat.is24HourFormat(appContext) -> "h:mm"
            else -> "h12:mm a"
        }

    fun init() {
        // The first combine pairs count with start. The second emits a Triple only when both the
        // pair and the end are non-null, and it asserts that the pair's parts are present. The 300
        // debounce folds a burst of posts, such as a slider drag, into a single reschedule.
        val inspirationReminders = remindersCountLiveData.combineWith(remindersStartTimeLiveData) { a, b -> a to b }
            .combineWith(remindersEndTimeLiveData) { v1, v2 -> if (v1 != null && v2 != null) Triple(v1.first!!, v1.second!!, v2) else null }
            .debounce(300)
        inspirationReminders.observe(getViewLifecycleOwner()) {
            if (it != null) {
                // Both times are placed on today's date. For example, start 22:00 and end 06:00
                // give today 22:00 to tomorrow 06:00, while equal times keep the same moment for
                // both.
                val startDateTimeToday =
                    dateTimeTodayLocal().plus(0, 0, 0, it.second.hour, it.second.minute, 0, 0)
                val endDateTimeToday = dateTimeTodayLocal().plus(0, 0, 0, it.third.hour, it.third.minute, 0, 0)
                // an end time before the start time belongs to the next day
                val endTimeToday = if (startDateTimeToday.gt(endDateTimeToday)) endDateTimeToday.plusDays(1) else endDateTimeToday

                scheduleInspirationReminders(it.first, startDateTimeToday, endTimeToday)
            }
        }
    }

    /**
     * When reloadInspirationOnly is true, nothing is re-read from storage. The view just gets the
     * current fields, so morningTime and eveningTime must already hold values.
     */
    fun loadData(reloadInspirationOnly: Boolean = false) {
        CoroutineScope(Dispatchers.IO).launch {
            if (!reloadInspirationOnly) {
                morningEnabled = userStorage.morningReminderEnabled
                eveningEnabled = userStorage.eveningReminderEnabled
                morningTime = userStorage.morningReminderTime
                eveningTime = userStorage.eveningReminderTime
                // The count is the size of the manager's reminder list, not a separate stored
                // setting.
                inspirationRemindersCount = dailyRemindersManager.getRemindersString().size
                inspirationRemindersStartTime = userStorage.inspirationRemindersStartTime
                inspirationRemindersEndTime = userStorage.inspirationRemindersEndTime

                // Posting all three values on every full load fires the merged observer, which
                // reschedules inspiration reminders after each full reload.
                remindersCountLiveData.postValue(inspirationRemindersCount)

                // Defaults of 08:00 and 19:00 feed the LiveData when nothing is stored. The fields
                // stay null, which is why the text below falls back to the same defaults.
                remindersStartTimeLiveData.postValue(inspirationRemindersStartTime
                    ?: DateTime.forTimeOnly(DEFAULT_START_HOUR, DEFAULT_START_MINUTE, 0, 0))
                remindersEndTimeLiveData.postValue(inspirationRemindersEndTime
                    ?: DateTime.forTimeOnly(DEFAULT_END_HOUR, DEFAULT_END_MINUTE, 0, 0))
            }

            // The view is touched only on the main thread, and only if it is still attached.
            withContext(Dispatchers.Main) {
                view?.run {
                    onRemindersLoaded(
                        morningEnabled,
                        morningTime.format(timeFormat, locale),
                        eveningEnabled,
                        eveningTime.format(timeFormat, locale),
                        inspirationRemindersCount,
                        inspirationRemindersStartTime?.format(timeFormat, locale)
                            ?: DateTime.forTimeOnly(
                                DEFAULT_START_HOUR,
                                DEFAULT_START_MINUTE,
                                0,
                                0
                            ).format(timeFormat, locale),
                        inspirationRemindersEndTime?.format(timeFormat, locale)
                            ?: DateTime.forTimeOnly(
                                DEFAULT_END_HOUR,
                                DEFAULT_END_MINUTE,
                                0,
                                0
                            ).format(timeFormat, locale)
                    )
                }

            }
        }
    }

    fun onMorningTimeClick() {
        view?.run {
            // The picker opens on today with the hour and minute replaced by the current morning
            // time. The trailing 0 is not an inspiration tag.
            val cal = Calendar.getInstance()
            cal[Calendar.HOUR_OF_DAY] = morningTime.hour
            cal[Calendar.MINUTE] = morningTime.minute
            showTimePicker(cal, ReminderType.MORNING, 0)
        }
    }

    fun onEveningTimeClick() {
        view?.run {
            val cal = Calendar.getInstance()
            cal[Calendar.HOUR_OF_DAY] = eveningTime.hour
            cal[Calendar.MINUTE] = eveningTime.minute
            showTimePicker(cal, ReminderType.EVENING, 0)
        }
    }

    fun toggleMorningReminder() {
        // The flag flips at once, and setReminder runs right away on the caller's thread. Saving
        // and the full reload follow on IO afterwards.
        morningEnabled = morningEnabled.not()
        CoroutineScope(Dispatchers.IO).launch {
            userStorage.morningReminderEnabled = morningEnabled
            loadData()
        }
        // Only whether the argument is null matters here. setReminder maps MORNING to its record
        // section and passes enabled or disabled.
        setReminder(ReminderType.MORNING, if (morningEnabled) morningTime else null)
    }

    fun canScheduleReminders(): Boolean {
        // This is the exact-alarm check that gates the inspiration time pickers below.
        return dailyRemindersManager.canScheduleExactAlarms()
    }

    fun toggleEveningReminder() {
        eveningEnabled = eveningEnabled.not()
        CoroutineScope(Dispatchers.IO).launch {
            userStorage.eveningReminderEnabled = eveningEnabled
            loadData()
        }
        setReminder(ReminderType.EVENING, if (eveningEnabled) eveningTime else null)
    }

    fun onTimeSelected(type: ReminderType, datetime: Calendar, inspirationType: Int) {
        val hours = datetime[Calendar.HOUR_OF_DAY]
        val minutes = datetime[Calendar.MINUTE]
        when (type) {
            ReminderType.MORNING -> {
                morningTime = DateTime.forTimeOnly(hours, minutes, 0, 0)
                CoroutineScope(Dispatchers.IO).launch {
                    userStorage.morningReminderTime = morningTime
                    loadData()
                }
                // The time is non-null, so this always reaches toggleDailyReminder with true.
                setReminder(ReminderType.MORNING, morningTime)
            }

            ReminderType.EVENING -> {
                eveningTime = DateTime.forTimeOnly(hours, minutes, 0, 0)
                CoroutineScope(Dispatchers.IO).launch {
                    userStorage.eveningReminderTime = eveningTime
                    loadData()
                }
                setReminder(ReminderType.EVENING, eveningTime)
            }

            ReminderType.INSPIRATION -> {
                // This picked time is not written to UserStorage here. Posting it reschedules
                // through the merged observer, and loadData(true) only refreshes the displayed
                // text.
                val newTime = DateTime.forTimeOnly(hours, minutes, 0, 0)
                // Tag values other than INSPIRATION_START_TIME and INSPIRATION_END_TIME are
                // ignored.
                when (inspirationType) {
                    INSPIRATION_START_TIME -> {
                        inspirationRemindersStartTime = newTime
                        remindersStartTimeLiveData.postValue(inspirationRemindersStartTime)
                        loadData(true)
                    }

                    INSPIRATION_END_TIME -> {
                        inspirationRemindersEndTime = newTime
                        remindersEndTimeLiveData.postValue(inspirationRemindersEndTime)
                        loadData(true)
                    }
                }
            }
        }
    }

    private fun setReminder(reminderType: ReminderType, dateTime: DateTime?) {
        // INSPIRATION with a time adds one reminder and then does a full reload. Every other case
        // goes to toggleDailyReminder, and for INSPIRATION with null it does nothing because
        // recordSectionType is null.
        if (reminderType == ReminderType.INSPIRATION && dateTime != null) {
            CoroutineScope(Dispatchers.IO).launch {
                dailyRemindersManager.addReminder(dateTime.hour, dateTime.minute)
                loadData()
            }
        } else {
            reminderType.recordSectionType?.let {
                dailyRemindersManager.toggleDailyReminder(
                    it,
                    dateTime != null
                )
            }
        }
    }

    private fun onAddInspirationReminderClick(inspirationType: Int) {
        // The picker opens at the current time and carries the start or end tag, but only for
        // subscribers.
        checkHasSubscriptionShowPromo {
            view?.run {
                val cal = Calendar.getInstance()
                showTimePicker(cal, ReminderType.INSPIRATION, inspirationType)

            }
        }
    }

    private fun checkHasSubscriptionShowPromo(premiumAction: () -> Unit) {
        // Without an active subscription, the premium action never runs and the promo is launched
        // instead.
        if (subscriptionManager.hasActiveSubscription()) {
            premiumAction.invoke()
        } else {
            view?.run {
                launchSubscriptionPromo()
            }
        }
    }

    fun showRemindersPermissionDialog(activity: Activity) {
        dailyRemindersManager.showRemindersPermissionDialog(activity)
    }

    fun onSetInspirationRemindersStartTimeClick() {
        // If exact alarms are not allowed, a permission dialog is shown instead of the picker.
        // This cast requires the view to be a Fragment.
        if (canScheduleReminders())
            onAddInspirationReminderClick(INSPIRATION_START_TIME)
        else
            showRemindersPermissionDialog((view as Fragment).requireActivity())
    }

    fun onSetInspirationRemindersEndTimeClick() {
        if (canScheduleReminders())
            onAddInspirationReminderClick(INSPIRATION_END_TIME)
        else
            showRemindersPermissionDialog((view as Fragment).requireActivity())
    }

    fun onInspirationReminderCountUpdated(value: Float) {
        // The slider's float is rounded to the nearest whole number, so 2.5 becomes 3 and 2.4
        // becomes 2. The post then goes through the debounced reschedule.
        remindersCountLiveData.postValue(value.roundToInt())
    }

    private fun scheduleInspirationReminders(count: Int, start: DateTime, end: DateTime) {
        // Storing the values lets loadData(true) show the times that were actually scheduled.
        inspirationRemindersCount = count
        inspirationRemindersStartTime = start
        inspirationRemindersEndTime = end
        CoroutineScope(Dispatchers.IO).launch {
            dailyRemindersManager.scheduleInspirationReminders(count, start, end)
        }
    }

    companion object {
        /**
         * Default inspiration window of 08:00 to 19:00. It is used both for the LiveData and for
         * the displayed text.
         */
        private const val DEFAULT_START_HOUR = 8
        private const val DEFAULT_END_HOUR = 19
        private const val DEFAULT_START_MINUTE = 0
        private const val DEFAULT_END_MINUTE = 0

        /**
         * Tags that travel through the time picker and tell onTimeSelected whether the start or
         * the end was chosen.
         */
        const val INSPIRATION_START_TIME = 1
        const val INSPIRATION_END_TIME = 2
    }

    enum class ReminderType {
        MORNING,
        EVENING,
        INSPIRATION;

        /**
         * Maps a type to its daily reminder section. INSPIRATION has none, so toggleDailyReminder
         * is never called for it.
         */
        val recordSectionType: RecordSectionType?
            get() =
                when {
                    this == MORNING -> RecordSectionType.MORNING
                    this == EVENING -> RecordSectionType.EVENING
                    else -> null
                }
    }
}
