/*
 * Has the same fields as the plain preference item; it passes them through and always sets
 * showAlert to false.
 */
package com.lordarex.zenvotia3.ui.settings.model

class SettingsMenuPreferenceSwitchItem (
        id: Int,
        titleRes: Int,
        summaryText: String?,
        isSelected: Boolean,
        isSelectable: Boolean,
        iconRes: Int
) : SettingsMenuMainItem(id, titleRes, summaryText, isSelected, isSelectable, iconRes, false)
