/*
 * Binds a daily inspiration or weekly challenge record into the featured guide layout through
 * FeaturedGuideItemHolder. The record's type picks both the icon drawable and the title string,
 * the seen flag picks the card color, and tapping the image hands the record to the click
 * callback. Epoxy generates the concrete subclass of this abstract model, and that subclass
 * carries the annotated attributes.
 */
package com.lordarex.zenvotia3.ui.guides.epoxy

import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.model.RecordDailyInspiration
import com.lordarex.zenvotia3.model.RecordInspirationType

@EpoxyModelClass(layout = R.layout.item_featured_guide)
abstract class GuidesFeaturedItemDailyInspirationModel : EpoxyModelWithHolder<FeaturedGuideItemHolder>() {

    @EpoxyAttribute
    lateinit var inspiration: RecordDailyInspiration

    @EpoxyAttribute
    @JvmField
    var isSeen: Boolean = false

    @EpoxyAttribute
    lateinit var onDailyInspirationClick: (RecordDailyInspiration) -> Unit


    override fun bind(holder: FeaturedGuideItemHolder) {
        holder.image.let { imageView ->
            Glide.with(imageView.context)
                .load(when (inspiration.type) {
                    RecordInspirationType.CHALLENGE -> R.drawable.ic_story_weekly_challenge
                    else -> R.drawable.ic_story_daily_inspiration
                })
                .into(imageView)
        }

        // Highlighted border until the inspiration has been seen
        val colorId = if (isSeen) R.color.windowBackground else R.color.colorSecondaryDark
        holder.borderCard.setCardBackgroundColor(ContextCompat.getColor(holder.borderCard.context, colorId))

        holder.title.setText(
            when (inspiration.type) {
                // The title follows the same CHALLENGE-or-else split as the icon, so icon and
                // title always agree.
                RecordInspirationType.CHALLENGE -> R.string.inspiration_weekly_challenge_title
                else -> R.string.inspiration_daily_inspiration_title
            }
        )

        // A new listener is set on every bind. It replaces the one left by whichever model used
        // this recycled holder before.
        holder.image.setOnClickListener {
            onDailyInspirationClick.invoke(inspiration)
        }
    }
}
