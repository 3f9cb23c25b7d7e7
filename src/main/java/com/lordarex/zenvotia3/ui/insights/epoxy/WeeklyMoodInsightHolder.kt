/*
 * Holds the weekly mood card's combined chart and blank slate view, taken from the generated
 * binding. The blank slate is a nested binding, so its root view is stored.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.github.mikephil.charting.charts.CombinedChart
import com.lordarex.zenvotia3.databinding.ItemInsightWeeklyMoodBinding

class WeeklyMoodInsightHolder : EpoxyHolder() {
    lateinit var weeklyMoodChart: CombinedChart
    lateinit var blankSlate: View

    override fun bindView(itemView: View) = with(ItemInsightWeeklyMoodBinding.bind(itemView)) {
        this@WeeklyMoodInsightHolder.weeklyMoodChart = this.weeklyMoodChart
        this@WeeklyMoodInsightHolder.blankSlate = this.blankSlate.root
        Unit
    }
}
