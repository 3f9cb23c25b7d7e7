/*
 * Drives one guide slide: init stores the slide and its origin, and loadData must follow it, once
 * the view is attached, to push that slide's media, text and background into the view. loadData
 * picks what to show from the slide's runtime subtype. For playable slides it also subscribes two
 * debounced buses, tied to the view lifecycle, that turn playback start and end into analytics
 * calls. The view reports playback through onPlaybackStarted and onPlaybackEnded, which emit into
 * those buses. onPlaybackEnded also either advances to the next slide or marks the media as ended.
 */
package com.lordarex.zenvotia3.ui.guide_slides.slides

import android.graphics.Color
import com.lordarex.zenvotia3.bus.Bus
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.ui.guide_slides.GuideSlidesPresenter
import com.lordarex.zenvotia3.ui.guide_slides.GuideSlidesView
import com.lordarex.zenvotia3.ui.guide_slides.data.ImageSlideItem
import com.lordarex.zenvotia3.ui.guide_slides.data.SlideItem
import com.lordarex.zenvotia3.ui.guide_slides.data.TextSlideItem
import com.lordarex.zenvotia3.ui.guide_slides.data.VideoSlideItem
import com.lordarex.zenvotia3.utils.debounce
import javax.inject.Inject

class GuideSlidePresenter<T: SlideItem>
@Inject constructor(
    private val analyticsManager: AnalyticsManager
) : BaseFragmentPresenter<GuideSlideView>() {
    private var slide: T? = null
    private var origin: GuideSlidesPresenter.GuideOrigin = GuideSlidesPresenter.GuideOrigin.LIST

    /**
     * Must run before loadData; until then slide is null and loadData shows nothing.
     */
    fun init(slide: T, origin: GuideSlidesPresenter.GuideOrigin) {
        this.slide = slide
        this.origin = origin
    }

    fun loadData() {
        val s = slide

        // Does nothing for a null slide or a null blurHashString, so every branch below may call
        // it without checks.
        fun setBackgroundBlurHash() {
            if (s != null) {
                val blurHash = s.blurHashString
                if (blurHash != null) {
                    view?.setBackgroundBlurHash(blurHash)
                }
            }
        }

        // A null slide falls to else, where the helper does nothing.
        when (s) {
            is ImageSlideItem -> {
                if (!s.audioUrl.isNullOrBlank()) {
                    view?.setAudioSource(s.audioUrl, s.endOfPlay)
                }
                view?.setImage(s.imageUrl)
                setBackgroundBlurHash()
            }
            is TextSlideItem -> {
                if (!s.audioUrl.isNullOrBlank()) {
                    view?.setAudioSource(s.audioUrl, s.endOfPlay)
                }
                if (!s.text.isNullOrBlank()) {
                    view?.setText(s.text, s.textAlignment)
                }
                // Image URL wins over background colour, and the blur hash is the fallback: a
                // blank imageUrl with backgroundColor "#FF0000" only sets that colour, and
                // Color.parseColor throws IllegalArgumentException on an unparsable colour string.
                if (!s.imageUrl.isNullOrBlank()) {
                    view?.setImage(s.imageUrl)
                } else if (!s.backgroundColor.isNullOrBlank()) {
                    view?.setBackgroundColor(Color.parseColor(s.backgroundColor))
                } else {
                    view?.setImageBlurHash(s.blurHash)
                }
                // A solid background colour replaces the blurred background, so the blur is
                // applied only when no colour is given.
                if (s.backgroundColor.isNullOrBlank()) {
                    setBackgroundBlurHash()
                }
            }
            is VideoSlideItem -> {
                view?.setVideoSource(s.videoUrl, s.endOfPlay)
                view?.setImageBlurHash(s.blurHash)
                setBackgroundBlurHash()
            }
            else -> setBackgroundBlurHash()
        }

        if (s != null) {
            view?.setAccessibilityLabel(s.accessibilityLabel, s.accessibilityLabelImage, s.accessibilityLabelAudio)
            
            // Observers are bound to the view lifecycle owner, so they stop delivering once the
            // fragment's view is destroyed.
            if (s.isPlayableSlide()) {
                onPlaybackStartedEvent
                        .debounce(1000L)
                        .observe(getViewLifecycleOwner()) { 
                            // The Bus is built with null, and the null check keeps a null value
                            // from being logged as a start.
                            it?.let { _ ->
                                s.guideTitle?.let {
                                    analyticsManager.logGuideAudioPlaybackStart(it, origin)
                                }
                            } 
                        }

                onPlaybackEndedEvent
                        .debounce(1000L)
                        .observe(getViewLifecycleOwner()) {
                            it?.let { details ->
                                analyticsManager.logGuideAudioPlaybackComplete(details.first, details.second)
                            }
                        }
            }
        }
    }

    fun onPlaybackStarted() {
        onPlaybackStartedEvent.emit(Unit)
    }

    private val onPlaybackStartedEvent = object : Bus<Unit>(null) {
        override val logName = "onPlaybackStarted"
    }

    /**
     * Text slides match no branch here, so they neither advance nor change the media button; only
     * the analytics emit below applies to them.
     */
    fun onPlaybackEnded(elapsedTime: Double) {
        when (val s = slide) {
            is ImageSlideItem -> {
                if (s.endOfPlay == SlideItem.EndOfPlay.CONTINUE) {
                    view?.scrollToNextSlide()
                } else {
                    view?.setMediaButtonState(GuideSlidesView.MediaButtonState.ENDED)
                }
            }
            is VideoSlideItem -> {
                if (s.endOfPlay == SlideItem.EndOfPlay.CONTINUE) {
                    view?.scrollToNextSlide()
                } else {
                    view?.setMediaButtonState(GuideSlidesView.MediaButtonState.ENDED)
                }
            }
        }
        // Emits for any slide type that has a guideTitle, pairing it with elapsedTime for
        // logGuideAudioPlaybackComplete.
        slide?.let { slideItem ->
            slideItem.guideTitle?.let { guideTitle ->
                onPlaybackEndedEvent.emit((guideTitle to elapsedTime))
            }
        }
    }

    private val onPlaybackEndedEvent = object : Bus<Pair<String, Double>>(null) {
        override val logName = "onPlaybackEnded"
    }
}
