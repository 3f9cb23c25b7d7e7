package com.lordarex.zenvotia3.ui.photo_grid.epoxy

import android.net.Uri
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.Rotate
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.utils.getDurationStringFromSeconds
import com.lordarex.zenvotia3.utils.glide.ImageUrl
import hirondelle.date4j.DateTime
import java.util.Locale
import java.util.UUID

/**
 * One tile of the photo grid: the thumbnail sized width x height and turned by rotation, with the
 * duration shown for videos and the record date read out as its description. A click hands on the
 * file's uri.
 */
@EpoxyModelClass(layout = R.layout.item_photo_grid)
abstract class PhotoItemModel : EpoxyModelWithHolder<PhotoItemHolder>() {
    @EpoxyAttribute lateinit var file: ImageUrl
    @EpoxyAttribute lateinit var uuid: UUID
    @EpoxyAttribute @JvmField var recordDate: DateTime? = null
    @EpoxyAttribute @JvmField var width: Int = 0
    @EpoxyAttribute @JvmField var height: Int = 0
    @EpoxyAttribute @JvmField var rotation: Int = 0
    @EpoxyAttribute @JvmField var isVideo: Boolean = false
    @EpoxyAttribute @JvmField var duration: Long? = null
    @EpoxyAttribute lateinit var locale: Locale
    @EpoxyAttribute lateinit var onClick: (Uri) -> Unit

    override fun bind(holder: PhotoItemHolder) {
        holder.root.updateLayoutParams {
            width = this@PhotoItemModel.width
            height = this@PhotoItemModel.height
        }
        // Only http(s) files go through ImageUrl (Glide's network loader); a local file loads from its uri.
        Glide.with(holder.image)
            .load(if (file.uri.scheme?.startsWith("http") == true) file else file.uri)
            .transform(CenterCrop(), Rotate(rotation))
            .into(holder.image)
        holder.image.contentDescription = recordDate?.format("D MMMM YYYY", locale)
        holder.duration.isVisible = isVideo && duration != null
        holder.duration.text = duration?.let { getDurationStringFromSeconds(it) }
        holder.root.setOnClickListener { onClick(file.uri) }
    }
}
