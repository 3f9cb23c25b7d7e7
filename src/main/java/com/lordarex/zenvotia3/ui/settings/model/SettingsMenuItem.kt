/*
 * Mutable id and title resource id shared by every settings menu entry.
 */
package com.lordarex.zenvotia3.ui.settings.model

abstract class SettingsMenuItem(
        var id: Int,
        var titleRes: Int
)
