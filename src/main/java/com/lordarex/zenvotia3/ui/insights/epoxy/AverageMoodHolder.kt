/*
 * Caches the child views of one average-mood insight row for AverageMoodInsightModel, which styles
 * last week's and this week's halves. bindView binds the row through the generated
 * ItemInsightAverageMoodBinding and copies each child into a lateinit field, so reading any field
 * before bindView runs throws UninitializedPropertyAccessException.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.lordarex.zenvotia3.databinding.ItemInsightAverageMoodBinding

class AverageMoodHolder : EpoxyHolder() {
    lateinit var lastWeekLayout: LinearLayout
    lateinit var thisWeekLayout: LinearLayout
    lateinit var lastWeekMoodFace: ImageView
    lateinit var lastWeekMoodCircle: View
    lateinit var thisWeekMoodFace: ImageView
    lateinit var thisWeekMoodCircle: View
    lateinit var lastWeekMoodSubtitle: TextView
    lateinit var thisWeekMoodSubtitle: TextView
    /**
     * Epoxy calls this when the holder's view is created, before any model bind reads these
     * fields.
     */
    override fun bindView(itemView: View) {
        val binding = ItemInsightAverageMoodBinding.bind(itemView)
        lastWeekLayout = binding.lastWeekLinear
        thisWeekLayout = binding.thisWeekLinear
        lastWeekMoodFace = binding.lastWeekMoodFace
        lastWeekMoodCircle = binding.lastWeekMoodCircle
        thisWeekMoodFace = binding.thisWeekMoodFace
        thisWeekMoodCircle = binding.thisWeekMoodCircle
        lastWeekMoodSubtitle = binding.lastWeekMoodText
        thisWeekMoodSubtitle = binding.thisWeekMoodText
    }
}
