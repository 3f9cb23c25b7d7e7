/*
 * Builds the data for the screen shown after a record is composed: a greeting title chosen from
 * which sections of the record are filled, the current streak, the record's date, and a progress
 * value for each day of the current week. `init` must run before `loadData`, because `loadData`
 * reads the record UUID and section that `init` stores. `loadData` gathers everything on the IO
 * dispatcher, then switches to Main and passes it to the view in a single `onDataLoaded` call.
 * `notifyStepComposerClosed` emits on a bus to announce that the composer closed.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.finished

import android.content.Context
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.bus.step_composer.StepComposerClosedBus
import com.lordarex.zenvotia3.managers.records.RecordsManager
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.model.RecordWithAttachments
import com.lordarex.zenvotia3.storage.records.RecordsStorage
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.utils.TimeUtils
import com.lordarex.zenvotia3.utils.dateTimeTodayLocal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

class FinishedComposerPresenter @Inject constructor(
    @LanguageContext private val context: Context,
    private val locale: Locale,
    private val userStorage: UserStorage,
    private val recordsStorage: RecordsStorage,
    private val recordsManager: RecordsManager,
    private val stepComposerClosedBus: StepComposerClosedBus
)
    : BaseFragmentPresenter<FinishedComposerView>()
{

    /**
     * Set only by `init`; reading it before `init` throws `UninitializedPropertyAccessException`.
     */
    private lateinit var recordUuid: UUID
    /**
     * The section the composer was opened for; `getCompletedText` uses it only to withhold the
     * morning title when it is EVENING.
     */
    private lateinit var section: RecordSectionType

    fun init(args: FinishedComposerFragmentArgs) {
        recordUuid = args.recordUuid
        section = args.recordSection
    }

    fun loadData() {
        CoroutineScope(IO).launch {
            // Read from the default locale's calendar, while `weekDays` below is built from the
            // injected `locale` with this same first day.
            val firstWeekDay = Calendar.getInstance(Locale.getDefault()).firstDayOfWeek

            val today = dateTimeTodayLocal()

            // These three reads run concurrently with the week query below and are awaited later
            // on Main. If no record exists for the UUID, the `!!` throws, and that failure
            // surfaces at `await`.
            val firstNameDeferred = async(IO) {
                userStorage.firstName
            }
            val recordDeferred = async(IO) {
                recordsStorage.getRecordWithAttachments(recordUuid)!!
            }
            val streakDeferred = async(IO) {
                recordsManager.getTimelineStats()
            }

            // Start of the current week, relative to the locale's first day of week
            val startDate = today.minusDays((today.weekDay - firstWeekDay + 7) % 7).startOfDay
            // The start date above steps back `(weekDay - firstWeekDay + 7) % 7` days. For
            // example, `weekDay` 1 with `firstWeekDay` 2 goes back 6 days, and the +7 keeps the
            // remainder from going negative.
            val records = recordsStorage.getRecordsFromStartDate(startDate)
            val weekDays = TimeUtils.getWeekDaysForLocale(locale, firstWeekDay)
            val daysCount = weekDays.size
            // Day i of the week gets the progress of the first record on the same day, or 0 when
            // none matches.
            val recordProgresses = List(daysCount) { i ->
                val date = startDate.plusDays(i)
                val record = records.firstOrNull { it.isSameDayAs(date) }
                getRecordProgress(record)
            }

            withContext(Main) {
                // If the view has detached, nothing is delivered and the deferred results are
                // never awaited.
                val view = view ?: return@withContext
                val recordWithAttachments = recordDeferred.await()
                val firstName = firstNameDeferred.await()
                val completedText = getCompletedText(recordWithAttachments, firstName)

                val timelineStats = streakDeferred.await()

                view.onDataLoaded(
                    completedText,
                    timelineStats!!.currentStreak,
                    recordWithAttachments.record.date!!,
                    weekDays.zip(recordProgresses)
                )
            }
        }
    }

    /**
     * Checks run in order: morning plus evening or user gives the "all" title; evening or user
     * alone gives the evening title; morning alone gives the morning title unless `section` is
     * EVENING; anything else gives the "nothing" title. Each case uses the named variant only when
     * `firstName` is not null or blank.
     */
    private fun getCompletedText(recordWithAttachments: RecordWithAttachments, firstName: String?): String {
        return if (recordWithAttachments.isSectionNotBlank(RecordSectionType.MORNING)
            && (recordWithAttachments.isSectionNotBlank(RecordSectionType.EVENING)
                    || recordWithAttachments.isSectionNotBlank(RecordSectionType.USER)
            )
        ) {
            if (firstName.isNullOrBlank()) {
                context.getString(R.string.composer_finished_all_title_plain)
            } else {
                context.getString(R.string.composer_finished_all_title_with_name, firstName)
            }
        } else if (recordWithAttachments.isSectionNotBlank(RecordSectionType.EVENING)
            || recordWithAttachments.isSectionNotBlank(RecordSectionType.USER)
        ) {
            if (firstName.isNullOrBlank()) {
                context.getString(R.string.composer_finished_evening_title_plain)
            } else {
                context.getString(R.string.composer_finished_evening_title_with_name, firstName)
            }
        } else if (recordWithAttachments.isSectionNotBlank(RecordSectionType.MORNING)
            && section != RecordSectionType.EVENING) {
            if (firstName.isNullOrBlank()) {
                context.getString(R.string.composer_finished_morning_title_plain)
            } else {
                context.getString(R.string.composer_finished_morning_title_with_name, firstName)
            }
        }
        else {
            if (firstName.isNullOrBlank()) {
                context.getString(R.string.composer_finished_nothing_title_plain)
            } else {
                context.getString(R.string.composer_finished_nothing_title_with_name, firstName)
            }
        }
    }

    // 100 = both sections, 50 = morning only, -50 = evening only, 0 = none
    private fun getRecordProgress(record: Record?): Int =
        when {
            (record == null) -> 0
            (record.contentVersion < 1) -> 0
            (record.content == null) -> 0
            // The earlier branches already return 0 for a null content or a `contentVersion` below
            // 1, so these `!!` reads only see non-null content.
            record.content!!.hasMorningSection() && record.content!!.hasEveningSection() -> 100
            record.content!!.hasMorningSection() -> 50
            record.content!!.hasEveningSection() -> -50
            else -> 0
        }

    fun notifyStepComposerClosed() {
        // Only ever emits true.
        stepComposerClosedBus.emit(true)
    }
}
