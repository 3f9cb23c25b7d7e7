/*
 * Fixed layout and text-size constants, grouped into nested objects and read as
 * Primitive.Group.value. Dp values are density-independent lengths. Sp values also scale with the
 * user's font size setting. Nothing here is computed or holds state.
 */
package com.lordarex.zenvotia3.ui.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object Primitive {
    /* Button Dimensions*/
    object ButtonsDimension {
        val buttonHorizontalPadding = 16.dp
        val buttonVerticalPadding = 8.dp
        val baseHorizontalPadding = 46.dp
        /**
         * With 10.dp corners on a 50.dp height, 30.dp of each vertical side stays straight.
         */
        val buttonHeight = 50.dp
        val buttonRoundedCorner = 10.dp
    }

    object SpacerDimension {
        val spacer50 = 50.dp
        val spacer30 = 30.dp
        val spacer15 = 15.dp
    }

    /**
     * test holds a single padding value and is referenced by this name as it stands.
     */
    object test {
        val titleVerticalPadding = 56.dp
    }

    /* Button text Dimensions*/
    object ButtonTextDimension {
        /**
         * A 22.sp line plus 14.dp above and below adds up to 50, matching buttonHeight, but only
         * while the font scale is 1.
         */
        val buttonTextVerticalPadding = 14.dp
        val buttonTextHorizontalPadding = 20.dp
        val buttonTextSize = 17.sp
        val buttonTextLineHeight = 22.sp
    }

    /* Text Styles */

    object LargeTitle1 {
        /**
         * In every text style, lineHeight exceeds fontSize. For example, Title1 adds 6.sp of
         * spacing to its 28.sp size.
         */
        val fontSize = 60.sp
        val lineHeight = 70.sp
    }

    object LargeTitle2 {
        val fontSize = 44.sp
        val lineHeight = 57.sp
    }

    object LargeTitle3 {
        val fontSize = 34.sp
        val lineHeight = 41.sp
    }

    object MainTitle {
        val fontSize = 44.sp
        /**
         * 52.8.sp is 1.2 times the 44.sp size and is the only fractional line height here.
         */
        val lineHeight = 52.8.sp
    }

    object Title1 {
        val fontSize = 28.sp
        val lineHeight = 34.sp
    }

    object Title2 {
        val fontSize = 22.sp
        val lineHeight = 28.sp
    }

    /**
     * Title3 repeats Title2, and Headline2 and Body repeat Headline1. They are separate values, so
     * editing one leaves its twins unchanged.
     */
    object Title3 {
        val fontSize = 22.sp
        val lineHeight = 28.sp
    }

    object Title4 {
        val fontSize = 20.sp
        val lineHeight = 25.sp
    }

    object Headline1 {
        val fontSize = 17.sp
        val lineHeight = 22.sp
    }

    object Headline2 {
        val fontSize = 17.sp
        val lineHeight = 22.sp
    }

    object Callout {
        val fontSize = 16.sp
        val lineHeight = 21.sp
    }

    object Subhead {
        val fontSize = 15.sp
        val lineHeight = 20.sp
    }

    object Body {
        val fontSize = 17.sp
        val lineHeight = 22.sp
    }

    object Footnote {
        val fontSize = 13.sp
        val lineHeight = 18.sp
    }

    object Caption1 {
        val fontSize = 12.sp
        val lineHeight = 16.sp
    }

    object Caption2 {
        val fontSize = 11.sp
        val lineHeight = 13.sp
    }
}
