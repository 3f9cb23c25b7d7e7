/*
 * Loads everything the home screen shows for one chosen day and publishes it to the view model's
 * state in a single update. It turns the loader on, then gathers the values on the IO dispatcher:
 * subscription and paywall flags, the user name, the day's record (or a generated one), the daily
 * quote, the record count and an optional lookback excerpt. It copies them into _state and turns
 * the loader off only after at least 1.5 seconds have passed.
 */
package com.lordarex.zenvotia3.ui.compose.home

import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordWithAttachments
import com.lordarex.zenvotia3.ui.model.QuoteVM
import com.lordarex.zenvotia3.ui.model.toVM
import com.lordarex.zenvotia3.ui.timeline.TimelinePresenter
import com.lordarex.zenvotia3.utils.TimeUtils
import com.lordarex.zenvotia3.utils.dateTimeNowLocal

import hirondelle.date4j.DateTime

import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * This suspends until every read has finished and the loader is hidden, so call it from a
 * coroutine.
 */
internal suspend fun HomeViewModel.updateSelectedDateLocalLaunch(
    day: LocalDate,
    isLoaderVisible: Boolean
) {
    // This stores the caller's flag, while updateLoaderState(true) below is called whatever the
    // flag is.
    loading = isLoaderVisible
    val startTime = System.currentTimeMillis()
    updateLoaderState(true)

    // This converts the LocalDate to a date4j DateTime at local midnight, which is the key used
    // for the record lookup.
    val jDay = DateTime.forInstant(
        day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
        TimeUtils.tzLocal
    )

    // The zero-padded year-month-day string is both the dayDataRepository key and the state's
    // selectedDate.
    val selectedDateFormatted = day.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    // These locals are filled inside the IO block and read afterwards on the caller's context.
    var record: Record? = null
    var isProUser = false
    var paywallDisabled = false
    var dailyInspiration: QuoteVM? = null
    var daysWithRecordsCount = 0
    var userName: String? = null
    var onThisDayRecord: RecordWithAttachments? = null
    var onThisDayRecordText: String? = null
    var isMorningSessionCompleted = false
    var isEveningSessionCompleted = false

    withContext(Dispatchers.IO) {
        isProUser = subscriptionManager.hasActiveSubscription()
        paywallDisabled = userPreferences.getHomePaywallState()
        userName = userStorage.firstName

        if (jDay != null) {
            record = recordsStorage.getRecord(jDay.startOfDay)
            // The completion flags come only from a stored record, so a generated one leaves both
            // false.
            isMorningSessionCompleted = record?.content?.hasMorningSection() ?: false
            isEveningSessionCompleted = record?.content?.hasEveningSection() ?: false
        }
        if (record == null) {
            record = generateRandomTodayRecord(jDay!!)
        }

        syncRecords()

        dailyInspiration =
            dayDataRepository.getDataByDay(selectedDateFormatted!!).quote.toVM()
        // The count is read after syncRecords has returned.
        daysWithRecordsCount = recordsStorage.getRecordCount()

        if (daysWithRecordsCount == 0) {
            _uiEvents.emit(HomeViewModel.UIEvent.ShowFiveDayChallenge)
        }

        if (userStorage.timelineOnThisDayEnabled) {
            onThisDayRecord = timelineLookbackManager.getLookbackRecord()

            // The excerpt is built only when the lookback record has content, and blank text
            // becomes null.
            if (onThisDayRecord?.record?.content != null) {
                val lookbackText = TimelinePresenter.getTimelineExcerpt(
                    appContext = appContext,
                    dailyInspirationManager = dailyInspirationManager,
                    userStorage = userStorage,
                    record = onThisDayRecord!!.record
                )

                onThisDayRecordText = lookbackText?.first?.takeIf { it.isNotBlank() }
            }
        }
    }

    // The moods default to 0 when there is no record.
    _state.update { currentState ->
        currentState.copy(
            greetingText = initGreetingText(day, userName),
            currentDate = initCurrentDate(day, userName),
            selectedDate = selectedDateFormatted!!,
            isSelectedDayInPast = isSelectedDayInPast(day),
            selectedLocalDate = day,
            morningMood = record?.morningMood ?: 0,
            eveningMood = record?.eveningMood ?: 0,
            dailyInspiration = dailyInspiration,
            moodSectionType = dateTimeNowLocal().getRecordSection(),
            isUserSubscriptionActive = isProUser,
            isPaywallSectionDisable = paywallDisabled,
            isMorningReflectionComplete = isMorningSessionCompleted,
            isEveningReflectionComplete = isEveningSessionCompleted,
            recordLocal = record,
            recordsCount = daysWithRecordsCount,
            locale = locale,
            onThisDayRecord = onThisDayRecord,
            onThisDayRecordText = onThisDayRecordText
        )
    }

    // Keep the loader visible for at least 1.5 seconds
    val elapsed = System.currentTimeMillis() - startTime
    // If loading took 400 ms, this waits another 1100 ms; if it took 2000 ms, there is no delay.
    if (elapsed < 1500) {
        delay(1500 - elapsed)
    }

    updateLoaderState(false)
}
