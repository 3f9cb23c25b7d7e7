/*
 * Renders a full-width primary button. Its height, rounded corners, amber background, padding and
 * label style come from the shared Primitive dimensions and FmjTheme values, so callers supply
 * only the label, enabled state, click handler and any extra modifiers.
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

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String = "",
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The caller's modifier starts the chain, so the fixed width, height and corner clipping set
    // here are added after whatever the caller supplies.
    Button(
        modifier = modifier
            .fillMaxWidth()
            .height(Primitive.ButtonsDimension.buttonHeight)
            .clip(shape = RoundedCornerShape(Primitive.ButtonsDimension.buttonRoundedCorner)),
        colors = ButtonDefaults
            .buttonColors(
                backgroundColor = FmjTheme.colors.amber,
            ),
        onClick = onClick,
        enabled = enabled,
        contentPadding = PaddingValues(
            horizontal = Primitive.ButtonTextDimension.buttonTextHorizontalPadding,
            vertical = Primitive.ButtonTextDimension.buttonTextVerticalPadding
        )
    ) {
        // The label keeps headline2's styling but swaps in the button-specific line height, and it
        // is drawn in jet over the amber background.
        Text(
            text = text,
            style = FmjTheme.typography.headline2.copy(
                lineHeight = Primitive.ButtonTextDimension.buttonTextLineHeight
            ),
            color = FmjTheme.colors.jet
        )
    }
}
