/*
 * Gives composables one entry point to the palette and typography held in composition locals.
 */
package com.lordarex.zenvotia3.ui.theme

import androidx.compose.runtime.Composable

object FmjTheme {

    val colors: FmjColors
        @Composable
        get() = LocalFmjColors.current

    val typography: FmjTypography
        @Composable
        get() = LocalFmjTypography.current
}
