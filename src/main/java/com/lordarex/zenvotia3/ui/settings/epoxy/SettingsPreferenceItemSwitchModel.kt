/*
 * Binds one settings row (title, optional icon, switch, optional divider) and reports taps on the
 * click view as onClick(settingId). The switch only mirrors isSelected: a tap does not change the
 * model, so the shown state changes only when a model with a new isSelected is bound.
 */
package com.lordarex.zenvotia3.ui.settings.epoxy

import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.utils.setVisible

@EpoxyModelClass(layout = R.layout.settings_preference_item_switch)
abstract class SettingsPreferenceItemSwitchModel : EpoxyModelWithHolder<SettingsPreferenceSwitchHolder>() {
    @EpoxyAttribute
    var settingId: Int = 0

    @EpoxyAttribute
    @StringRes
    var titleRes: Int = 0

    @EpoxyAttribute
    @DrawableRes
    var iconRes: Int = 0

    @EpoxyAttribute
    var showDivider: Boolean = false

    @JvmField
    @EpoxyAttribute
    var isSelected: Boolean = false

    /**
     * Read only when the row is tapped, so leaving it unset fails at that tap, not at bind.
     */
    @EpoxyAttribute
    lateinit var onClick: (Int) -> Unit

    override fun bind(holder: SettingsPreferenceSwitchHolder) {
        holder.title.setText(titleRes)
        holder.icon?.setImageResource(iconRes)
        holder.click.setOnClickListener { onClick.invoke(settingId) }
        holder.switch.isChecked = isSelected
        holder.divider?.setVisible(showDivider)

        // titleRes must be a real string resource, because both setText and getString throw for an
        // unknown id such as 0.
        holder.click.contentDescription = holder.root.context.getString(titleRes)
        // A new delegate is installed on every bind and captures this model, so the spoken state
        // follows the isSelected of the model bound last.
        ViewCompat.setAccessibilityDelegate(holder.click, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                v: View,
                info: AccessibilityNodeInfoCompat,
            ) {
                super.onInitializeAccessibilityNodeInfo(v, info)
                val role = v.context.getString(R.string.title_switch)
                val state = if (isSelected) {
                    v.context.getString(R.string.title_enabled)
                } else {
                    v.context.getString(R.string.title_disabled)
                }

                info.roleDescription = "$role, $state"
            }
        })
    }
}
