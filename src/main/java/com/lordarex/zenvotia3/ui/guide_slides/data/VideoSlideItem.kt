/*
 * Carries the data for one video slide and exposes it through the SlideItem interface. Each
 * override returns its matching constructor value unchanged, so code that reads SlideItem sees
 * blurHash, the three accessibility labels and the title as given.
 */
package com.lordarex.zenvotia3.ui.guide_slides.data

data class VideoSlideItem(
    val title: String? = null,
    val videoUrl: String,
    val blurHash: String,
    val endOfPlay: SlideItem.EndOfPlay,
    val accessibility: String? = null,
    val accessibilityAudio: String? = null,
    val accessibilityImage: String? = null,
) : SlideItem {

    override val blurHashString: String get() {
        return blurHash
    }

    override val accessibilityLabel: String? get() {
        return accessibility
    }

    override val accessibilityLabelAudio: String? get() {
        return accessibilityAudio
    }

    override val accessibilityLabelImage: String? get() {
        return accessibilityImage
    }

    override val guideTitle: String? get() {
        return title
    }
}
