/*
 * Fixed ARGB colour constants for the light palette, grouped in one object with no logic. Several
 * names share a value, either by repeating the same hex or by referring to another constant.
 */
package com.lordarex.zenvotia3.ui.theme

import androidx.compose.ui.graphics.Color

object LightTheme {
    val Cafe = Color(color = 0xFF473729)
    val Walnut = Color(0xFF6C5F54)
    val Treasure = Color(0xFF6C5F54)
    val Jet = Color(0xFF302F2B)
    val Silver = Color(0xFFBEBAAC)
    val Dun = Color(0xFFBEBAAC)
    val Timberwolf =
        Color(0xFFBEBAAC)
    val Taupe = Color(0xFF6C5F54)
    val White = Color(0xFFFEFEFD)
    val Isabelline = Color(0xFFF3F2EE)
    val Alabaster = Color(0xFFE0DDD3)
    /**
     * Sandy, Raven and Platinum are references, so they follow any change to Alabaster, Jet or
     * White.
     */
    val Sandy =
        Alabaster
    val Night = Color(0xFF100F0E)
    val Raven = Jet
    val Platinum = White
    val Amber =
        Color(0xFFFFBC2D)
    val Peach =
        Color(0xFFFFE09E)
    val Golden = Color(0xFFB58520)
    val Red = Color(0xFFF41F1F)
    /**
     * Alpha byte 0x73 (115 of 255) makes this black about 45% opaque.
     */
    val TransparentBlack = Color(0x73000000)
}
