/*
 * Converts a density-independent length into whole device pixels using this context's display
 * metrics, rounding to the nearest pixel.
 */
package com.lordarex.zenvotia3.utils.glide

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

object ConverterUtils {

    fun Context.getDp(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).roundToInt()
    }
}
