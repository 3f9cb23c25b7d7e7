/*
 * Epoxy view holder that looks up the text-suggestion row's views once through view binding and
 * keeps them for the model's bind to reuse.
 */
package com.lordarex.zenvotia3.ui.settings.text_suggestions.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.lordarex.zenvotia3.databinding.SettingsTextSuggestionItemBinding

class SettingsItemTextSuggestionHolder : EpoxyHolder() {
    lateinit var title: TextView
    lateinit var removeButton: ImageView
    lateinit var reorderHandle: ImageView

    override fun bindView(itemView: View) {
        // These fields are lateinit, so reading them before bindView has run throws.
        val binding = SettingsTextSuggestionItemBinding.bind(itemView)
        title = binding.title
        removeButton = binding.removeButton
        reorderHandle = binding.reorderHandle
    }
}
