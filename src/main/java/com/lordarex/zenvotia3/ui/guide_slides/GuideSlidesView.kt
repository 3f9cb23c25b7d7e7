/*
 * Declares the screen contract for a guide slideshow: the presenter side pushes loaded slides, the
 * background blur hash, media control state, playback position and the network indicator through
 * it, and asks it to toggle playback or advance.
 */
package com.lordarex.zenvotia3.ui.guide_slides

import com.lordarex.zenvotia3.ui.BaseActivityView
import com.lordarex.zenvotia3.ui.guide_slides.data.SlideItem

interface GuideSlidesView : BaseActivityView {
    fun onSlidesLoaded(guideTitle: String?, slides: List<SlideItem>)
    fun setBlurHash(blurHash: String)
    fun setMediaControlsVisible(isVisible: Boolean)
    fun setMediaButtonState(mediaState: MediaButtonState)
    fun setNetworkOffIndicatorVisible(isVisible: Boolean)
    fun setMediaPosition(progress: Float)
    fun toggleMediaPlayback()
    fun scrollToNextSlide()
    fun onAccessibilityEvent(accessibilityLabel: String)

    /**
     * States the media button can show, including a separate buffering state and an ended state.
     */
    enum class MediaButtonState {
        PLAY,
        PAUSE,
        BUFFERING,
        ENDED
    }
}
