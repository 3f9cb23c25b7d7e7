/*
 * Holds one text slide with an optional title, body, image, audio and background colour, plus its
 * alignment and end-of-play rule, and maps these onto the SlideItem properties.
 */
package com.lordarex.zenvotia3.ui.guide_slides.data

data class TextSlideItem(
    val title: String? = null,
    val audioUrl: String? = null,
    val text: String? = null,
    val imageUrl: String? = null,
    val blurHash: String,
    val endOfPlay: SlideItem.EndOfPlay,
    val accessibility: String? = null,
    val accessibilityAudio: String? = null,
    val textAlignment: SlideItem.TextAlignment,
    val backgroundColor: String? = null
) : SlideItem {
    override val blurHashString: String
        get() {
            return blurHash
        }

    // Falls back to the slide text when no explicit label is set
    override val accessibilityLabel: String?
        get() {
            return accessibility ?: text
        }

    override val accessibilityLabelAudio: String?
        get() {
            return accessibilityAudio
        }

    override val accessibilityLabelImage: String?
        get() {
            // Text slides never report an image label, even when imageUrl is set.
            return null
        }

    override val guideTitle: String?
        get() {
            return title
        }
}
