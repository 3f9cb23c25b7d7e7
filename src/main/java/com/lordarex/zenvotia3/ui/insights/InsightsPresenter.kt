/*
 * Builds the insights screen from journal statistics. loadData subscribes statsObserver to the
 * records manager's stats LiveData under the view's lifecycle. Each stats update looks up the
 * latest record on the IO dispatcher and stores its date in latestRecordDate. On the first update
 * it also posts that month's calendar days to monthlyStatsLiveData. It then converts the stats
 * into insight items on the main thread and hands them to the view. Scrolling the calendar posts
 * other months' data to the same LiveData.
 */
package com.lordarex.zenvotia3.ui.insights

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.managers.records.RecordsManager
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.model.Stats
import com.lordarex.zenvotia3.storage.records.RecordsStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.ui.insights.data.AverageMoodInsightItem
import com.lordarex.zenvotia3.ui.insights.data.CalendarInsightItem
import com.lordarex.zenvotia3.ui.insights.data.InsightItem
import com.lordarex.zenvotia3.ui.insights.data.JournalCalendarDay
import com.lordarex.zenvotia3.ui.insights.data.MoodOverTimeInsightItem
import com.lordarex.zenvotia3.ui.insights.data.MostFrequentWordsInsightItem
import com.lordarex.zenvotia3.ui.insights.data.SimpleInsightItem
import com.lordarex.zenvotia3.ui.insights.data.StreakAchievementsInsightItem
import com.lordarex.zenvotia3.ui.insights.data.WeeklyMoodInsightItem
import com.lordarex.zenvotia3.utils.dateTimeTodayLocal
import com.lordarex.zenvotia3.utils.toLocalDate
import hirondelle.date4j.DateTime
import java.time.LocalDate
import java.time.Period
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InsightsPresenter @Inject constructor(
	internal val recordsStorage: RecordsStorage,
	private val recordsManager: RecordsManager,
	@LanguageContext private val langContext: Context,
	private val subscriptionManager: SubscriptionManager
) : BaseFragmentPresenter<InsightsView>() {

	/**
	 * Shared with every CalendarInsightItem, which receives each posted pair of month and its
	 * days; written from background coroutines via postValue.
	 */
	internal val monthlyStatsLiveData = MutableLiveData<Pair<DateTime, List<JournalCalendarDay>>>()
	/**
	 * Null until the first stats update finishes its storage lookup; that null check is what
	 * limits the initial month load to one update.
	 */
	internal var latestRecordDate: DateTime? = null

	private val statsLiveData: LiveData<Stats> = recordsManager.observeStats()
	private val statsObserver = Observer<Stats> { stats ->
		CoroutineScope(IO).launch {
			val latestRecord = recordsStorage.getLatestRecord()
			// With no records the calendar falls back to today's date.
			val latestRecordDate = latestRecord?.date ?: dateTimeTodayLocal()

			// the calendar month of the latest record is loaded only on the first stats update
			if (this@InsightsPresenter.latestRecordDate == null) {
				monthlyStatsLiveData.postValue(latestRecordDate to recordsManager.getMonthlyStats(latestRecordDate))
			}
			// Assigned before the main-thread switch below, so getInsights can dereference it with
			// !!.
			this@InsightsPresenter.latestRecordDate = latestRecordDate

			withContext(Main) {
				view?.onInsightsLoaded(stats.getInsights())
			}
		}
	}

	fun loadData() {
		// removeObservers clears every observer tied to the view's lifecycle owner, so repeated
		// loadData calls leave a single registration of statsObserver.
		if (statsLiveData.hasActiveObservers()) {
			statsLiveData.removeObservers(getViewLifecycleOwner())
		}
		statsLiveData.observe(getViewLifecycleOwner(), statsObserver)
	}

	/**
	 * Cards come first in fixed order: mood over time, average mood, weekly mood, frequent words,
	 * calendar, then the optional streak card. The simple insights are appended after them.
	 */
	internal fun Stats.getInsights(): List<InsightItem> {
		val moodOverTime = MoodOverTimeInsightItem(moodOverTimeChartData)
		val averageMood =
			AverageMoodInsightItem(averageMoodLastWeek, averageMoodThisWeek)
		val weeklyMood = WeeklyMoodInsightItem(weeklyMoodChartData)
		val mostFrequentWords = MostFrequentWordsInsightItem(mostFrequentWords)

		val calendar =
			CalendarInsightItem(latestRecordDate!!, monthlyStatsLiveData, journalStartDateTime ?: dateTimeTodayLocal())
		// The streak card appears only once the longest streak reaches 5; otherwise null drops it
		// from the result.
		val streakAchievement = if (longestStreak >= 5) StreakAchievementsInsightItem(
			currentStreakAchievement,
			nextStreakAchievement,
			currentStreak,
			longestStreak
		) else null

		val simpleInsights = listOfNotNull(
			SimpleInsightItem(
				"%.0f %%".format(recordsWithAttachmentPercentage * 100),
				textRes = R.string.insights_media_entries,
				progress = recordsWithAttachmentPercentage.toFloat()
			),
			SimpleInsightItem(
				lastYearEntries.toString(),
				titleRes = R.string.insights_last_year,
				textRes = R.string.insights_last_year_filled_out
			),
			SimpleInsightItem(
				totalEntries.toString(),
				titleRes = R.string.insights_total_entries,
				text = "$lastWeekEntries ${langContext.getString(R.string.insights_mood_last_week)}"
			),
			getJournalAgeInsight(journalStartDateTime)
		)

		return listOfNotNull(
			moodOverTime,
			averageMood,
			weeklyMood,
			mostFrequentWords,
			calendar,
			streakAchievement
		) + simpleInsights
	}

	/**
	 * Called from the calendar when the user changes month; the query runs on IO and the result
	 * reaches observers of monthlyStatsLiveData.
	 */
	fun onMonthScrolled(month: DateTime) {
		CoroutineScope(IO).launch {
			monthlyStatsLiveData.postValue(month to recordsManager.getMonthlyStats(month))
		}
	}

	private fun getJournalAgeInsight(journalStartDateTime: DateTime?): SimpleInsightItem {
		val today = LocalDate.now()
		val journalStartDate = journalStartDateTime?.toLocalDate() ?: today
		// The period is measured in local dates, so a journal started today gives zero years,
		// months and days.
		val period = Period.between(journalStartDate, today)

		val timeBreakdown = mutableListOf<String>()
		if (period.years > 0) {
			timeBreakdown.add(
				langContext.resources.getQuantityString(
					R.plurals.time_unit_year,
					period.years,
					period.years
				)
			)
		}
		if (period.months > 0) {
			timeBreakdown.add(
				langContext.resources.getQuantityString(
					R.plurals.time_unit_month,
					period.months,
					period.months
				)
			)
		}
		if (period.days > 0) {
			timeBreakdown.add(
				langContext.resources.getQuantityString(
					R.plurals.time_unit_day,
					period.days,
					period.days
				)
			)
		}
		// When no unit is positive, for example a journal started today, a day-unit string built
		// from period.days is still added, so the text is never empty.
		if (timeBreakdown.isEmpty()) {
			timeBreakdown.add(
				langContext.resources.getQuantityString(R.plurals.time_unit_day, period.days, period.days)
			)
		}

		// Approximates total days with 365-day years and 30-day months: 1 year, 2 months, 3 days
		// gives 365 + 60 + 3 = 428.
		val days = period.years * 365 + period.months * 30 + period.days
		return SimpleInsightItem(
			days.toString(),
			langContext.resources.getQuantityString(R.plurals.insights_journal_age_days, 365),
			text = timeBreakdown.joinToString(" ")
		)
	}

	fun checkUserSubscriptionGlobal(): Boolean {
		return subscriptionManager.hasActiveSubscription()
	}
}
