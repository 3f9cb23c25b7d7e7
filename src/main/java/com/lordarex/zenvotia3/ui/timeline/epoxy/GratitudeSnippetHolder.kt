/*
 * Epoxy holder that looks up the snippet, author and close icon views through the item's view
 * binding for GratitudeSnippetModel to fill; these fields stay unset until bindView runs.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.lordarex.zenvotia3.databinding.TimelineGratitudeSnippetItemBinding

class GratitudeSnippetHolder : EpoxyHolder() {
    lateinit var snippet : TextView
    lateinit var author : TextView
    lateinit var closeIcon : ImageView

    override fun bindView(itemView: View) {
        val binding = TimelineGratitudeSnippetItemBinding.bind(itemView)
        snippet = binding.snippetText
        author = binding.snippetAuthor
        closeIcon = binding.close
    }
}
