/*
 * Two composables draw a full-width tappable row: a start icon, a text label taking the remaining
 * width, and an end icon, on the theme's alabaster background. They differ only in the row's
 * vertical padding (17dp vs 10dp) and the label's text style (headline2 vs footnote). Taps on the
 * row go to onClick through noRippleClickable, and both icons are drawable resource ids loaded
 * with painterResource.
 */
package com.lordarex.zenvotia3.ui.theme.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lordarex.zenvotia3.ui.theme.FmjTheme
import com.lordarex.zenvotia3.ui.theme.ext.noRippleClickable

@Composable
fun FieldWithStartEndIcons(
    modifier: Modifier = Modifier,
    startIcon: Int,
    text: String = "",
    endIcon: Int,
    startIconTint: Color = FmjTheme.colors.walnut,
    endIconTint: Color = FmjTheme.colors.silver,
    endContentDescription: String? = null,
    onClick: () -> Unit
) {

    // The clickable modifier comes before background and padding, so the whole padded area takes
    // taps. padding(12.dp, 17.dp) means 12dp horizontal and 17dp vertical.
    Row(
        modifier = Modifier
            .noRippleClickable(onClick)
            .background(FmjTheme.colors.alabaster)
            .padding(12.dp, 17.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The null contentDescription marks the start icon as decorative, so accessibility
        // services skip it.
        Icon(
            painter = painterResource(id = startIcon),
            contentDescription = null,
            tint = startIconTint
        )

        // weight(1f) is measured after both icons, so the icons keep their size and the text fills
        // the gap between them. The 8dp spacing plus this 8dp padding leaves 16dp on each side of
        // the text.
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .weight(1f),
            color = FmjTheme.colors.cafe,
            style = FmjTheme.typography.headline2,
            textAlign = TextAlign.Start
        )

        // The end icon is announced only when endContentDescription is given; by default it is
        // null.
        Icon(
            painter = painterResource(id = endIcon),
            contentDescription = endContentDescription,
            tint = endIconTint
        )
    }

}

@Composable
fun FieldWithStartEndIconsAdapt(
    modifier: Modifier = Modifier,
    startIcon: Int,
    text: String = "",
    endIcon: Int,
    startIconTint: Color = FmjTheme.colors.walnut,
    endIconTint: Color = FmjTheme.colors.silver,
    endContentDescription: String? = null,
    onClick: () -> Unit
) {

    // With 10dp instead of 17dp vertical padding, this row is 14dp shorter than
    // FieldWithStartEndIcons for the same content.
    Row(
        modifier = Modifier
            .noRippleClickable(onClick)
            .background(FmjTheme.colors.alabaster)
            .padding(12.dp, 10.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Icon(
            painter = painterResource(id = startIcon),
            contentDescription = null,
            tint = startIconTint
        )

        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .weight(1f),
            color = FmjTheme.colors.cafe,
            style = FmjTheme.typography.footnote,
            textAlign = TextAlign.Start
        )

        Icon(
            painter = painterResource(id = endIcon),
            contentDescription = endContentDescription,
            tint = endIconTint
        )
    }

}
