/*
 * Turns a list of insight items into Epoxy models for the insights screen, one model per supported
 * item, in list order. Callers pass the items, a tile size, a tile count and a month-scroll
 * callback through setData, and buildModels hands each item to a private insert function that
 * fills that model's builder. Model building and diffing both run on Epoxy's background handler,
 * so the injected locale has to be present before the first build, which the init block ensures.
 * Chart items have their series padded at both ends before reaching their models.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy

import android.util.Size

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.Typed4EpoxyController
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.ui.insights.data.AverageMoodInsightItem
import com.lordarex.zenvotia3.ui.insights.data.CalendarInsightItem
import com.lordarex.zenvotia3.ui.insights.data.ChartDay
import com.lordarex.zenvotia3.ui.insights.data.ChartMonth
import com.lordarex.zenvotia3.ui.insights.data.InsightItem
import com.lordarex.zenvotia3.ui.insights.data.MoodOverTimeInsightItem
import com.lordarex.zenvotia3.ui.insights.data.MostFrequentWordsInsightItem
import com.lordarex.zenvotia3.ui.insights.data.SimpleInsightItem
import com.lordarex.zenvotia3.ui.insights.data.StreakAchievementsInsightItem
import com.lordarex.zenvotia3.ui.insights.data.WeeklyMoodInsightItem

import hirondelle.date4j.DateTime

import java.util.Locale

import javax.inject.Inject

/**
 * Passing the async background handler for both arguments moves model building and diffing off the
 * main thread, so buildModels must not touch views.
 */
class InsightsController : Typed4EpoxyController<List<InsightItem>, Size, Int, ((DateTime) -> Unit)>(
    EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {
    /**
     * Filled by the injection in init and forwarded only to the calendar model.
     */
    @Inject
    lateinit var locale: Locale

    /**
     * Injection runs inside the constructor, so App.component must already exist when the
     * controller is created.
     */
    init {
        App.component.inject(this)
    }

    override fun buildModels(
        insights: List<InsightItem>,
        tileSize: Size,
        numTiles: Int,
        onMonthScrolledListener: (DateTime) -> Unit
    ) {
        // Items of any type not matched below produce no model, and the order of the list sets the
        // order of the cards.
        insights.forEach { insight ->
            when (insight) {
                is MostFrequentWordsInsightItem -> insertMostFrequentWords(insight, tileSize)
                is SimpleInsightItem -> insertSimpleInsight(insight, tileSize)
                is AverageMoodInsightItem -> insertAverageMoodInsight(insight)
                is StreakAchievementsInsightItem -> insertStreakAchievements(insight)
                is MoodOverTimeInsightItem -> insertMoodOverTimeInsight(insight)
                is WeeklyMoodInsightItem -> insertWeeklyMoodInsight(insight)
                is CalendarInsightItem -> insertCalendarInsight(insight, onMonthScrolledListener)
            }
        }
    }

    private fun insertCalendarInsight(
        insight: CalendarInsightItem,
        onMonthScrolledListener: (DateTime) -> Unit
    ) {
        calendarInsight {
            id("calendar")
            startDate(insight.journalStartDate)
            selectedMonth(insight.selectedMonth)
            calendarData(insight.calendarData)
            onMonthScrolled(onMonthScrolledListener)
            locale(this@InsightsController.locale)
            // A fixed span of 2, unlike the cards that return totalSpanSize; the two give the same
            // width only when the grid has two spans.
            spanSizeOverride { _, _, _ -> 2 }
        }
    }

    private fun insertMoodOverTimeInsight(insight: MoodOverTimeInsightItem) {
        moodOverTimeInsight {
            id("mood_over_time")
            // An empty series skips the padding and is passed as an empty list, since first() and
            // last() would throw on it.
            if (insight.chartData.isNotEmpty()) {
                val first = insight.chartData.first()
                val last = insight.chartData.last()

                // Pad the series with unlabeled copies of the first and last months
                val firstRealData = ChartMonth(
                    "",
                    first.morningMood,
                    first.eveningMood
                )
                val lastRealData = ChartMonth(
                    "",
                    last.morningMood,
                    last.eveningMood
                )
                // For months [A, B, C] this yields [A', A', A, B, C, C'], six points where A' and
                // C' carry the moods of A and C under blank labels.
                val realData = listOf(firstRealData, firstRealData) +
                        insight.chartData + listOf(lastRealData)
                chartData(realData)
            } else {
                val realData = emptyList<ChartMonth>()
                chartData(realData)
            }
            // Returning totalSpanSize makes the card fill a whole row whatever the grid's span
            // count.
            spanSizeOverride { totalSpanSize, _, _ -> totalSpanSize }
        }
    }

    private fun insertWeeklyMoodInsight(insight: WeeklyMoodInsightItem) {
        weeklyMoodInsight {
            id("weekly_mood")
            if (insight.chartData.isNotEmpty()) {
                val first = insight.chartData.first()
                val last = insight.chartData.last()

                // Pad the series with unlabeled, scaled-down copies of the first and last days
                val firstRealData = listOf(
                    ChartDay(
                        "",
                        first.mood * 0.9
                    )
                )
                val lastRealData = ChartDay(
                    "",
                    last.mood * 0.9
                )
                // For days with moods [4.0, 5.0] the result is four points: a blank-labelled 3.6,
                // then 4.0 and 5.0, then a blank-labelled 4.5.
                val realData = firstRealData + insight.chartData + listOf(lastRealData)
                chartData(realData)
            } else {
                val realData = emptyList<ChartDay>()
                chartData(realData)
            }
            // Full-width, like the mood-over-time card.
            spanSizeOverride { totalSpanSize, _, _ -> totalSpanSize }
        }
    }

    private fun insertMostFrequentWords(
        insight: MostFrequentWordsInsightItem,
        tileSize: Size
    ) {
        mostFrequentWordsInsight {
            id("frequent_words")
            words(insight.words)
            tileSize(tileSize)
            // Fixed at 2 spans, the same as the calendar card.
            spanSizeOverride { _, _, _ -> 2 }
        }
    }

    private fun insertSimpleInsight(insight: SimpleInsightItem, tileSize: Size) {
        simpleInsight {
            // The id comes from the item's content rather than a constant, so tiles with different
            // values get different ids; the title fields play no part in it.
            id("${insight.value},${insight.text},${insight.textRes},${insight.progress}")
            // Title and text are each set both as a resource and as a string, leaving the model to
            // choose which to show.
            titleRes(insight.titleRes)
            titleStr(insight.title)
            textRes(insight.textRes)
            textStr(insight.text)
            value(insight.value)
            progress(insight.progress)
            tileSize(tileSize)
        }
    }

    private fun insertAverageMoodInsight(mood: AverageMoodInsightItem) {
        // When both weekly moods are null no card is added at all.
        if (mood.lastWeekMood != null || mood.thisWeekMood != null) {
            averageMoodInsight {
                // Kotlin writes a null as "null", so a null lastWeekMood with thisWeekMood 3 gives
                // the id "mood_null,3".
                id("mood_${mood.lastWeekMood},${mood.thisWeekMood}")
                lastWeekMood(mood.lastWeekMood)
                thisWeekMood(mood.thisWeekMood)
                spanSizeOverride { totalSpanSize, _, _ -> totalSpanSize }
            }
        }
    }

    private fun insertStreakAchievements(achievements: StreakAchievementsInsightItem) {
        streakAchievementsInsight {
            id("streak_achievements")
            currentStreak(achievements.currentStreak)
            recordStreak(achievements.recordStreak)
            currentStreakAchievement(achievements.currentStreakAchievement)
            nextStreakAchievement(achievements.nextStreakAchievement)
            spanSizeOverride { totalSpanSize, _, _ -> totalSpanSize }
        }
    }
}
