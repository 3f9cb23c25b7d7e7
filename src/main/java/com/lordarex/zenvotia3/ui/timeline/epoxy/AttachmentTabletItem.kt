/*
 * Binds a tablet attachment tile made of a caption and an optional picture. The caption is hidden
 * when it is null or blank. The picture is shown and loaded only when imageUrl differs from
 * Uri.EMPTY. Web URIs go through ImageUrl keyed by uuid, and other URIs load directly. Glide
 * center-crops the picture and then rounds its corners.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import android.net.Uri

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lordarex.zenvotia3.utils.dip
import com.lordarex.zenvotia3.utils.setVisible
import com.lordarex.zenvotia3.utils.glide.ImageUrl

import java.util.UUID

abstract class AttachmentTabletItem: EpoxyModelWithHolder<AttachmentItemTabletHolder>() {
    @EpoxyAttribute lateinit var uuid: UUID
    @EpoxyAttribute lateinit var imageUrl: Uri
    @EpoxyAttribute var text: String? = null

    override fun bind(holder: AttachmentItemTabletHolder) {
        holder.text.text = text
        // Text is assigned before the visibility check, so a recycled holder never keeps the
        // previous caption.
        holder.text.setVisible(!text.isNullOrBlank())

        holder.image.setVisible(imageUrl!= Uri.EMPTY)
        if (imageUrl!= Uri.EMPTY) {
            Glide.with(holder.image)
                .load(if (imageUrl.scheme?.startsWith("http") == true) ImageUrl(uuid, imageUrl) else imageUrl)
                .transform(CenterCrop(), RoundedCorners(holder.image.dip(10)))
                .into(holder.image)
        }
    }
}
