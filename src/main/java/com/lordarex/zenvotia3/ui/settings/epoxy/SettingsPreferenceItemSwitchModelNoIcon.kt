/*
 * Same switch row as its parent model, bound identically but inflated from the icon-less layout.
 */
package com.lordarex.zenvotia3.ui.settings.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.lordarex.zenvotia3.R

@EpoxyModelClass(layout = R.layout.settings_preference_item_no_icon_switch)
abstract class SettingsPreferenceItemSwitchModelNoIcon : SettingsPreferenceItemSwitchModel()
