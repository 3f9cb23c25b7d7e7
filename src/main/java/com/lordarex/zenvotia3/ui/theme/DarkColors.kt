/*
 * Holds the fixed color values that darkColorScheme copies into its palette.
 */
package com.lordarex.zenvotia3.ui.theme

import androidx.compose.ui.graphics.Color

object DarkColors {
    /**
     * Each literal is 0xAARRGGBB, so a leading 0xFF means fully opaque.
     */
    val cafe = Color(0xFFF9F9F7)
    val walnut = Color(0xFFF3F2EE)
    val treasure = Color(0xFFFFBC2D)
    val jet = Color(0xFF302F2B)
    val silver = Color(0xFFF1EFEB)
    val dun = Color(0xFFBEBAAC)
    val timberwolf = Color(0xFF51504E)
    val taupe = Color(0xFF6C5F54)
    val white = Color(0xFFFEFEFD)
    val isabelline = Color(0xFF1E1711)
    /**
     * Same value as timberwolf, as platinum is the same as jet and amber the same as treasure.
     */
    val alabaster = Color(0xFF51504E)
    val sandy = Color(0xFF141413)
    val night = Color(0xFF100F0E)
    val raven = Color(0xFFE0DDD3)
    val platinum = Color(0xFF302F2B)
    val amber = Color(0xFFFFBC2D)
    val peach = Color(0xFFFFE09E)
    val golden = Color(0xFFB58520)
    val red = Color(0xFFF41F1F)
    /**
     * Alpha 0x73 is 115 of 255, about 45% opaque black.
     */
    val transparentBlack = Color(0x73000000)


}
