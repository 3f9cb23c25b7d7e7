/*
 * Draws a full-width secondary button from shared Primitive sizes and FmjTheme colors and
 * typography, so callers pass only text, enabled state and a click handler.
 */
package com.lordarex.zenvotia3.ui.theme.views

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.lordarex.zenvotia3.ui.theme.FmjTheme
import com.lordarex.zenvotia3.ui.theme.Primitive

/**
 * Text defaults to empty, which gives a blank button.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String = "",
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, so fillMaxWidth, height and clip are chained after it.
    // Only the background color is overridden; other colors keep ButtonDefaults values.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth()
            .height(Primitive.ButtonsDimension.buttonHeight)
            .clip(RoundedCornerShape(Primitive.ButtonsDimension.buttonRoundedCorner)),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = FmjTheme.colors.alabaster,
        ),
        contentPadding = PaddingValues(
            Primitive.ButtonTextDimension.buttonTextHorizontalPadding,
            Primitive.ButtonTextDimension.buttonTextVerticalPadding
        ),
    ) {
        // The copy changes the line height for this text only and leaves the theme's headline2
        // style unchanged.
        Text(
            text = text,
            color = FmjTheme.colors.raven,
            style = FmjTheme.typography.headline2.copy(
                lineHeight = Primitive.ButtonTextDimension.buttonTextLineHeight,
            ),
        )
    }
}
