/*
 * Holds the footer teaser's line chart, found through view binding in bindView, which Epoxy calls
 * before the model's bind reads chart.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy

import android.view.View

import com.airbnb.epoxy.EpoxyHolder
import com.db.williamchart.view.LineChartView
import com.lordarex.zenvotia3.databinding.ItemInsightsFooterTeaserBinding

class InsightsFooterTeaserHolder : EpoxyHolder() {

    lateinit var chart: LineChartView

    override fun bindView(itemView: View) {
        val binding = ItemInsightsFooterTeaserBinding.bind(itemView)
        chart = binding.chart
    }

}
