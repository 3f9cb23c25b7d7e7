/*
 * Turns grouped settings data into the Epoxy list. Each pair holds an optional category header
 * resource and its rows, and each row becomes a preference, switch or main model depending on its
 * runtime type. The click callback passed along with the data goes to every row model, and one
 * footer is added after all groups.
 */
package com.lordarex.zenvotia3.ui.settings.epoxy

import com.airbnb.epoxy.Typed2EpoxyController
import com.lordarex.zenvotia3.ui.settings.model.SettingsMenuItem
import com.lordarex.zenvotia3.ui.settings.model.SettingsMenuMainItem
import com.lordarex.zenvotia3.ui.settings.model.SettingsMenuPreferenceItem
import com.lordarex.zenvotia3.ui.settings.model.SettingsMenuPreferenceSwitchItem

class SettingsMenuController :
  Typed2EpoxyController<List<Pair<Int?, List<SettingsMenuItem>>>, (Int) -> Unit>(){
  /**
   * Runs whenever new data is set, adding models in input order, so the order of groups and rows
   * in the list is the order on screen.
   */
  override fun buildModels(items: List<Pair<Int?, List<SettingsMenuItem>>>, onClick: (Int) -> Unit) {
    items.forEach {
      // A null category adds the rows with no header; the string resource id also serves as the
      // header's model id.
      it.first?.let { category ->
        settingsCategoryItem {
          id(category)
          textRes(category)
        }
      }
      // The index starts again at 0 in each group, so the first row of a group has no divider:
      // rows 0, 1, 2 get false, true, true. A row of any other type adds no model.
      it.second.forEachIndexed { i, item ->
        when (item) {
          is SettingsMenuPreferenceItem -> {
            settingsPreferenceItem {
              id(item.id)
              settingId(item.id)
              titleRes(item.titleRes)
              summaryText(item.summaryText)
              iconRes(item.iconRes)
              isSelectable(item.isSelectable)
              isSelected(item.isSelected)
              onClick(onClick)
              showDivider(i != 0)
            }
          }
          is SettingsMenuPreferenceSwitchItem -> {
            settingsPreferenceItemSwitch {
              id(item.id)
              settingId(item.id)
              titleRes(item.titleRes)
              iconRes(item.iconRes)
              isSelected(item.isSelected)
              onClick(onClick)
              showDivider(i != 0)
            }
          }
          is SettingsMenuMainItem -> {
            settingsMainItem {
              id(item.id)
              settingId(item.id)
              titleRes(item.titleRes)
              summaryText(item.summaryText)
              iconRes(item.iconRes)
              isSelectable(item.isSelectable)
              isSelected(item.isSelected)
              onClick(onClick)
              showDivider(i != 0)
              showAlert(item.showAlert)
            }
          }
        }
      }
    }
    settingsFooterItem {
      id("footer")
    }
  }
}
