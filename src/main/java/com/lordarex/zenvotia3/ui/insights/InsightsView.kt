/*
 * Callback through which the insights presenter delivers built insight items.
 */
package com.lordarex.zenvotia3.ui.insights

import com.lordarex.zenvotia3.ui.BaseFragmentView
import com.lordarex.zenvotia3.ui.insights.data.InsightItem

interface InsightsView : BaseFragmentView {
	fun onInsightsLoaded(insights: List<InsightItem>)
}
