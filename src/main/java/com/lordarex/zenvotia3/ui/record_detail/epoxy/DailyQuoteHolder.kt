/*
 * Epoxy holder for the daily quote row; bindView looks up the quote text, author text and share
 * button once so DailyQuoteModel.bind can fill them.
 */
package com.lordarex.zenvotia3.ui.record_detail.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.lordarex.zenvotia3.databinding.RecordDetailQuoteItemBinding

class DailyQuoteHolder : EpoxyHolder() {

    lateinit var quoteText: TextView
    lateinit var authorText: TextView
    lateinit var shareButton: ImageView

    override fun bindView(itemView: View) {
        RecordDetailQuoteItemBinding.bind(itemView).apply {
            // The qualifier is needed because inside apply the binding's own quoteText property
            // shadows the holder's field.
            this@DailyQuoteHolder.quoteText = this.quoteText
            authorText = this.quoteAuthor
            shareButton = this.quoteShare
        }
    }
}
