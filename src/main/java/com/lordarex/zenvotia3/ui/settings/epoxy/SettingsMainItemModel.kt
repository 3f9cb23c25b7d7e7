/*
 * Binds one main settings row to its SettingsMainHolder. The annotation ties it to the
 * settings_main_item layout, and each EpoxyAttribute becomes a builder setter whose value bind
 * copies onto the views.
 */
package com.lordarex.zenvotia3.ui.settings.epoxy

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.utils.setVisible

@EpoxyModelClass(layout = R.layout.settings_main_item)
abstract class SettingsMainItemModel : EpoxyModelWithHolder<SettingsMainHolder>() {
    @EpoxyAttribute
    var settingId: Int = 0

    @EpoxyAttribute
    @StringRes
    var titleRes: Int = 0

    @EpoxyAttribute
    var summaryText: String? = null

    @JvmField
    @EpoxyAttribute
    var isSelectable: Boolean = false

    @JvmField
    @EpoxyAttribute
    var isSelected: Boolean = false

    @EpoxyAttribute
    @DrawableRes
    var iconRes: Int = 0

    @EpoxyAttribute
    var showAlert: Boolean = false

    @EpoxyAttribute
    lateinit var onClick: (Int) -> Unit

    @EpoxyAttribute
    var showDivider: Boolean = false

    override fun bind(holder: SettingsMainHolder) {
        holder.title.setText(titleRes)
        holder.summary.text = summaryText
        // The summary view is hidden for null, empty or whitespace-only text such as a lone space.
        holder.summary.setVisible(!summaryText.isNullOrBlank())
        holder.icon.setImageResource(iconRes)
        holder.chevron.setVisible(isSelectable)
        holder.click.isSelected = isSelected
        // The click passes settingId, not the adapter position. onClick is read only when the
        // click fires, so a model built without it throws only at that moment.
        holder.click.setOnClickListener { onClick.invoke(settingId) }
        holder.divider.setVisible(showDivider)
        holder.alert.setVisible(showAlert)
    }
}
