package com.lordarex.zenvotia3.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel
import kotlin.math.ceil

/**
 * Horizontal carousel of Epoxy models whose Playable holders autoplay like those of
 * EpoxyAutoplayRecyclerView. Padding, item spacing and the number of views on screen are set by
 * the generated carousel models.
 */
open class EpoxyAutoplayCarousel : EpoxyAutoplayRecyclerView {

    private var numViewsToShowOnScreen = 0f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        getSnapHelperFactory()?.buildSnapHelper(context)?.attachToRecyclerView(this)
    }

    /**
     * Snaps to the nearest item by default; a null factory turns snapping off.
     */
    protected open fun getSnapHelperFactory(): Carousel.SnapHelperFactory? = object : Carousel.SnapHelperFactory() {
        override fun buildSnapHelper(context: Context): SnapHelper = LinearSnapHelper()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    /**
     * A fractional count lets the next item peek in: 1.2 shows one whole item and a fifth of the
     * next. 0 leaves the item widths as their layouts give them.
     */
    fun setNumViewsToShowOnScreen(viewCount: Float) {
        numViewsToShowOnScreen = viewCount
        setInitialPrefetchItemCount(ceil(viewCount).toInt())
    }

    fun setInitialPrefetchItemCount(numItemsToPrefetch: Int) {
        (layoutManager as? LinearLayoutManager)?.initialPrefetchItemCount = numItemsToPrefetch
    }

    override fun onChildAttachedToWindow(child: View) {
        if (numViewsToShowOnScreen > 0) {
            val totalWidth = if (width > 0) width else (parent as? View)?.width ?: 0
            val spacing = spacingDecorator.pxBetweenItems * (ceil(numViewsToShowOnScreen).toInt() - 1)
            child.layoutParams.width =
                ((totalWidth - paddingLeft - paddingRight - spacing) / numViewsToShowOnScreen).toInt()
        }
        super.onChildAttachedToWindow(child)
    }

    /**
     * The same value pads all four sides and spaces the items.
     */
    fun setPaddingDp(paddingDp: Int) {
        val px = dpToPx(paddingDp)
        setPadding(px, px, px, px)
        setItemSpacingPx(px)
    }

    fun setPaddingRes(@DimenRes paddingRes: Int) {
        val px = resToPx(paddingRes)
        setPadding(px, px, px, px)
        setItemSpacingPx(px)
    }

    fun setPadding(padding: Padding?) {
        if (padding == null) {
            setPaddingDp(0)
            return
        }
        val toPx: (Int) -> Int = if (padding.isResource) ::resToPx else ::dpToPx
        setPadding(toPx(padding.left), toPx(padding.top), toPx(padding.right), toPx(padding.bottom))
        setItemSpacingPx(toPx(padding.itemSpacing))
    }

    /**
     * Padding of the carousel and the space between its items, in dp or as dimension resources.
     */
    data class Padding(
        val left: Int,
        val top: Int,
        val right: Int,
        val bottom: Int,
        val itemSpacing: Int,
        val isResource: Boolean = false
    ) {
        companion object {
            @JvmStatic
            fun dp(left: Int, top: Int, right: Int, bottom: Int, itemSpacing: Int) =
                Padding(left, top, right, bottom, itemSpacing)

            @JvmStatic
            fun resource(
                @DimenRes left: Int, @DimenRes top: Int, @DimenRes right: Int, @DimenRes bottom: Int,
                @DimenRes itemSpacing: Int
            ) = Padding(left, top, right, bottom, itemSpacing, true)
        }
    }
}
