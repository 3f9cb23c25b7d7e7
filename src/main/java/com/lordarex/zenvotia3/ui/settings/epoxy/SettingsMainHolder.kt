/*
 * Keeps references to every view in a main settings row, found in one view-binding pass. A bound
 * model can then set the title, summary, icon, chevron, divider, alert card and click target
 * without looking the views up again.
 */
package com.lordarex.zenvotia3.ui.settings.epoxy

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.google.android.material.card.MaterialCardView
import com.lordarex.zenvotia3.databinding.SettingsMainItemBinding

class SettingsMainHolder : EpoxyHolder() {
  lateinit var root: FrameLayout
  lateinit var title: TextView
  lateinit var summary: TextView
  lateinit var divider: View
  lateinit var chevron: ImageView
  lateinit var icon: ImageView
  lateinit var click: View
  lateinit var alert: MaterialCardView

  /**
   * Every lateinit field is set here, so reading one before Epoxy calls bindView throws
   * UninitializedPropertyAccessException.
   */
  override fun bindView(itemView: View) {
    val binding = SettingsMainItemBinding.bind(itemView)

    root = binding.root
    title = binding.title
    summary = binding.summary
    chevron = binding.chevron
    click = binding.clickView
    icon = binding.icon
    divider = binding.divider
    alert = binding.alert
  }
}
