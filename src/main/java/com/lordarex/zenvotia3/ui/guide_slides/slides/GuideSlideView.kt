/*
 * Lists the calls GuideSlidePresenter uses to render one slide and report its media state; each
 * slide fragment implements them.
 */
package com.lordarex.zenvotia3.ui.guide_slides.slides

import com.lordarex.zenvotia3.ui.BaseFragmentView
import com.lordarex.zenvotia3.ui.guide_slides.GuideSlidesView
import com.lordarex.zenvotia3.ui.guide_slides.data.SlideItem

interface GuideSlideView: BaseFragmentView {
    fun setImageBlurHash(hash: String)

    fun setImage(url: String)

    fun scrollToNextSlide()

    fun setAudioSource(url: String, endOfPlay: SlideItem.EndOfPlay)

    fun setVideoSource(url: String, endOfPlay: SlideItem.EndOfPlay)

    fun setText(text: String, textAlignment: SlideItem.TextAlignment)

    fun setBackgroundBlurHash(hash: String)

    /**
     * Takes a packed ARGB int, as Color.parseColor returns, not a colour string.
     */
    fun setBackgroundColor(colorInt: Int)

    /**
     * Any of the three labels may be null.
     */
    fun setAccessibilityLabel(label: String?, imageLabel: String?, audioLabel: String?)

    fun setMediaPlaybackError(isError: Boolean)

    fun setMediaButtonState(state: GuideSlidesView.MediaButtonState)

    fun setMediaProgress(progress: Float)

    fun toggleMediaPlayback()
}
