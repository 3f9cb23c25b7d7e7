/*
 * Holds one guide slide whose fields map to JSON keys through Gson's SerializedName annotations,
 * pairing text, image, media, accessibility labels and display settings with the slide and
 * end-of-play type enums.
 */
package com.lordarex.zenvotia3.model

import com.google.gson.annotations.SerializedName
import com.lordarex.zenvotia3.service.guides.response.SlideEndOfPlayType
import com.lordarex.zenvotia3.service.guides.response.SlideType
import java.util.UUID
import kotlin.random.Random

/**
 * The uuid is the only parameter without a default, so every caller must supply it. The default id
 * seeds a fresh Random with the current millisecond time, so two slides built within the same
 * millisecond get the same id.
 */
data class GuideSlide(
    @SerializedName("id")
    var id: Int = Random(System.currentTimeMillis()).nextInt(),
    @SerializedName("uuid")
    var uuid: UUID,
    @SerializedName("type")
    val type: SlideType? = SlideType.TEXT,
    @SerializedName("text")
    val text: String? = "",
    @SerializedName("blurhash")
    val blurhash: String? = "",
    @SerializedName("image_url")
    val imageUrl: String? = "",
    @SerializedName("media_url")
    val mediaUrl: String? = "",
    @SerializedName("end_of_play")
    val endOfPlay: SlideEndOfPlayType? = null,
    @SerializedName("accessibility_label")
    val accessibilityLabel: String? = "",
    @SerializedName("image_accessibility_label")
    val imageAccessibilityLabel: String? = "",
    @SerializedName("audio_accessibility_label")
    val audioAccessibilityLabel: String? = "",
    @SerializedName("text_alignment")
    val textAlignment: String? = null,
    @SerializedName("background_color")
    val backgroundColor: String? = null,
)
