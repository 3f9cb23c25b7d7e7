/*
 * Defines the palette type that both schemes in Color.kt fill slot by slot, plus derived colors
 * that are computed from those slots each time they are read.
 */
package com.lordarex.zenvotia3.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Being a data class, palettes with equal slots compare equal, and copy() gives a variant with a
 * few slots changed.
 */
data class FmjColors(
    val cafe: Color,
    val walnut: Color,
    val treasure: Color,
    val jet: Color,
    val silver: Color,
    val dun: Color,
    val timberwolf: Color,
    val taupe: Color,
    val white: Color,
    val isabelline: Color,
    val alabaster: Color,
    val sandy: Color,
    val night: Color,
    val raven: Color,
    val platinum: Color,
    val amber: Color,
    val peach: Color,
    val golden: Color,
    val red: Color,
    val transparentBackground: Color,
) {
    /** Cafe and white at 0.7 alpha, and the near-black of the palette. */
    val cafe_0d7: Color get() = cafe.copy(alpha = 0.7f)
    val white_0d7: Color get() = white.copy(alpha = 0.7f)
    /**
     * An alias rather than a slot of its own, so changing night changes it too.
     */
    val almostBlack: Color get() = night
}
