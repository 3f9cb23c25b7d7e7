/*
 * Epoxy view holder that binds the reminder row layout once and caches its title, summary and
 * remove button for the model to fill.
 */
package com.lordarex.zenvotia3.ui.settings.settings_reminders.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.lordarex.zenvotia3.databinding.SettingsItemInspirationReminderBinding

class InspirationReminderHolder : EpoxyHolder() {
    lateinit var root: SettingsItemInspirationReminderBinding
    lateinit var title: TextView
    lateinit var summary: TextView
    lateinit var iconRemove: ImageView

    /**
     * Fields stay uninitialised until Epoxy calls this, so they must not be touched before
     * binding.
     */
    override fun bindView(itemView: View) {
        root = SettingsItemInspirationReminderBinding.bind(itemView)
        title = root.title
        summary = root.summary
        iconRemove = root.removeButton
    }
}
