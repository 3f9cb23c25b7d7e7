/*
 * Binds a timeline card that shows a date, a text and a button that calls onClick. In blank state,
 * the card fills the parent's height, keeps a bottom margin of the large FAB size plus 16dp and
 * shows the blank label. Otherwise it wraps its content with no margin. Both branches set every
 * value, because recycled holders keep whatever an earlier bind left.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.utils.dip

abstract class StartTodaysJournalModel : EpoxyModelWithHolder<StartTodaysJournalHolder>() {

    @EpoxyAttribute lateinit var date: String
    @EpoxyAttribute lateinit var text: String
    /**
     * DoNotHash leaves this flag and onClick out of equality, so a change to only these does not
     * trigger a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) @JvmField var isBlankState: Boolean = false
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var onClick: (() -> Unit)

    override fun bind(holder: StartTodaysJournalHolder) {
        holder.date.text = date
        holder.text.text = text
        holder.button.setOnClickListener { onClick() }

        if (isBlankState) {
            holder.card.run {
                // The cast requires the card to be the item's root view inside the RecyclerView.
                layoutParams = (layoutParams as RecyclerView.LayoutParams).apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    bottomMargin = resources.getDimensionPixelSize(R.dimen.fabSizeLarge) + context.dip(16)
                }
            }
            holder.button.text = holder.button.context.getString(R.string.timeline_today_promo_button_blank)
        } else {
            holder.card.run {
                layoutParams = (layoutParams as RecyclerView.LayoutParams).apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    bottomMargin = 0
                }
            }
            holder.button.text = holder.button.context.getString(R.string.timeline_today_promo_button)
        }
    }

}
