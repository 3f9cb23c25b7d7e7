/*
 * Carries per-day ChartDay data as one InsightItem for the insights screen.
 */
package com.lordarex.zenvotia3.ui.insights.data

data class WeeklyMoodInsightItem(
    val chartData: List<ChartDay>
) : InsightItem
