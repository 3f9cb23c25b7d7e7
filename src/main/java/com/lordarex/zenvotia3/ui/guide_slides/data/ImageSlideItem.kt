/*
 * Holds one image slide with an optional title, audio and accessibility texts, and returns its own
 * fields unchanged through the SlideItem properties.
 */
package com.lordarex.zenvotia3.ui.guide_slides.data

/**
 * imageUrl, blurHash and endOfPlay must be given; a non-blank audioUrl makes isPlayableSlide
 * return true for this slide.
 */
data class ImageSlideItem(
    val title: String? = null,
    val imageUrl: String,
    val blurHash: String,
    val accessibility: String? = null,
    val accessibilityAudio: String? = null,
    val accessibilityImage: String? = null,
    val audioUrl: String? = null,
    val endOfPlay: SlideItem.EndOfPlay
) : SlideItem {
    override val blurHashString: String
        get() {
            return blurHash
        }

    override val accessibilityLabel: String?
        get() {
            return accessibility
        }

    override val accessibilityLabelAudio: String?
        get() {
            return accessibilityAudio
        }

    override val accessibilityLabelImage: String?
        get() {
            return accessibilityImage
        }

    override val guideTitle: String?
        get() {
            return title
        }
}
