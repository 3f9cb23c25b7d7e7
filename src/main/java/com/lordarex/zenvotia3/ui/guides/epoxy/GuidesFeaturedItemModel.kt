/*
 * Binds one featured guide to a card in an Epoxy list. Glide loads the image, optionally behind a
 * blurred placeholder, and the border colour shows whether the guide was seen. Tapping the image
 * passes the guide's id to the supplied callback. All three lateinit attributes must be set before
 * bind runs.
 */
package com.lordarex.zenvotia3.ui.guides.epoxy

import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.guides.data.GuidesFeaturedItem
import com.wolt.blurhashkt.BlurHash
import com.wolt.blurhashkt.blurPlaceHolder
import java.util.UUID

@EpoxyModelClass
abstract class GuidesFeaturedItemModel : EpoxyModelWithHolder<FeaturedGuideItemHolder>() {
    @EpoxyAttribute
    lateinit var guide: GuidesFeaturedItem

    @EpoxyAttribute
    lateinit var blurHash: BlurHash

    @EpoxyAttribute
    lateinit var onGuideClicked: (UUID) -> Unit

    override fun bind(holder: FeaturedGuideItemHolder) {
        val thumb = Glide.with(holder.image.context).load(guide.imageUrl)
        // Show a blurred placeholder while the image loads, if the guide has a blur hash
        if (!guide.blurHash.isNullOrBlank()) {
            // The non-null assertion relies on the isNullOrBlank check above. The request is only
            // started inside the lambda, which is handed to the helper together with the shared
            // BlurHash instance.
            thumb.blurPlaceHolder(guide.blurHash!!, holder.image, blurHash) { it.into(holder.image) }
        } else {
            thumb.into(holder.image)
        }
        // Seen guides get the plain window background and unseen guides the darker secondary
        // colour.
        val colorId = if (guide.isSeen) R.color.windowBackground else R.color.colorSecondaryDark
        val color = ContextCompat.getColor(holder.borderCard.context, colorId)
        holder.borderCard.setCardBackgroundColor(color)
        holder.title.text = guide.title
        holder.image.setOnClickListener { onGuideClicked(guide.id) }
    }
}
