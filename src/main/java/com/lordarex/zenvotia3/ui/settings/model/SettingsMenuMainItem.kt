/*
 * Settings row that adds mutable summary text, selection state, an icon resource and an alert flag
 * to the base id and title.
 */
package com.lordarex.zenvotia3.ui.settings.model

open class SettingsMenuMainItem(
        id: Int,
        titleRes: Int,
        var summaryText: String?,
        var isSelected: Boolean,
        var isSelectable: Boolean,
        var iconRes: Int,
        var showAlert: Boolean
) : SettingsMenuItem(id, titleRes)
