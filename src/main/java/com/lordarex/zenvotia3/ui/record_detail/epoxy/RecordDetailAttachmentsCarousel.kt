/*
 * Horizontal carousel of playable attachments. Each constructor runs initView, which turns off
 * overscroll, click handling and child clipping, sets autoplay to one item at a time and starts
 * playback while the list is idle or being dragged. Snapping is switched off, and the layout
 * manager lays items out in non-reversed order.
 */
package com.lordarex.zenvotia3.ui.record_detail.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.arthurivanets.arvi.widget.PlayableItemsContainer
import com.lordarex.zenvotia3.ui.components.EpoxyAutoplayCarousel

/**
 * Carousel with autoplay support for showing the record's attachments horizontally.
 */
class RecordDetailAttachmentsCarousel: EpoxyAutoplayCarousel {

    constructor(context: Context): super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int): super(context, attributeSet, defStyle) {
        initView()
    }

    override fun getSnapHelperFactory(): Carousel.SnapHelperFactory?  {
        // Disable snapping
        return null
    }

    private fun initView() {
        overScrollMode = OVER_SCROLL_NEVER
        isClickable = false
        isFocusable = false
        // Removes any click listener so the container itself does not handle taps.
        setOnClickListener(null)
        setPlaybackTriggeringStates(
            PlayableItemsContainer.PlaybackTriggeringState.IDLING,
            PlayableItemsContainer.PlaybackTriggeringState.DRAGGING
        )
        setAutoplayMode(PlayableItemsContainer.AutoplayMode.ONE_AT_A_TIME)

        // With clipping off, children can draw into the padding and past the carousel's bounds.
        clipToPadding = false
        clipChildren = false
        clipToOutline = false
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }
}
