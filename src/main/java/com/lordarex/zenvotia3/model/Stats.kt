package com.lordarex.zenvotia3.model

import com.lordarex.zenvotia3.ui.insights.data.ChartDay
import com.lordarex.zenvotia3.ui.insights.data.ChartMonth
import hirondelle.date4j.DateTime

/*
This model is a memory representation of statistics related to journal records.
 */
data class Stats (

    // Journal data stats
    var totalEntries: Int = 0,
    var journalStartDateTime: DateTime? = null,
    var recordsWithAttachmentPercentage: Double = 0.0,

    // Mood stats
    var averageMoodLastWeek: Int? = null,
    var averageMoodThisWeek: Int? = null,

    // Streaks section
    var currentStreak : Int = 0,
    var longestStreak : Int = 0,
    var currentStreakAchievement : Int = 0,
    var nextStreakAchievement : Int = 0,

    var mostFrequentWords: List<Pair<String, Int>> = emptyList(),

    // Mood over time chart data
    var moodOverTimeChartData : List<ChartMonth> = emptyList(),

    // Weekly mood chart data
    var weeklyMoodChartData: List<ChartDay> = emptyList(),

    // Last week and last Year number of entries
    var lastWeekEntries: Int = 0,
    var lastYearEntries: Int = 0,

)
