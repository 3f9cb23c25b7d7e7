package com.lordarex.zenvotia3.ui.insights.data

data class ChartDay(val name: String, val mood: Double) {

    /**
     * Mood limited to the range from 1 to 5.
     */
    val moodClamped
        get() = when {
            // Example: mood 0.4 gives 1.0f and 6.2 gives 5.0f; NaN passes through unclamped.
            mood < 1.0 -> 1.0f
            mood > 5.0 -> 5.0f
            else -> mood.toFloat()
        }
}
