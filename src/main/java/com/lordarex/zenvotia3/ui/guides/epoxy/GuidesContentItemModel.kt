package com.lordarex.zenvotia3.ui.guides.epoxy

import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.guides.data.GuidesContentItem
import com.wolt.blurhashkt.blurPlaceHolder
import java.util.UUID

/**
 * One guide of the list: image (with its blur hash as placeholder), title, description, and a
 * draft badge for unpublished guides. A click on the card hands the guide id on.
 */
@EpoxyModelClass(layout = R.layout.item_content_guide)
abstract class GuidesContentItemModel : EpoxyModelWithHolder<GuidesContentItemHolder>() {
    @EpoxyAttribute
    lateinit var guide: GuidesContentItem

    @EpoxyAttribute
    lateinit var onGuideClicked: (UUID) -> Unit

    override fun bind(holder: GuidesContentItemHolder) {
        holder.title.text = guide.title
        holder.description.text = guide.description
        holder.draft.isVisible = !guide.isPublished
        val blurHash = guide.mainImage?.blurhash
        val thumb = Glide.with(holder.image.context).load(guide.mainImage?.mediumThumbnailUrl)
        if (!blurHash.isNullOrBlank()) {
            thumb.blurPlaceHolder(blurHash, holder.image, holder.blurHash) { it.into(holder.image) }
        } else {
            thumb.into(holder.image)
        }
        holder.guideCard.setOnClickListener { onGuideClicked(guide.id) }
    }
}
