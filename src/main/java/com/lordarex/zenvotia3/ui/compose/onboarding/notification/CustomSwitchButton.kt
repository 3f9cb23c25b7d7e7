/*
 * Draws a pill-shaped toggle whose track color, thumb color and thumb side all follow the checked
 * flag, with a check mark on the thumb when on. The whole track is a ripple-free tap target that
 * reports the inverted value. It keeps no state of its own, so the caller must pass the new value
 * back as checked for the switch to move.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lordarex.zenvotia3.ui.theme.ext.noRippleClickable

@Composable
fun CustomSwitchButton(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    thumbSize: Dp = 10.dp,
    width: Dp = 10.dp,
    height: Dp = 10.dp,
    padding: Dp = 2.dp,
    checkedThumbColor: Color,
    uncheckedThumbColor: Color,
    checkedTrackColor: Color,
    uncheckedTrackColor: Color
) {
    // Both colors are picked again on every recomposition, so they follow checked with no stored
    // state.
    val trackColor = if (checked) checkedTrackColor else uncheckedTrackColor
    val thumbColor = if (checked) checkedThumbColor else uncheckedThumbColor

    // A corner radius of half the height rounds the short ends fully; for example, a height of
    // 10.dp gives a 5.dp radius.
    Box(
        modifier = modifier
            .size(width, height)
            .background(
                color = trackColor,
                shape = RoundedCornerShape(height / 2)
            )
            .noRippleClickable {
                // 클릭하면 체크가 반대로 바뀐다.
                onCheckedChange(!checked)
            }
    ) {
        // The thumb sits at the end when checked and at the start when unchecked; the horizontal
        // padding keeps it off the track edge, by 2.dp with the defaults.
        Box(
            modifier = Modifier
                .padding(horizontal = padding)
                .size(thumbSize) // 작은 동그라미(thumb)의 크기를 정한다.
                .background(color = thumbColor, shape = CircleShape)
                .align(if (checked) Alignment.CenterEnd else Alignment.CenterStart)

        ) {
            // The icon is sized at 16.dp no matter what thumbSize is.
            if (checked){
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color.White
                )
            }
        }
    }
}
