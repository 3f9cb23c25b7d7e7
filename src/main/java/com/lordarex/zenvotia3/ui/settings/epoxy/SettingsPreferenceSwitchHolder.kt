/*
 * Holds the views of both switch-row layouts. It tells them apart by whether the inflated view
 * contains R.id.icon, then binds the matching generated binding class. For the icon-less layout,
 * icon and divider stay null, so the model's safe calls skip them and showDivider has no effect
 * there.
 */
package com.lordarex.zenvotia3.ui.settings.epoxy

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder
import com.google.android.material.switchmaterial.SwitchMaterial
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.SettingsPreferenceItemNoIconSwitchBinding
import com.lordarex.zenvotia3.databinding.SettingsPreferenceItemSwitchBinding

class SettingsPreferenceSwitchHolder : EpoxyHolder() {
    lateinit var root: FrameLayout
    lateinit var title: TextView
    lateinit var click: View
    var icon: ImageView? = null
    lateinit var switch: SwitchMaterial
    var divider: View? = null

    override fun bindView(itemView: View) {
        // Only the layout with an icon contains the icon view
        if (itemView.findViewById<ImageView>(R.id.icon) != null) {
            val binding = SettingsPreferenceItemSwitchBinding.bind(itemView)
            root = binding.root
            title = binding.title
            click = binding.clickView
            icon = binding.icon
            switch = binding.switchView
            divider = binding.divider
        } else {
            val binding = SettingsPreferenceItemNoIconSwitchBinding.bind(itemView)
            root = binding.root
            title = binding.title
            click = binding.clickView
            icon = null
            switch = binding.switchView
            divider = null
        }
    }
}
