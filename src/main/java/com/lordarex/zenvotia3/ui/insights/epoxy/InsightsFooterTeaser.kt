/*
 * Draws a fixed, illustrative line chart as a teaser: each bind sets a fading gradient fill and a
 * vertical scale and animates six hard-coded points, so the chart shows no user data.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy

import android.graphics.Color

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.db.williamchart.data.Scale

@EpoxyModelClass
abstract class InsightsFooterTeaser : EpoxyModelWithHolder<InsightsFooterTeaserHolder>() {
    override fun bind(holder: InsightsFooterTeaserHolder) {
        holder.chart.apply {
            gradientFillColors = intArrayOf(
                Color.parseColor("#26FFBC2D"),
                Color.parseColor("#00FFBC2D")
            )
            // Starting at zero and topping out at 3.5 leaves headroom above the highest sample
            // point, 2.9.
            scale = Scale(0.0f, 3.5f)
            animate(
                listOf(
                    "1" to 2.3f,
                    "2" to 2.7f,
                    "3" to 2.5f,
                    "4" to 2.8f,
                    "5" to 2.7f,
                    "6" to 2.9f,
                )
            )
        }
    }
}
