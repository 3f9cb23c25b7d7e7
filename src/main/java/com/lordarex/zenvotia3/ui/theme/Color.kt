/*
 * Builds the light and dark FmjColors palettes and declares the composition local through which a
 * theme hands the active palette down to composables, which read it through FmjTheme.colors.
 */
package com.lordarex.zenvotia3.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Light palette, filled slot by slot from LightTheme; its TransparentBlack value fills the
 * transparentBackground slot.
 */
val lightColorScheme = FmjColors(
    cafe = LightTheme.Cafe,
    walnut = LightTheme.Walnut,
    treasure = LightTheme.Treasure,
    jet = LightTheme.Jet,
    silver = LightTheme.Silver,
    dun = LightTheme.Dun,
    timberwolf = LightTheme.Timberwolf,
    taupe = LightTheme.Taupe,
    white = LightTheme.White,
    isabelline = LightTheme.Isabelline,
    alabaster = LightTheme.Alabaster,
    sandy = LightTheme.Sandy,
    night = LightTheme.Night,
    raven = LightTheme.Raven,
    platinum = LightTheme.Platinum,
    amber = LightTheme.Amber,
    peach = LightTheme.Peach,
    golden = LightTheme.Golden,
    red = LightTheme.Red,
    transparentBackground = LightTheme.TransparentBlack,
)

/**
 * Dark palette, taking each slot from the DarkColors value of the same name; transparentBlack
 * fills transparentBackground.
 */
val darkColorScheme = FmjColors(
    cafe = DarkColors.cafe,
    walnut = DarkColors.walnut,
    treasure = DarkColors.treasure,
    jet = DarkColors.jet,
    silver = DarkColors.silver,
    dun = DarkColors.dun,
    timberwolf = DarkColors.timberwolf,
    taupe = DarkColors.taupe,
    white = DarkColors.white,
    isabelline = DarkColors.isabelline,
    alabaster = DarkColors.alabaster,
    sandy = DarkColors.sandy,
    night = DarkColors.night,
    raven = DarkColors.raven,
    platinum = DarkColors.platinum,
    amber = DarkColors.amber,
    peach = DarkColors.peach,
    golden = DarkColors.golden,
    red = DarkColors.red,
    transparentBackground = DarkColors.transparentBlack,
)

/**
 * Reading this where no provider sits above throws IllegalStateException with "No colors
 * provided"; being static, a new provided value recomposes the whole provided subtree, not just
 * the readers.
 */
val LocalFmjColors = staticCompositionLocalOf<FmjColors> { error("No colors provided")}
