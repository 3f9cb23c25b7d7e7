/*
 * Turns stored journal records into timeline, calendar and insight data, and gates record sections
 * and mood settings on subscription state. Observed data comes from RecordsStorage LiveData, goes
 * through asFlow and mapLatest for enrichment, then returns to LiveData on the main dispatcher.
 * Stats are completed here with streaks computed from record dates, streak milestones, frequent
 * words and mood chart series. The streak and chart code assumes dates and records arrive newest
 * first. The word blacklist is read once from resources when the instance is built and then reused
 * by every word count.
 */
package com.lordarex.zenvotia3.managers.records

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.model.RecordWithAttachments
import com.lordarex.zenvotia3.model.Stats
import com.lordarex.zenvotia3.service.user.request.UserPreferencesJsonHelper
import com.lordarex.zenvotia3.storage.records.RecordsStorage
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.insights.data.ChartDay
import com.lordarex.zenvotia3.ui.insights.data.ChartMonth
import com.lordarex.zenvotia3.ui.insights.data.JournalCalendarDay
import com.lordarex.zenvotia3.utils.TimeUtils
import com.lordarex.zenvotia3.utils.dateTimeTodayLocal
import com.lordarex.zenvotia3.utils.minus
import com.lordarex.zenvotia3.utils.normalize
import com.lordarex.zenvotia3.utils.plus
import com.lordarex.zenvotia3.utils.toLocalDate
import hirondelle.date4j.DateTime
import java.time.LocalDate
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.mapLatest
import timber.log.Timber

/**
 * Singleton that combines storage queries with subscription checks; most of its logic is in-memory
 * post-processing of lists returned by RecordsStorage.
 */
@Singleton
class RecordsManager @Inject constructor(
    resources: Resources,
    private val userStorage: UserStorage,
    private val subscriptionManager: SubscriptionManager,
    val recordsStorage: RecordsStorage,
    private val locale: Locale
) {
    /**
     * Candidate words are lowercased before lookup, so an entry here only ever matches if it is
     * itself lowercase.
     */
    private var filterWords: List<String>
    /**
     * Sections that users without an active subscription always have disabled; this list replaces
     * the user's stored choice both when reading and when writing.
     */
    private val premiumSections: List<RecordSectionItemType> =
        listOf(RecordSectionItemType.USER_QUESTION)

    init {
        val blacklistedWords =
            resources.getString(R.string.insights_frequent_words_to_skip)
        filterWords = blacklistedWords.split(";")
    }

    companion object {
        private const val MOST_FREQUENT_WORDS_RECORD_LIMIT: Int = 30
        private val streakIncrements =
            listOf(5, 10, 20, 30, 40, 50, 75, 100, 125, 150, 175, 200)

        /**
         * Milestone pair for a longest streak. Example 12: the next table value is 20 and the one
         * before it is 10, giving (10, 20). Example 3: the next is 5, which has no predecessor,
         * giving (3, 5). Example 230: nothing in the table exceeds it, so the next is 250 and the
         * current is 200.
         */
        fun getCurrentAndNextStreakAchievements(longestStreak: Int): Pair<Int, Int> {
            val nextStreak =
                streakIncrements.firstOrNull { it > longestStreak }
                    ?: getNextStreakAchievement(
                        longestStreak
                    )
            // Past the table's last entry, milestones are spaced 50 apart, so the current one is
            // 50 below the next.
            val currentStreak = if (nextStreak > streakIncrements.last())
                nextStreak - 50
            else {
                val currentStreak = streakIncrements.indexOf(nextStreak) - 1
                // Index -1 means the next milestone is the table's first entry, so the streak
                // itself stands in as the current value.
                if (currentStreak >= 0) streakIncrements[currentStreak] else longestStreak
            }
            return currentStreak to nextStreak
        }

        /**
         * Smallest multiple of 50 strictly above the input, e.g. 200 gives 250 rather than 200,
         * because the loop requires strictly greater.
         */
        private fun getNextStreakAchievement(currentStreak: Int): Int {
            var nextAchievement = (currentStreak / 50) * 50

            while (nextAchievement <= currentStreak) {
                nextAchievement += 50
            }

            return nextAchievement
        }
    }

    /**
     * Each emission is filtered so that only attachments with pendingDelete == 0 remain; mapLatest
     * drops an unfinished transformation when a newer list arrives.
     */
    fun observeTimelineRecordsWithAttachments() =
        recordsStorage.observeRecordsForTimelineWithAttachments()
            .asFlow()
            .mapLatest { records ->
                records.map {
                    // The filtered list is written back onto the emitted record object itself
                    // rather than onto a copy.
                    it.attachments = it.attachments.filter {
                        it.pendingDelete == 0
                    }
                    it
                }
            }
            .asLiveData(Dispatchers.Main)

    /**
     * Covers seven months around the selection, e.g. May gives 1 February to the end of August, so
     * the calendar can page a few months either way without another query.
     */
    suspend fun getMonthlyStats(selectedMonth: DateTime): List<JournalCalendarDay> {
        val startMonth = selectedMonth.startOfMonth.minus(months = 3).startOfMonth
        val startOfNextMonth = selectedMonth.startOfMonth.plus(months = 3).endOfMonth
        val monthlyRecords =
            recordsStorage.getTimelineRecordsInRange(
                startDate = startMonth,
                endDate = startOfNextMonth
            )

        // The !! throws if any record in the range has a null date.
        return monthlyRecords.map {
            JournalCalendarDay(
                dateTime = it.date!!,
                isMorningFilled = it.content?.hasMorningSection() ?: false,
                isEveningFilled = it.content?.hasEveningSection() ?: false
            )
        }

    }

    /**
     * Week boundaries are computed once, when this is called, so an observer kept across a week
     * change keeps the old boundaries.
     */
    fun observeStats(): LiveData<Stats> {
        val (lastWeekStart, lastWeekEnd, thisWeekStart, thisWeekEnd) = getLastWeekThisWeekDateTimes()
        return recordsStorage.observeStats(
            lastWeekStart = lastWeekStart,
            lastWeekEnd = lastWeekEnd,
            thisWeekStart = thisWeekStart,
            thisWeekEnd = thisWeekEnd
        ).asFlow()
            .mapLatest { stats ->
                val allDates = recordsStorage.getRecordDates()
                // The full timeline feeds the mood charts; the 30-record list feeds the word
                // ranking and the last-week count, so last-week entries are counted only among
                // those records.
                val records = recordsStorage.getRecordsForTimeline()
                val wordsRecords =
                    recordsStorage.getRecordsForTimeline(MOST_FREQUENT_WORDS_RECORD_LIMIT)

                stats.currentStreak = getCurrentStreak(allDates)
                stats.longestStreak = getLongestStreak(allDates)

                val (currentStreakAchievement, nextStreakGoal) = getCurrentAndNextStreakAchievements(
                    stats.longestStreak
                )
                stats.currentStreakAchievement = currentStreakAchievement
                stats.nextStreakAchievement = nextStreakGoal

                stats.mostFrequentWords = getMostFrequentWords(records = wordsRecords)
                stats.moodOverTimeChartData = getMoodOverTimeChartData(records)
                stats.weeklyMoodChartData = getWeeklyMoodChartData(records)
                stats.lastWeekEntries = getLastWeekEntries(records = wordsRecords)
                // At most 730 dates are scanned; with newest-first dates and one per day, that
                // reaches back far enough to cover the whole previous calendar year.
                stats.lastYearEntries = getLastYearEntries(allDates.take(730))

                return@mapLatest stats
            }
            .asLiveData(Dispatchers.Main)
    }

    /**
     * If the current year is Y, counts the dates that fall in Y - 1.
     */
    private fun getLastYearEntries(dates: List<DateTime>): Int {
        val lastYear = dateTimeTodayLocal().year - 1

        return dates
            .filter { it.year == lastYear }
            .size
    }

    /**
     * Example for a Monday-first locale on a Wednesday: one week back is the previous Wednesday,
     * the loop steps back to that week's Monday, and the end is the following Sunday.
     */
    private fun getLastWeekEntries(records: List<Record>): Int {
        val firstDayOfWeek =
            WeekFields.of(Locale.getDefault()).firstDayOfWeek // DayOfWeek.SUNDAY or DayOfWeek.MONDAY
        val lastWeekStart =
            LocalDate.now().minusWeeks(1).let { localDate ->
                var date = localDate
                // Steps back at most six days to reach the locale's first weekday.
                while (date.dayOfWeek != firstDayOfWeek) date = date.minusDays(1)
                return@let date
            }
        val lastWeekEnd = lastWeekStart.plusDays(6)

        return records
            .filter { it.date != null }
            .filter {
                // Both week bounds count, so this is an inclusive seven-day range.
                val date = it.date!!.toLocalDate()
                (date.isAfter(lastWeekStart) && date.isBefore(lastWeekEnd)) ||
                        date.isEqual(lastWeekStart) ||
                        date.isEqual(lastWeekEnd)
            }
            .size
    }

    /**
     * Only January labels carry the two-digit year, which marks the year boundary on the chart
     * axis.
     */
    private fun getMonthFormat(month: Int): String {
        return if (month == 1 /* Jan */) "MMM \u2018YY" else "MMM"
    }

    /**
     * Running sum and count for one mood series; the average is taken only after all records are
     * added.
     */
    private class MoodData {
        var moodSum: Long = 0
        var moodEntries: Long = 0
    }

    /**
     * Needs at least two records and treats the last one as the oldest, building one bucket per
     * calendar month from the oldest month through the newest. The insertion-ordered map keeps the
     * result chronological.
     */
    private fun getMoodOverTimeChartData(records: List<Record>): List<ChartMonth> {
        if (records.size < 2) return emptyList()
        val firstMonth = records.last().date?.startOfMonth
        val lastMonth = records.first().date?.endOfMonth
        if (firstMonth == null || lastMonth == null) return emptyList()

        val map = mutableMapOf<DateTime, Pair<MoodData, MoodData>>()

        // populate entries for each month
        var tmpMonth: DateTime = firstMonth
        // lastMonth is the end of the newest month, so each start of month up to it passes lteq.
        // Example: November 2023 to February 2024 gives four buckets.
        while ((tmpMonth.month <= lastMonth.month || tmpMonth.year <= lastMonth.year) &&
            tmpMonth.lteq(lastMonth)
        ) {
            // Keys are normalized to the start of the month so that the lookup by
            // date.startOfMonth below finds them.
            map[tmpMonth.startOfMonth] = MoodData() to MoodData()
            tmpMonth = tmpMonth.plus(months = 1)
        }

        records.forEach {
            val date = it.date
            if (date != null) {
                // Relies on every record's month having a bucket, which holds when the first and
                // last records bound all the dates.
                val monthMood = map[date.startOfMonth]!!

                it.morningMood?.let { morningMood ->
                    if (morningMood != 0) {
                        // A mood of 0 counts as no answer and is left out of the average.
                        monthMood.first.moodSum += morningMood
                        monthMood.first.moodEntries++
                    }
                }

                it.eveningMood?.let { eveningMood ->
                    if (eveningMood != 0) {
                        monthMood.second.moodSum += eveningMood
                        monthMood.second.moodEntries++
                    }
                }
            }
        }

        val result = mutableListOf<ChartMonth>()

        for ((date, value) in map) {
            val (morningMoodData, eveningMoodData) = value
            // Averages per month, e.g. morning moods 3, 4 and 5 give 12 / 3 = 4.0; an empty month
            // divides 0 by 1 and yields 0.0.
            result.add(
                ChartMonth(
                    name = date.format(getMonthFormat(date.month), locale),
                    morningMood = morningMoodData.moodSum.toDouble() / (if (morningMoodData.moodEntries == 0L) 1.0 else morningMoodData.moodEntries.toDouble()),
                    eveningMood = eveningMoodData.moodSum.toDouble() / (if (eveningMoodData.moodEntries == 0L) 1.0 else eveningMoodData.moodEntries.toDouble()),
                )
            )
        }

        // months without mood take the previous month's value
        for (index in result.indices) {
            val month = result[index]
            // Because earlier entries are already patched, gaps carry forward across several empty
            // months in a row; a leading empty month stays 0.0.
            if (month.morningMood == 0.0 || month.eveningMood == 0.0) {
                val neighbor = result.getOrNull(index - 1)
                result[index] = ChartMonth(
                    month.name,
                    if (month.morningMood == 0.0) neighbor?.morningMood ?: 0.0 else month.morningMood,
                    if (month.eveningMood == 0.0) neighbor?.eveningMood ?: 0.0 else month.eveningMood,
                )
            }
        }

        return result

    }

    /**
     * Averages morning and evening moods together per weekday, bucketed by date4j weekDay (1 =
     * Sunday through 7), then rotates the list to start at the locale's first day. Returns empty
     * when no record has any mood set.
     */
    private fun getWeeklyMoodChartData(records: List<Record>): List<ChartDay> {
        val isEmpty = records
            .firstOrNull { record ->
                record.morningMood != null || record.eveningMood != null
            } == null
        if (isEmpty) return emptyList()

        val map =
            mutableMapOf<Int, Pair<MoodData, MoodData>>() // Morning/Evening
        val firstDayOfWeek = TimeUtils.getFirstDayOfWeek()
        // DaysOfWeek (from 1 to 7)
        (1..7).forEach {
            map[it] = MoodData() to MoodData()
        }

        val weekDays = TimeUtils.getWeekDaysForLocale(
            locale = locale, firstDayOfWeek = 1,
            firstNChars = 3,
            upperCase = false
        )

        records.forEach {
            val date = it.date
            if (date != null) {
                // All seven weekday keys were created above, so the !! lookup always finds a
                // bucket.
                val weeklyMoodData = map[date.weekDay]!!

                it.morningMood?.let { morningMood ->
                    if (morningMood != 0) {
                        weeklyMoodData.first.moodSum += morningMood
                        weeklyMoodData.first.moodEntries++
                    }
                }

                it.eveningMood?.let { eveningMood ->
                    if (eveningMood != 0) {
                        weeklyMoodData.second.moodSum += eveningMood
                        weeklyMoodData.second.moodEntries++
                    }

                }

            }
        }

        val result = mutableListOf<ChartDay>()

        for ((date, value) in map) {
            val (morningMoodData, eveningMoodData) = value
            // Combined average, e.g. morning sum 8 over 2 entries and evening sum 3 over 1 entry
            // give 11 / 3 ≈ 3.67.
            val moodSum = morningMoodData.moodSum + eveningMoodData.moodSum
            val moods =
                (morningMoodData.moodEntries.toDouble() + eveningMoodData.moodEntries.toDouble())

            result.add(
                ChartDay(
                    name = weekDays[date - 1],
                    mood = moodSum / (if (moods == 0.0) 1.0 else moods)
                )
            )
        }

        // Rotation example: with first day 2 (Monday), the result is items 2 through 7 followed by
        // item 1, i.e. Monday through Sunday.
        return result.subList(firstDayOfWeek - 1, result.size) + result.subList(0, firstDayOfWeek - 1)
    }

    /**
     * Expects dates newest first. A streak counts only if the latest date is today or later, or
     * yesterday; it then grows while each next date is exactly one day earlier. Example on 10
     * March: 10, 9, 8, 6 March gives 3. Two entries on the same day end the count there.
     */
    private fun getCurrentStreak(dates: List<DateTime>): Int {
        val now = dateTimeTodayLocal()

        if (dates.isEmpty()) {
            return 0
        } else if (dates.size == 1) {
            val soleDate = dates.first()
            // A single date is a streak of 1 only when it is today or later, or yesterday.
            return if (soleDate.gteq(now) ||
                soleDate.isSameDayAs(dateTimeTodayLocal().minusDays(1))
            ) 1
            else
                0
        } else if (dates.first().gteq(now) ||
            dates.first().isSameDayAs(dateTimeTodayLocal().minusDays(1))
        ) {
            var streakLength = 1

            // The return inside forEach exits the whole function at the first gap.
            dates
                .windowed(size = 2)
                .forEach { (a, b) ->
                    if (a.minusDays(1).isSameDayAs(b)) {
                        streakLength++
                    } else
                        return streakLength
                }

            return streakLength
        } else {
            return 0
        }
    }

    /**
     * Longest run of consecutive days in a newest-first list, e.g. 10, 9, 8, 6, 5 gives runs of 3
     * and 2, so 3. A single date skips the loop and gives 1.
     */
    private fun getLongestStreak(dates: List<DateTime>): Int {
        if (dates.isEmpty()) return 0

        val streaks = mutableListOf<Int>()
        var currentStreak = 1

        for (i in 0 until dates.lastIndex) {
            val currentDate = dates[i]
            val previousDate = dates[i + 1]

            if (currentDate.minusDays(1)?.isSameDayAs(previousDate) == true) {
                currentStreak++
            } else {
                streaks.add(currentStreak)
                currentStreak = 1
            }
        }

        // Add the last streak
        streaks.add(currentStreak)

        return streaks.maxOrNull() ?: 0
    }

    /**
     * One-shot counterpart of observeStats run on IO. It fills in only the streaks, milestones and
     * frequent words, and falls back to an empty Stats when storage returns null.
     */
    suspend fun getTimelineStats(): Stats = withContext(Dispatchers.IO) {
        val (lastWeekStart, lastWeekEnd, thisWeekStart, thisWeekEnd) = getLastWeekThisWeekDateTimes()

        val stats = recordsStorage.getStats(
            lastWeekStart, lastWeekEnd,
            thisWeekStart, thisWeekEnd
        ) ?: Stats()

        val dates = recordsStorage.getRecordDates()

        stats.currentStreak = getCurrentStreak(dates)
        stats.longestStreak = getLongestStreak(dates)

        val (currentStreakAchievement, nextStreakGoal) = getCurrentAndNextStreakAchievements(
            stats.longestStreak
        )
        stats.currentStreakAchievement = currentStreakAchievement
        stats.nextStreakAchievement = nextStreakGoal

        stats.mostFrequentWords =
            getMostFrequentWords(recordsStorage.getRecordsForTimeline(MOST_FREQUENT_WORDS_RECORD_LIMIT))

        return@withContext stats
    }

    /**
     * Splits on whitespace, trims punctuation from both ends, keeps words of three or more
     * characters that are not blacklisted, and groups case variants. Each group is labelled with
     * its commonest spelling and scored by its total count; the top three are kept. Example:
     * Happy, happy and happy! give ("happy", 3).
     */
    private fun getMostFrequentWords(records: List<Record>): List<Pair<String, Int>> {
        val words = records.mapNotNull { it.content?.joinedText }
            .flatMap { text ->
                val result = mutableListOf<String>()

                val splitBySpaces = text.split("\\p{Space}+".toRegex())
                result.addAll(
                    splitBySpaces.map {
                        // strip non-letter/digit characters from both ends
                        var start = 0
                        var end = it.length - 1
                        var notLetterInStart = true

                        // Example "...ok!!": start advances to 3, then end retreats to 4, giving
                        // "ok". A token with no letters or digits ends with start past end and
                        // becomes empty, which the length filter drops.
                        while (start <= end) {
                            val char = it[if (notLetterInStart) start else end]
                            val isLetterOrDigit = char.isLetterOrDigit()
                            if (notLetterInStart) {
                                if (isLetterOrDigit) notLetterInStart = false else start++
                            } else {
                                if (isLetterOrDigit) break else end--
                            }
                        }

                        it.substring(start, end + 1)
                    })
                return@flatMap result
            }
            .filter { word ->
                word.length >= 3 &&
                        !filterWords.contains(
                            word.lowercase()
                        )
            }

        val mostFrequentWordMap =
            mutableMapOf<String, MutableMap<String, Int>>()
        words.forEach { word ->
            val lowerCaseWord = word.lowercase()
            // The seed entry of 0 is incremented on the next line, so the first spelling starts at
            // 1.
            val wordCounters = mostFrequentWordMap.getOrPut(lowerCaseWord) { mutableMapOf(word to 0) }
            wordCounters[word] = (wordCounters[word] ?: 0) + 1
        }

        val mostFrequentWords = mostFrequentWordMap
            .mapNotNull { (_, words) ->
                val mostFrequentWord = words.maxByOrNull { it.value }?.key
                val count = words.values.sum()
                if (!mostFrequentWord.isNullOrBlank()) {
                    mostFrequentWord to count
                } else {
                    null
                }
            }
            .sortedByDescending { it.second }
            .take(3)

        Timber.d(
            "MOST_FREQUENT_WORDS: ${mostFrequentWords.joinToString(
                separator = ", ",
                prefix = "[",
                postfix = "]"
            ) {
                "${it.first}:${it.second}"
            }}"
        )

        return mostFrequentWords
    }

    /**
     * Component order matters, because callers destructure it positionally into the four week
     * bounds.
     */
    data class LastWeekThisWeekDateTimes(
        val lastWeekStart: DateTime,
        val lastWeekEnd: DateTime,
        val thisWeekStart: DateTime,
        val thisWeekEnd: DateTime,
    )

    /**
     * Calendar weekdays (1 = Sunday) share date4j's numbering. Example: Wednesday (4) in a
     * Monday-first locale (2) gives (4 - 2 + 7) % 7 = 2 days back. The + 7 keeps Sunday
     * non-negative: (1 - 2 + 7) % 7 = 6.
     */
    private fun getLastWeekThisWeekDateTimes(): LastWeekThisWeekDateTimes {
        val firstDayOfWeek = Calendar.getInstance(Locale.getDefault()).firstDayOfWeek
        val today = dateTimeTodayLocal()
        val firstDayThisWeek = today.minusDays((today.weekDay - firstDayOfWeek + 7) % 7).startOfDay
        val lastDayThisWeek = firstDayThisWeek.plusDays(6)
        val lastDayLastWeek = firstDayThisWeek.minusDays(1)
        val firstDayLastWeek = lastDayLastWeek.minusDays(6)
        return LastWeekThisWeekDateTimes(
            firstDayLastWeek,
            lastDayLastWeek,
            firstDayThisWeek,
            lastDayThisWeek
        )
    }

    /**
     * Whitespace-separated chunks become one pattern, e.g. "good day" becomes "%good%day%"; with
     * SQL LIKE matching, that finds content containing the chunks in that order.
     */
    fun searchTimelineRecords(text: String): LiveData<List<RecordWithAttachments>> {
        val chunks = normalize(text.trim()).split("\\s+".toRegex())
        val filter = chunks.joinToString(separator = "%", prefix = "%", postfix = "%")
        Timber.d("Filter: $filter")
        return recordsStorage.observeTimelineRecordsWithContentText(filter)
    }

    suspend fun findRecordWithNearestDate(date: DateTime): Record? {
        return recordsStorage.findRecordWithNearestDate(date)
    }

    /**
     * Moves the blocking storage and subscription reads off the caller's thread.
     */
    suspend fun getDisabledSections() = withContext(Dispatchers.IO) {
        getDisabledSectionsBlocking()
    }

    /**
     * Non-subscribers always get premiumSections. Subscribers get their stored list plus
     * USER_QUESTION when its title is blank, unless checkUserQuestionBlank is false.
     */
    fun getDisabledSectionsBlocking(checkUserQuestionBlank: Boolean = true): List<RecordSectionItemType> {
        val hasActiveSubscription = subscriptionManager.hasActiveSubscription()
        return if (hasActiveSubscription) {
            val sections = userStorage.disabledRecordSections.toMutableList()
            if (checkUserQuestionBlank && !sections.contains(RecordSectionItemType.USER_QUESTION)) {
                val userQuestionTitle = userStorage.userQuestionTitle
                if (userQuestionTitle.isNullOrBlank()) {
                    sections.add(RecordSectionItemType.USER_QUESTION)
                }
            }
            sections
        } else premiumSections
    }

    /**
     * Without an active subscription, the requested list is ignored and premiumSections is stored
     * instead.
     */
    suspend fun setDisabledSections(items: List<RecordSectionItemType>) {
        withContext(Dispatchers.IO) {
            val hasActiveSubscription = subscriptionManager.hasActiveSubscription()
            if (hasActiveSubscription) {
                userStorage.disabledRecordSections = items
            } else {
                userStorage.disabledRecordSections = premiumSections
            }
        }
    }

    fun observeRecordMood(recordUuid: UUID, isMorning: Boolean): LiveData<Int?> {
        return if (isMorning) recordsStorage.observeRecordMorningMood(recordUuid)
        else recordsStorage.observeRecordEveningMood(recordUuid)
    }

    /**
     * Launches on a new IO scope that belongs to no lifecycle, so the caller gets no completion or
     * error signal.
     */
    fun updateRecordMood(recordUuid: UUID, isMorning: Boolean, mood: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            if (isMorning) recordsStorage.updateMorningMood(
                recordUuid,
                mood
            )
            else recordsStorage.updateEveningMood(
                recordUuid,
                mood
            )
        }
    }

    /**
     * Without an active subscription, mood is always reported as enabled; only subscribers' stored
     * preferences can turn it off.
     */
    fun isMoodEnabled(): Boolean =
        if (subscriptionManager.hasActiveSubscription()) UserPreferencesJsonHelper.isMoodEnabled(
            userStorage.userPreferences
        ) else true
}
