/*
 * Draws a 44dp top bar with a tinted logo in the centre and a settings icon pinned to the end.
 * Only the icon is clickable, and it forwards taps to onClick. The logo Row and the icon overlap
 * inside one Box, so the logo stays centred in the full width whatever the icon's size.
 */
package com.lordarex.zenvotia3.ui.theme.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.theme.FmjTheme

/**
 * horizontalPadding applies to both the start and end edges, while the top padding stays fixed at
 * 6dp.
 */
@Composable
fun LogoTopBar(
    horizontalPadding: Dp = 3.dp,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .padding(start = horizontalPadding, top = 6.dp, end = horizontalPadding)
            .fillMaxWidth()
            .height(44.dp)
    ) {
        // matchParentSize makes the Row fill the Box without taking part in the Box's own
        // measurement.
        Row(
            modifier = Modifier.matchParentSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Equal-weight spacers on both sides split the leftover width evenly, which centres
            // the logo.
            Box(modifier = Modifier.weight(1f))
            // Logo
            Image(
                painter = painterResource(id = R.drawable.ic_logo_toolbar),
                contentDescription = "Logo",
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(FmjTheme.colors.cafe)
            )
            // This spacer mirrors the first one; without it the logo would move to the end.
            Box(modifier = Modifier.weight(1f))
        }
        // Settings Icon
        Image(
            painter = painterResource(id = R.drawable.ic_settings),
            contentDescription = "Settings",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .clickable { onClick() },
            colorFilter = ColorFilter.tint(FmjTheme.colors.treasure)
        )
    }
}
