/*
 * Supplies an Epoxy carousel whose children are laid out in a vertical grid of two columns instead
 * of the default single scrolling row.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.Carousel

class InsightsCarousel(context: Context) : Carousel(context) {
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
    }
}
