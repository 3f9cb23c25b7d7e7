/*
 * Epoxy model for one text-suggestion row. Its bind copies the title into the held views and wires
 * the remove and drag callbacks. It also switches the row between its view and edit layouts
 * according to isEditMode.
 */
package com.lordarex.zenvotia3.ui.settings.text_suggestions.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.utils.dip
import com.lordarex.zenvotia3.utils.setVisible

@EpoxyModelClass(layout = R.layout.settings_text_suggestion_item)
abstract class SettingsItemTextSuggestionModel : EpoxyModelWithHolder<SettingsItemTextSuggestionHolder>() {
    @EpoxyAttribute
    lateinit var title: String
    @EpoxyAttribute
    lateinit var onRemoveClick: () -> Unit
    @EpoxyAttribute
    @JvmField
    var isEditMode: Boolean = false
    @EpoxyAttribute
    lateinit var onStartDragging: (model: EpoxyModel<*>) -> Unit

    override fun bind(holder: SettingsItemTextSuggestionHolder) {
        holder.apply {
            title.text = this@SettingsItemTextSuggestionModel.title
            removeButton.setOnClickListener { onRemoveClick() }

            // The handle and remove button show only in edit mode. Outside edit mode the title
            // gets 16dp of left and right padding instead, and in edit mode it gets zero.
            reorderHandle.setVisible(isEditMode)
            removeButton.setVisible(isEditMode)
            val leftPadding = if (isEditMode) 0 else title.dip(16)
            title.setPadding(leftPadding, title.paddingTop, leftPadding, title.paddingBottom)

            // Any touch on the handle, including the first down event, starts a drag with this
            // model, and the touch is consumed.
            reorderHandle.setOnTouchListener { _, _ ->
                onStartDragging(this@SettingsItemTextSuggestionModel)
                return@setOnTouchListener true
            }
        }
    }
}
