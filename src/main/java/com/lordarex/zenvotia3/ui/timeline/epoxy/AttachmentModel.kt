/*
 * Turns attachment pixel sizes into view sizes for the timeline. A zero height falls back to
 * WRAP_CONTENT. With no size mode, the height is fixed and the width follows the clamped aspect
 * ratio. A size mode instead fixes the width to MATCH_PARENT and takes its height from maxWidthPx
 * divided by the mode's ratio.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import android.content.Context
import android.util.Size
import android.view.ViewGroup

import com.lordarex.zenvotia3.utils.dip

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

const val MAX_IMAGE_HEIGHT_DP = 180

val AttachmentSizeMode.aspectRatio: Double
    get() = when (this) {
        AttachmentSizeMode.NONE -> 0.0
        AttachmentSizeMode.LANDSCAPE -> 3.0/2.0
        AttachmentSizeMode.PORTRAIT -> 3.0/4.0
        AttachmentSizeMode.SQUARE -> 1.0
    }

fun Context.getImageDimensionsSizeMode(widthPx: Int, heightPx: Int, sizeMode: AttachmentSizeMode, maxWidthPx: Int): Size {
    if (heightPx == 0) return Size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // For example, maxWidthPx 900 in LANDSCAPE gives 900 / 1.5 = 600; widthPx is never read here.
    val height = maxWidthPx / sizeMode.aspectRatio
    return Size(ViewGroup.LayoutParams.MATCH_PARENT, height.roundToInt())
}

fun Context.getImageDimensions(widthPx: Int, heightPx: Int, maxHeightDp: Int = MAX_IMAGE_HEIGHT_DP): Size {
    if (heightPx == 0) return Size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    val r = widthPx/heightPx.toDouble()
    // The ratio is clamped to between 0.6 and about 5:3. For example, 4000x1000 gives r = 4.0,
    // which becomes 1.667, so a 180 px height yields a width of 300.
    val limitedR = min(max(r, 0.6), 1.6666666666666667)

    val h = dip(maxHeightDp)
    val w = (limitedR*h).roundToInt()

    return Size(w, h)
}
