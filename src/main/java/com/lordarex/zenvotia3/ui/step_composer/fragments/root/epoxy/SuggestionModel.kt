/*
 * Epoxy model for one suggestion row; the controller sets text and onClick on its generated
 * SuggestionModel_ subclass, and bind shows the text and hands that same string to onClick on a
 * tap.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.root.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lordarex.zenvotia3.R

@EpoxyModelClass(layout = R.layout.item_step_composer_suggestion)
abstract class SuggestionModel : EpoxyModelWithHolder<SuggestionHolder>() {

    @EpoxyAttribute
    lateinit var text: String

    @EpoxyAttribute
    lateinit var onClick: (String) -> Unit

    override fun bind(holder: SuggestionHolder) {
        holder.text.text = text
        holder.text.setOnClickListener {
            onClick(text)
        }
    }
}
