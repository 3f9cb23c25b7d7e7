/*
 * Wraps composable content in the app theme. It picks a colour scheme from darkTheme and
 * typography from screen height, then publishes both through composition locals. It also disables
 * overscroll effects and runs content inside MaterialTheme.
 */
package com.lordarex.zenvotia3.ui.theme

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FmjTheme(darkTheme: Boolean = false, content: @Composable () -> Unit) {
    // Smaller screens get the adapted typography
    val typography =
        if (LocalConfiguration.current.screenHeightDp < 600) typographyAdapt else typography
    // A height of 599dp selects typographyAdapt, while 600dp or more keeps the top-level
    // typography.
    CompositionLocalProvider(
        LocalFmjColors provides if (darkTheme) darkColorScheme else lightColorScheme,
        LocalFmjTypography provides typography,
        LocalOverscrollConfiguration provides null
    ) {
        // No colours or typography are passed, so MaterialTheme keeps its defaults, and app
        // styling comes from the custom locals.
        MaterialTheme(content = content)
    }
}
