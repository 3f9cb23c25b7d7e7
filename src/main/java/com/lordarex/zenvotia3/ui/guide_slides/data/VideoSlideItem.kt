package com.lordarex.zenvotia3.ui.guide_slides.data

/**
 * Only videoUrl, blurHash and endOfPlay are required; title and the three accessibility labels
 * default to null, and the getters return them unchanged.
 */
data class VideoSlideItem(
    val title: String? = null,
    val videoUrl: String,
    val blurHash: String,
    val endOfPlay: SlideItem.EndOfPlay,
    val accessibility: String? = null,
    val accessibilityAudio: String? = null,
    val accessibilityImage: String? = null,
) : SlideItem {

    override fun getBlurHashString(): String {
        return blurHash
    }

    override fun getAccessibilityLabel(): String? {
        return accessibility
    }

    override fun getAccessibilityLabelAudio(): String? {
        return accessibilityAudio
    }

    override fun getAccessibilityLabelImage(): String? {
        return accessibilityImage
    }

    override fun getGuideTitle(): String? {
        return title
    }
}
