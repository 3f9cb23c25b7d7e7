/*
 * Insight item holding a list of words, each paired with an Int.
 */
package com.lordarex.zenvotia3.ui.insights.data

data class MostFrequentWordsInsightItem(
    val words: List<Pair<String, Int>>
) : InsightItem
