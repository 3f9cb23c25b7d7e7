/*
 * Holds the views of the mood-over-time insight item so the model can reach them after binding.
 * Epoxy calls bindView once per inflated item view, which looks up each view through the generated
 * view binding and stores it in a lateinit field, so no field may be read before that call.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.SwitchCompat

import com.airbnb.epoxy.EpoxyHolder
import com.github.mikephil.charting.charts.LineChart
import com.lordarex.zenvotia3.databinding.ItemInsightMoodOverTimeBinding

class MoodOverTimeInsightHolder : EpoxyHolder() {
    lateinit var contentLayout: FrameLayout
    lateinit var happyMoodEmoji: ImageView
    lateinit var normalMoodEmoji: ImageView
    lateinit var sadMoodEmoji: ImageView
    lateinit var moodOverTimeChart: LineChart
    lateinit var moodSwitch: SwitchCompat
    lateinit var switchIcons: LinearLayout
    lateinit var blankSlate: View

    override fun bindView(itemView: View) {
        val binding = ItemInsightMoodOverTimeBinding.bind(itemView)
        contentLayout = binding.contentLayout
        happyMoodEmoji = binding.happyMood
        normalMoodEmoji = binding.normalMood
        sadMoodEmoji = binding.sadMood
        moodOverTimeChart = binding.moodOverTime
        moodSwitch = binding.moodSwitch
        switchIcons = binding.switchIconsView
        // Keeps the root of the included blank-slate layout, which the model shows only when there
        // is no chart data.
        blankSlate = binding.blankSlate.root
    }
}
