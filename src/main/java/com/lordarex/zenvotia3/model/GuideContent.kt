/*
 * Gson-mapped guide body: an optional main image and a list of slides.
 */
package com.lordarex.zenvotia3.model

import com.google.gson.annotations.SerializedName

data class GuideContent(
    @SerializedName("mainImage")
        var mainImage: GuideMainImage? = null,
    @SerializedName("slides")
        var slides: List<GuideSlide>
)
