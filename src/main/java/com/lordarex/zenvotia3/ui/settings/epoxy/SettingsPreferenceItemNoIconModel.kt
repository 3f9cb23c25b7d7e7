/*
 * Keeps the preference model's binding logic but inflates the no-icon layout instead.
 */
package com.lordarex.zenvotia3.ui.settings.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.lordarex.zenvotia3.R

@EpoxyModelClass(layout = R.layout.settings_preference_item_no_icon)
abstract class SettingsPreferenceItemNoIconModel : SettingsPreferenceItemModel()
