/*
 * Epoxy model for a dismissible gratitude snippet. It sizes and fills the snippet and author text
 * in GratitudeSnippetHolder, and sends taps on the close icon to onDismissListener.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import android.util.TypedValue
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lordarex.zenvotia3.ui.record_detail.epoxy.DailyQuoteModel

@EpoxyModelClass
abstract class GratitudeSnippetModel : EpoxyModelWithHolder<GratitudeSnippetHolder>()  {
    @EpoxyAttribute
    lateinit var text: String

    @EpoxyAttribute
    lateinit var author: String

    @EpoxyAttribute
    lateinit var onDismissListener : () -> Unit

    override fun bind(holder: GratitudeSnippetHolder) {
        // Takes DailyQuoteModel's length-based size in sp and subtracts 4 sp, so a snippet renders
        // smaller than a quote of the same length would.
        holder.snippet.setTextSize(TypedValue.COMPLEX_UNIT_SP, DailyQuoteModel.getTextSizeSp(text.length, holder.snippet.resources) - 4f)
        holder.snippet.text = text
        holder.author.text = author
        holder.closeIcon.setOnClickListener {
            onDismissListener.invoke()
        }
    }
}
