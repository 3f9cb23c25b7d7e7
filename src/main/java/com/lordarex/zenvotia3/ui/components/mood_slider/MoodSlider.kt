package com.lordarex.zenvotia3.ui.components.mood_slider

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.Slider

/**
 * The mood composer's slider: whole moods 1 to 5, starting in the middle. A mood of 0 (none) lies
 * below the range and is never set on it.
 */
class MoodSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.sliderStyle
) : Slider(context, attrs, defStyleAttr) {

    init {
        valueFrom = 1f
        valueTo = 5f
        stepSize = 1f
        value = 3f
    }
}
