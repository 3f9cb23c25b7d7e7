/*
 * Holds the footer's version TextView, found once through view binding, for the footer model to
 * fill in.
 */
package com.lordarex.zenvotia3.ui.settings.epoxy

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.lordarex.zenvotia3.databinding.SettingsFooterItemBinding

class SettingsFooterHolder : EpoxyHolder() {
  lateinit var version: TextView

  override fun bindView(itemView: View) {
    version = SettingsFooterItemBinding.bind(itemView).version
  }
}
