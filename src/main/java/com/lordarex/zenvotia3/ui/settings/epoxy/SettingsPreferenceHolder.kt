/*
 * Serves both preference row layouts with one holder: when it binds, it checks which layout was
 * inflated and uses the matching view-binding class. Views that exist only in the icon layout are
 * nullable and stay null for the no-icon layout, so model code must null-check root, icon and
 * divider.
 */
package com.lordarex.zenvotia3.ui.settings.epoxy

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.SettingsPreferenceItemBinding
import com.lordarex.zenvotia3.databinding.SettingsPreferenceItemNoIconBinding

class SettingsPreferenceHolder : EpoxyHolder() {
  var root: FrameLayout? = null
  lateinit var title: TextView
  lateinit var summary: TextView
  lateinit var click: View
  lateinit var chevron: ImageView
  var icon: ImageView? = null
  var divider: View? = null

  override fun bindView(itemView: View) {
    // The layout with an icon is told apart from the no-icon layout by the presence of R.id.icon
    val iconView = itemView.findViewById<ImageView>(R.id.icon)
    if(iconView != null) {
      val binding = SettingsPreferenceItemBinding.bind(itemView)

      root = binding.root
      title = binding.title
      click = binding.clickView
      icon = iconView
      chevron = binding.chevron
      summary = binding.summary
      divider = binding.divider
    } else {
      // The no-icon binding calls its click view click instead of clickView; both end up in the
      // same field.
      val bindingNoIcon = SettingsPreferenceItemNoIconBinding.bind(itemView)

      root = null
      title = bindingNoIcon.title
      click = bindingNoIcon.click
      icon = null
      chevron = bindingNoIcon.chevron
      summary = bindingNoIcon.summary
      divider = null
    }
  }
}
