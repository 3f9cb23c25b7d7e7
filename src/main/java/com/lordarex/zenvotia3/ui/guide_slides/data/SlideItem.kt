/*
 * Defines the contract shared by text, image and video slides, plus enums that convert a
 * GuideSlide's alignment and end-of-play settings. SlideItem extends Serializable, so every
 * implementation is Serializable too.
 */
package com.lordarex.zenvotia3.ui.guide_slides.data

import com.lordarex.zenvotia3.model.GuideSlide
import com.lordarex.zenvotia3.service.guides.response.SlideEndOfPlayType
import java.io.Serializable

interface SlideItem : Serializable {
    val blurHashString: String
    val accessibilityLabel: String?
    val accessibilityLabelAudio: String?
    val accessibilityLabelImage: String?
    val guideTitle: String?

    fun isPlayableSlide(): Boolean {
        // Each slide kind is checked against its own media field: text and image slides need a
        // non-blank audioUrl, and video slides a non-blank videoUrl. Any other implementation
        // returns false.
        return when (this) {
            is TextSlideItem -> audioUrl.isNullOrBlank() == false
            is ImageSlideItem -> audioUrl.isNullOrBlank() == false
            is VideoSlideItem -> videoUrl.isBlank() == false
            else -> false
        }
    }

    enum class TextAlignment {
        LEFT, CENTER;

        companion object {
            /**
             * Matching is exact and case-sensitive, so a value such as "Left" gives null rather
             * than a default alignment.
             */
            fun fromGuideSlide(guideSlide: GuideSlide): TextAlignment? {
                return when (guideSlide.textAlignment) {
                    "left" -> LEFT
                    "center" -> CENTER
                    else -> null
                }
            }
        }
    }

    enum class EndOfPlay {
        LOOP, CONTINUE, NOTHING;

        companion object {
            fun fromGuideSlide(guideSlide: GuideSlide): EndOfPlay {
                // Any value other than LOOP or CONTINUE maps to NOTHING, so playback then neither
                // loops nor advances.
                return when (guideSlide.endOfPlay) {
                    SlideEndOfPlayType.LOOP -> LOOP
                    SlideEndOfPlayType.CONTINUE -> CONTINUE
                    else -> NOTHING
                }
            }
        }
    }
}
