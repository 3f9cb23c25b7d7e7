/*
 * Provides the horizontal Epoxy carousel for the featured guides row, with its own layout manager
 * and no snap helper.
 */
package com.lordarex.zenvotia3.ui.guides.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

class FeaturedGuidesCarousel :
    Carousel {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        initView()
    }

    /**
     * Horizontal and not reversed, so the first model sits at the start edge and items scroll
     * sideways.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    /**
     * Runs from every constructor and performs no setup.
     */
    private fun initView() {}

    // No snapping for this carousel
    override fun getSnapHelperFactory(): SnapHelperFactory? {
        return null
    }
}
