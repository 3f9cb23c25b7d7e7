/*
 * Insight item holding four Int streak figures: current and next achievement, current streak and
 * record.
 */
package com.lordarex.zenvotia3.ui.insights.data

data class StreakAchievementsInsightItem(
    val currentStreakAchievement: Int,
    val nextStreakAchievement: Int,
    val currentStreak: Int,
    val recordStreak: Int
) : InsightItem
