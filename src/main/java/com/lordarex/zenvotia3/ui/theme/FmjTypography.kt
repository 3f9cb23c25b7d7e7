/*
 * Bundles sixteen Compose text styles, from large titles down to captions, into one immutable
 * value.
 */
package com.lordarex.zenvotia3.ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * As a data class it gets value equality and copy, so one style can be replaced while the other
 * fifteen stay unchanged.
 */
data class FmjTypography(
    val largeTitle1: TextStyle,
    val largeTitle2: TextStyle,
    val largeTitle3: TextStyle,
    val title1: TextStyle,
    val title2: TextStyle,
    val headline1: TextStyle,
    val title3: TextStyle,
    val title4: TextStyle,
    val headline2: TextStyle,
    val body: TextStyle,
    val callout: TextStyle,
    val subhead: TextStyle,
    val footnote: TextStyle,
    val captionRegular1: TextStyle,
    val captionSemiBold1: TextStyle,
    val caption2: TextStyle,
)
