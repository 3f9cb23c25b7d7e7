/*
 * Renders a category header from a string resource and marks it as an accessibility heading, so
 * screen readers can move from section to section.
 */
package com.lordarex.zenvotia3.ui.settings.epoxy

import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lordarex.zenvotia3.R

@EpoxyModelClass(layout = R.layout.settings_category_item)
abstract class SettingsCategoryItemModel : EpoxyModelWithHolder<SettingsCategoryHolder>() {

  @EpoxyAttribute
  @StringRes
  var textRes: Int = 0
  override fun bind(holder: SettingsCategoryHolder) {
    holder.text.setText(textRes)
    ViewCompat.setAccessibilityHeading(holder.text, true)
  }
}
