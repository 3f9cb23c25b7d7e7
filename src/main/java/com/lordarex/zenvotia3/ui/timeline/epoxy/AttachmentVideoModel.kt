/*
 * Binds one video attachment in the timeline: a player view sized from the size mode and flags,
 * plus a rounded thumbnail loaded with Glide. When a video URI is set, bind gets dimensions from
 * getDimens and applies them to both the player view and the root, adding side margins for root
 * attachments. It then picks the player's resize mode and sends clicks on the click view to
 * onClick. Next it loads the thumbnail, and last it shows or hides each view by whether its URI is
 * set.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import android.net.Uri
import android.util.Size
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.utils.dip
import com.lordarex.zenvotia3.utils.glide.ImageUrl
import com.lordarex.zenvotia3.utils.setVisible
import java.util.UUID

@EpoxyModelClass(layout = R.layout.attachment_video)
abstract class AttachmentVideoModel : EpoxyModelWithHolder<AttachmentVideoHolder>() {
    @EpoxyAttribute
    lateinit var uuid : UUID

    @EpoxyAttribute
    var thumbUri : Uri? = null

    @EpoxyAttribute
    var videoUri : Uri? = null

    @EpoxyAttribute
    var width: Int = 0

    @EpoxyAttribute
    var height: Int = 0

    @EpoxyAttribute
    var duration: String? = null

    @EpoxyAttribute
    var onClick: (() -> Unit)? = null

    @EpoxyAttribute
    var sizeMode: AttachmentSizeMode = AttachmentSizeMode.NONE

    /**
     * Sentinel default; it is passed on only when sizeMode is not NONE.
     */
    @EpoxyAttribute
    var maxWidth: Int = -1

    @EpoxyAttribute
    @JvmField
    var isRootAttachment: Boolean = false

    @EpoxyAttribute
    @JvmField
    var isSinglePhoto: Boolean = false

    /**
     * Under NONE, isRootAttachment is checked before isSinglePhoto, so a root attachment gets full
     * width and 250dp even when both flags are set. A single photo gets full width and 180dp. Any
     * other attachment is sized from its own width and height. Every other mode defers to
     * getImageDimensionsSizeMode together with maxWidth.
     */
    private fun getDimens(holder: AttachmentVideoHolder): Size {
        return when (sizeMode) {
            AttachmentSizeMode.NONE -> {
                if (isRootAttachment) {
                    val htDp = 250
                    val htPx = holder.binding.root.context.dip(htDp)
                    Size(ViewGroup.LayoutParams.MATCH_PARENT, htPx)
                } else if (isSinglePhoto) {
                    val htDp = 180
                    val htPx = holder.binding.root.context.dip(htDp)
                    Size(ViewGroup.LayoutParams.MATCH_PARENT, htPx)
                } else {
                    holder.binding.root.context.getImageDimensions(width, height)
                }
            }
            else -> {
                holder.binding.root.context.getImageDimensionsSizeMode(width, height, sizeMode, maxWidth)
            }
        }
    }

    override fun bind(holder: AttachmentVideoHolder) {
        // With no video URI this whole block is skipped: no sizing, no resize mode and no click
        // listener are set here, and the player view is hidden below.
        videoUri?.also { uri ->
            holder.videoUrl = uri.toString()
            val dimens = getDimens(holder)
            // Only root attachments get a 16dp margin on each side; all others get 0.
            val horizontalMarginPx = if (isRootAttachment) {
                val horizontalMarginDp = 16
                holder.binding.root.context.dip(horizontalMarginDp)
            } else {
                0
            }

            holder.playerView.layoutParams = holder.playerView.layoutParams.apply {
                width = dimens.width
                height = dimens.height
            }
            holder.binding.root.apply {
                // The cast needs the parent to supply MarginLayoutParams; any other type throws
                // ClassCastException.
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = dimens.width
                    height = dimens.height
                    marginStart = horizontalMarginPx
                    marginEnd = horizontalMarginPx
                }
            }

            // Horizontal videos keep the full height, vertical ones the full width; explicit size modes zoom.
            holder.playerView.resizeMode = when (sizeMode) {
                AttachmentSizeMode.NONE -> {
                    // A 1920x1080 result is horizontal and gets mode 2. For the fixed-height cases
                    // the width is MATCH_PARENT, which is -1, so the check is false and they get
                    // mode 1.
                    val isHorizontal = dimens.width > dimens.height
                    if (isHorizontal)
                        2 // RESIZE_MODE_FIXED_HEIGHT
                    else
                        1 // RESIZE_MODE_FIXED_WIDTH
                }
                else -> {
                    4 // RESIZE_MODE_ZOOM
                }
            }

            holder.clickView.setOnClickListener {
                onClick?.invoke()
            }
        }

        // Thumbnails with an http or https scheme are loaded through ImageUrl, which reads uuid,
        // so uuid must be set before binding. Other schemes are loaded from the Uri directly. Both
        // paths round the corners by 10dp.
        thumbUri?.also { uri ->
            if (uri.scheme?.startsWith("http") == true) {
                Glide.with(holder.thumbView)
                    .load(ImageUrl(uuid, uri))
                    .transform(RoundedCorners(holder.thumbView.dip(10)))
                    .into(holder.thumbView)
            } else {
                Glide.with(holder.thumbView)
                    .load(uri)
                    .transform(RoundedCorners(holder.thumbView.dip(10)))
                    .into(holder.thumbView)
            }

        }
        // These run on every bind, so a recycled holder hides whichever view has no URI.
        holder.playerView.setVisible(videoUri != null)
        holder.thumbView.setVisible(thumbUri != null)
    }
}
