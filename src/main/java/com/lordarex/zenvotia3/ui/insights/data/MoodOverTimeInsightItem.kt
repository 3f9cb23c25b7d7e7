/*
 * Insight item wrapping a list of ChartMonth points for a mood-over-time chart.
 */
package com.lordarex.zenvotia3.ui.insights.data

data class MoodOverTimeInsightItem(val chartData: List<ChartMonth>) : InsightItem
