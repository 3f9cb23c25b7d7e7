/*
 * Binds one image attachment into a recycled AttachmentImageHolder. bind first sizes the root,
 * image and click views from getDimens, then loads the picture with Glide, rotated and with
 * rounded corners. It prefers fullUri and shows thumbUri as a Glide thumbnail while the full image
 * loads. Web URIs are loaded through ImageUrl keyed by uuid, and other URIs are loaded directly
 * with caching turned off. The Epoxy attributes are set on the model before bind reads them.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import android.net.Uri
import android.util.Size
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.Rotate
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lordarex.zenvotia3.ui.media_picker.epoxy.normalizeAngle
import com.lordarex.zenvotia3.utils.dip
import com.lordarex.zenvotia3.utils.setVisible
import com.lordarex.zenvotia3.utils.glide.ImageUrl

import java.util.UUID

import kotlin.math.abs

abstract class AttachmentImageModel: EpoxyModelWithHolder<AttachmentImageHolder>() {
    @EpoxyAttribute var onClick: (() -> Unit)? = null
    @EpoxyAttribute var thumbUri: Uri? = null
    @EpoxyAttribute var fullUri: Uri? = null
    @EpoxyAttribute lateinit var uuid: UUID
    /**
     * Degrees of rotation; when the normalized value is 90 or -90, getDimens swaps width and
     * height.
     */
    @EpoxyAttribute var rotation: Int = 0
    @EpoxyAttribute var height: Int = 0
    @EpoxyAttribute var width: Int = 0
    @EpoxyAttribute @JvmField var isSinglePhoto: Boolean = false
    @EpoxyAttribute @JvmField var isRootAttachment: Boolean = false
    @EpoxyAttribute var sizeMode: AttachmentSizeMode = AttachmentSizeMode.NONE
    /**
     * Only read by size modes other than NONE, where it fixes the pixel width that the height is
     * derived from.
     */
    @EpoxyAttribute var maxWidth: Int = -1

    override fun bind(holder: AttachmentImageHolder) {
        // A null or blank thumbnail skips sizing and loading, so a recycled holder keeps its
        // previous layout params; its click view loses the previous model's listener.
        if (this.thumbUri != null && this.thumbUri.toString().isNotBlank()) {
            val thumbUri =  this.thumbUri!!

            val size = getDimens(holder)
            // Root attachments get 16dp margins on both sides; the zero in the other case clears
            // margins a recycled holder may still carry.
            val sizePx = if (isRootAttachment) holder.itemView.root.context.dip(16) else 0

            // The same size is applied to all three views so the click area matches the image
            // bounds.
            holder.itemView.root.updateLayoutParams<ViewGroup.MarginLayoutParams>{
                width = size.width
                height = size.height
                marginStart = sizePx
                marginEnd = sizePx
            }
            holder.imageView.updateLayoutParams<ViewGroup.LayoutParams> {
                width = size.width
                height = size.height
            }
            holder.clickView.updateLayoutParams<ViewGroup.LayoutParams> {
                width = size.width
                height = size.height
            }

            // prefer the full-size image, fall back to the thumbnail
            val requestedUri = if (this.fullUri != null && this.fullUri.toString().isNotBlank()) this.fullUri!! else thumbUri
            if (requestedUri.toString().isNotBlank()) {
                // startsWith("http") matches both http and https, so both go through ImageUrl
                // together with uuid.
                if (requestedUri.scheme?.startsWith("http") == true) {
                    val requestBuilder = Glide
                        .with(holder.imageView)
                        .load(ImageUrl(uuid, requestedUri))

                    // A thumbnail is attached only when fullUri is set, and it gets the same
                    // http/ImageUrl split as the main request.
                    if (this.fullUri != null) {
                        val thumbnailRequest =
                            if (thumbUri.scheme?.startsWith("http") == true) {
                                Glide.with(holder.imageView)
                                    .load(ImageUrl(uuid, thumbUri))
                            } else {
                                Glide.with(holder.imageView)
                                    .load(thumbUri)
                            }
                        requestBuilder.thumbnail(thumbnailRequest)
                    }

                    // Rotate runs before RoundedCorners, so the corners are rounded on the already
                    // rotated bitmap.
                    requestBuilder
                        .transform(Rotate(rotation), RoundedCorners(holder.imageView.dip(10)))
                        .into(holder.imageView)
                } else {
                    // local files are not cached
                    val requestBuilder = Glide
                        .with(holder.imageView)
                        .load(requestedUri)
                        .apply(RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE))

                    // The thumbnail request built here does not carry the no-cache options of the
                    // main request.
                    if (this.fullUri != null) {
                        val thumbnailRequest =
                            if (thumbUri.scheme?.startsWith("http") == true) {
                                Glide.with(holder.imageView)
                                    .load(ImageUrl(uuid, thumbUri))
                            } else {
                                Glide.with(holder.imageView)
                                    .load(thumbUri)
                            }
                        requestBuilder.thumbnail(thumbnailRequest)
                    }

                    requestBuilder
                        .transform(Rotate(rotation), RoundedCorners(holder.imageView.dip(10)))
                        .into(holder.imageView)
                }
            }

            // onClick is read when the click happens, not when the listener is set, so the
            // callback current at that moment runs.
            holder.clickView.setOnClickListener {
                onClick?.invoke()
            }
        } else {
            holder.clickView.setOnClickListener(null)
        }
        // Visibility tests only for null, so a blank but non-null thumbUri leaves the image view
        // shown.
        holder.imageView.setVisible(this.thumbUri != null)
    }

    /**
     * Picks the pixel size for all three views. In NONE mode a root attachment spans the parent
     * width at 250dp high. Otherwise, with a 4000x3000 photo at rotation 90, the sides are swapped
     * to (3000, 4000), which gives a ratio of 0.75 for a portrait box. The other modes skip the
     * root case.
     */
    private fun getDimens(holder: AttachmentImageHolder): Size {
        return when (sizeMode) {
            AttachmentSizeMode.NONE -> {
                when {
                    isRootAttachment -> {
                        Size(ViewGroup.LayoutParams.MATCH_PARENT, holder.itemView.root.context.dip(250))
                    }
                    abs(normalizeAngle(rotation)) == 90 -> {
                        holder.imageView.context.getImageDimensions(height, width)
                    }
                    else -> {
                        holder.imageView.context.getImageDimensions(width, height)
                    }
                }
            }
            else -> {
                when{
                    abs(normalizeAngle(rotation)) == 90 -> {
                        holder.imageView.context.getImageDimensionsSizeMode(height, width, sizeMode, maxWidth)
                    }
                    else -> {
                        holder.imageView.context.getImageDimensionsSizeMode(width, height, sizeMode, maxWidth)
                    }
                }
            }
        }
    }
}
