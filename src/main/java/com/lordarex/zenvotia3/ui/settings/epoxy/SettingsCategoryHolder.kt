/*
 * Keeps the category title TextView, found once through view binding, so the category model can
 * set its text on every rebind.
 */
package com.lordarex.zenvotia3.ui.settings.epoxy

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.lordarex.zenvotia3.databinding.SettingsCategoryItemBinding

class SettingsCategoryHolder : EpoxyHolder() {
  lateinit var text: TextView

  override fun bindView(itemView: View) {
    text = SettingsCategoryItemBinding.bind(itemView).text
  }
}
