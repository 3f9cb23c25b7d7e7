/*
 * Shows a full-screen overlay in the theme's transparentBackground colour, with a circular
 * progress spinner in the theme's amber colour centred over whatever content lies beneath it.
 */
package com.lordarex.zenvotia3.ui.theme.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.lordarex.zenvotia3.ui.theme.FmjTheme

@Composable
fun Loader() {
    // Covers the content and takes its clicks while loading.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(FmjTheme.colors.transparentBackground)
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
        contentAlignment = Alignment.Center
    ) {
        // The spinner colour is read from FmjTheme, so it follows whatever the theme supplies at
        // composition.
        CircularProgressIndicator(color = FmjTheme.colors.amber)
    }
}
