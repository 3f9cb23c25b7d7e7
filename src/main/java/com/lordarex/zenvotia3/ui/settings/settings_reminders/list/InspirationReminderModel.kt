/*
 * One row of the inspiration reminder list. The controller sets the attributes. bind writes the
 * text, shows the remove button and shifts the start padding according to edit mode, and hands
 * back the row's time string when remove is tapped.
 */
package com.lordarex.zenvotia3.ui.settings.settings_reminders.list

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.utils.dip
import com.lordarex.zenvotia3.utils.setVisible
import com.lordarex.zenvotia3.utils.visible

@EpoxyModelClass(layout = R.layout.settings_item_inspiration_reminder)
abstract class InspirationReminderModel : EpoxyModelWithHolder<InspirationReminderHolder>() {
    @EpoxyAttribute lateinit var title: String
    @EpoxyAttribute lateinit var summary: String
    @JvmField @EpoxyAttribute var isEditModeEnabled: Boolean = false
    @EpoxyAttribute lateinit var time: String
    /**
     * Excluded from Epoxy's hash and equality, so passing a new lambda instance does not count as
     * a changed model.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var onRemoveClick: (String) -> Unit

    override fun bind(holder: InspirationReminderHolder) {
        holder.title.setText(title)
        holder.summary.setText(summary)
        holder.summary.visible()
        holder.iconRemove.setVisible(isEditModeEnabled)

        // In edit mode the remove icon occupies the start, so padding drops to 0. Otherwise it is
        // 16dp, for example 32px at density 2.
        val startPadding = if (isEditModeEnabled) 0 else holder.root.root.dip(16)
        holder.root.root.setPadding(startPadding,
                holder.root.root.paddingTop,
                holder.root.root.paddingRight,
                holder.root.root.paddingBottom)

        // The callback receives the time string rather than a list position, so removal identifies
        // the reminder by its value.
        holder.iconRemove.setOnClickListener {
            onRemoveClick.invoke(time)
        }
    }
}
