/*
 * Epoxy model for an error row. On bind it writes the message into ErrorHolder's text view and
 * sets the retry button's visibility, label and click action.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.utils.setVisible

@EpoxyModelClass
abstract class ErrorModel: EpoxyModelWithHolder<ErrorHolder>() {
    @EpoxyAttribute
    lateinit var errorText: String

    @EpoxyAttribute
    var showRetryButton: Boolean = true

    @EpoxyAttribute
    var retryButtonTextRes : Int = R.string.title_retry

    @EpoxyAttribute
    var onClick: (() -> Unit)? = null

    override fun bind(holder: ErrorHolder) {
        holder.errorText.text = errorText
        holder.retryButton.setVisible(showRetryButton)
        holder.retryButton.setText(retryButtonTextRes)
        // The listener reads onClick only when tapped, so a null callback makes the button do
        // nothing instead of failing.
        holder.retryButton.setOnClickListener {
            onClick?.invoke()
        }
    }
}
