/*
 * Preference row built on the main item; it passes its fields through and always sets showAlert to
 * false.
 */
package com.lordarex.zenvotia3.ui.settings.model

class SettingsMenuPreferenceItem (
        id: Int,
        titleRes: Int,
        summaryText: String?,
        isSelected: Boolean,
        isSelectable: Boolean,
        iconRes: Int
) : SettingsMenuMainItem(id, titleRes, summaryText, isSelected, isSelectable, iconRes, false)
