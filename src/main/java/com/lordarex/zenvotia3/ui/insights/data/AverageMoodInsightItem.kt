/*
 * Insight item holding last week's and this week's mood; either may be null.
 */
package com.lordarex.zenvotia3.ui.insights.data

data class AverageMoodInsightItem(
    val lastWeekMood: Int?,
    val thisWeekMood: Int?
) : InsightItem
