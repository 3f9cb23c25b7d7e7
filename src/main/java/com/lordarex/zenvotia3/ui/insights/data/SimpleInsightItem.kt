package com.lordarex.zenvotia3.ui.insights.data

/**
 * Insight with a value, an optional title, an optional text and an optional progress.
 */
data class SimpleInsightItem(
    val value: String,
    val title: String? = null,
    val titleRes: Int? = null,
    val text: String? = null,
    val textRes: Int? = null,
    val progress: Float? = null
) : InsightItem
