/*
 * Epoxy holder that, in bindView, finds the item's text view through view binding and keeps it for
 * SuggestionModel.bind to fill.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.root.epoxy

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder
import com.lordarex.zenvotia3.databinding.ItemStepComposerSuggestionBinding

class SuggestionHolder : EpoxyHolder() {

    lateinit var text: TextView

    override fun bindView(itemView: View) {
        text = ItemStepComposerSuggestionBinding.bind(itemView).text
    }
}
