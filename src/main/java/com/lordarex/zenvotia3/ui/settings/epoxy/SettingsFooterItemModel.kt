/*
 * Shows the app version line at the end of the settings list by formatting the app_version string
 * resource with a fixed version literal.
 */
package com.lordarex.zenvotia3.ui.settings.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lordarex.zenvotia3.R

@EpoxyModelClass(layout = R.layout.settings_footer_item)
abstract class SettingsFooterItemModel : EpoxyModelWithHolder<SettingsFooterHolder>() {
  override fun bind(holder: SettingsFooterHolder) {
    with(holder.version) {
      text = context.getString(R.string.app_version, "4.1.16")
    }
  }
}
