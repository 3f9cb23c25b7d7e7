/*
 * Binds one media tile in a picker list, built with Epoxy, and loads its picture with Glide. bind
 * sets the tile size from the width and height attributes, wires the click or options actions,
 * shows the duration badge and starts the load with a rotation transform. It then applies the
 * pending state and the accessibility labels. For tiles that are not square, the Glide listener
 * sizes the tile a second time once the image is ready. unbind undoes the alpha, icon and spinner
 * changes so a recycled holder starts clean.
 */
package com.lordarex.zenvotia3.ui.media_picker.epoxy

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.Gravity
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.appcompat.widget.PopupMenu
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.Rotate
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf
import com.bumptech.glide.request.target.Target
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.model.Attachment.PendingState
import com.lordarex.zenvotia3.ui.timeline.epoxy.getImageDimensions
import com.lordarex.zenvotia3.utils.getDurationStringFromSeconds
import com.lordarex.zenvotia3.utils.dip
import com.lordarex.zenvotia3.utils.gone
import com.lordarex.zenvotia3.utils.invisible
import com.lordarex.zenvotia3.utils.setVisible
import com.lordarex.zenvotia3.utils.visible
import com.lordarex.zenvotia3.utils.glide.ImageUrl
import java.util.UUID
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

@EpoxyModelClass
abstract class MediaFileModel : EpoxyModelWithHolder<MediaFileHolder>() {
    /**
     * Invoked only when neither onRemoveClick nor onRotateClick is set and the file and its uri
     * are non-null.
     */
    @EpoxyAttribute lateinit var onClick: (Uri) -> Unit
    @EpoxyAttribute var onRemoveClick: ((UUID) -> Unit)? = null
    /**
     * Receives the uuid and the requested rotation, which is the current rotation plus or minus
     * 90; the value is not wrapped here, so 270 plus 90 arrives as 360.
     */
    @EpoxyAttribute var onRotateClick: ((UUID, Int) -> Unit)? = null
    @EpoxyAttribute var file: ImageUrl? = null
    @EpoxyAttribute var duration: Long? = null
    @EpoxyAttribute var width = 0
    @EpoxyAttribute var height = 0
    @EpoxyAttribute @JvmField var isSquareTile = false
    @EpoxyAttribute @JvmField var isVideo = false
    @EpoxyAttribute var uuid: UUID? = null
    @EpoxyAttribute var pendingState: PendingState? = null
    /**
     * Degrees handed to Glide's Rotate transform, so the bitmap itself is rotated, not the view.
     */
    @EpoxyAttribute var rotation = 0

    /**
     * Sizing runs before the load so the tile takes its size from the attributes before any image
     * arrives; the request listener may resize it later.
     */
    override fun bind(holder: MediaFileHolder) = with(holder) {
        // The view rotation is reset so that only the Glide transform decides orientation on a
        // reused view.
        image.rotation = 0f
        updateDimensions(holder, width, height)
        setOnClick(holder)
        setDuration(holder)
        loadImage(holder)
        updateState()
        updateContentDescription(holder)
    }

    override fun unbind(holder: MediaFileHolder) = with(holder) {
        clickView.alpha = 1f
        optionsIcon.gone()
        spinner.gone()
        super.unbind(holder)
    }

    private fun MediaFileHolder.setOnClick(holder: MediaFileHolder) {
        // Three modes: a plain tap with no callbacks, a close icon when only remove is set, and a
        // popup menu whenever a rotate callback exists.
        if (onRemoveClick == null && onRotateClick == null && file != null) {
            optionsIcon.gone()
            file!!.uri?.let { uri ->
                clickView.setOnClickListener {
                    onClick(uri)
                }
            }
        } else {
            if (onRemoveClick != null && onRotateClick == null && file != null) {
                optionsIcon.setImageResource(R.drawable.ic_close)

                optionsIcon.setOnClickListener {
                    // uuid is force-unwrapped, so a remove click throws if the uuid attribute was
                    // never set.
                    onRemoveClick?.invoke(uuid!!)
                }
            } else if (file != null) {

                // A new menu is built on each bind, anchored to the options icon.
                val optionsMenu = PopupMenu(image.context, optionsIcon)
                optionsMenu.menuInflater.inflate(R.menu.image_options_context_menu, optionsMenu.menu)

                // Entries without a callback are hidden; a rotate-only tile, for example, shows
                // just the two rotate items.
                if (onRemoveClick == null) {
                    optionsMenu.menu.findItem(R.id.menu_remove).isVisible = false
                }

                if (onRotateClick == null) {
                    optionsMenu.menu.findItem(R.id.menu_rotate_right).isVisible = false
                    optionsMenu.menu.findItem(R.id.menu_rotate_left).isVisible = false
                }

                optionsMenu.setOnMenuItemClickListener { item: MenuItem? ->
                    when (item!!.itemId) {
                        R.id.menu_remove -> onRemoveClick?.invoke(uuid!!)
                        R.id.menu_rotate_left -> {
                            // With rotation 90, left sends 0 and right sends 180.
                            onRotateClick?.invoke(uuid!!, rotation - 90)
                        }
                        R.id.menu_rotate_right -> {
                            onRotateClick?.invoke(uuid!!, rotation + 90)
                        }
                    }
                    // Every item click is reported as handled.
                    return@setOnMenuItemClickListener true
                }

                optionsIcon.setImageResource(R.drawable.ic_more_horiz)
                optionsIcon.setOnClickListener {
                    optionsMenu.show()
                }
            }

            // This branch is also reached with a null file, and then the icon is hidden.
            optionsIcon.setVisible(file != null)
        }
    }

    private fun MediaFileHolder.setDuration(holder: MediaFileHolder) {
        this@MediaFileModel.duration?.let {
            // Zero is treated like null, and the badge stays hidden.
            if (it != 0L) {
                val layoutParams = duration.layoutParams as FrameLayout.LayoutParams

                // With no remove action the badge sits at the end side; with one it moves to the
                // start side and gets 4dp margins on every edge.
                layoutParams.gravity = if (onRemoveClick == null) Gravity.END else Gravity.START

                if (onRemoveClick != null) {
                    val marginDp4 = holder.duration.dip(4)
                    layoutParams.setMargins(marginDp4, marginDp4, marginDp4, marginDp4)
                }

                duration.layoutParams = layoutParams
                duration.text = getDurationStringFromSeconds(it)
            }
        }

        duration.setVisible(this@MediaFileModel.duration != null && this@MediaFileModel.duration != 0L)
    }

    private fun MediaFileHolder.loadImage(holder: MediaFileHolder) {
        file?.let {
            val glideRequest = Glide.with(image)
            // Attachments whose uri scheme is null or starts with http load the ImageUrl and keep
            // source data on disk; every other case loads the raw uri with memory and disk caching
            // off, so each bind reads it again.
            var glide = if (it.attachmentUuid != null) {
                val scheme = it.uri.scheme
                // The "http" prefix also matches https.
                if (scheme == null || scheme.startsWith("http")) {
                    // remote file: keep the original data in the disk cache
                    glideRequest
                            .load(it)
                            .apply(diskCacheStrategyOf(DiskCacheStrategy.DATA))
                } else {
                    // local file: skip both memory and disk cache
                    glideRequest
                            .load(it.uri)
                            .apply(diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true))
                }
            } else {
                // file without an attachment: skip both memory and disk cache
                glideRequest
                        .load(it.uri)
                        .apply(diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true))
            }

            // Thumbnail and listener are attached before the transforms are added.
            glide = holder.setImageRequestListener(glide)
            // Rotation comes first, so the center crop works on the rotated bitmap and the 10dp
            // corners are rounded on the final frame.
            glide
                    .transform(
                            Rotate(rotation),
                            CenterCrop(),
                            RoundedCorners(image.dip(10))
                    )
                    .into(image)
        }

        if (file == null) {
            // invisible rather than gone, so the tile keeps its space.
            image.invisible()
        } else {
            image.visible()
        }
    }

    private fun MediaFileHolder.setImageRequestListener(glideRequest: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        var glide  = glideRequest
        if (isVideo) {
            // For videos, Glide first loads a version at 30% of full size and shows it while the
            // full image loads.
            glide = glide.thumbnail(0.3f)
        }

        glide = glide.addListener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
            ): Boolean {
                // Non-square video tiles resize to the drawable's intrinsic size, so a 1920x1080
                // frame is passed to getImageDimensions; other non-square tiles reapply the width
                // and height attributes, and square tiles are left alone.
                if (isVideo && !isSquareTile) {
                    val intrinsicWidth = resource.intrinsicWidth
                    val intrinsicHeight = resource.intrinsicHeight
                    updateDimensions(this@setImageRequestListener, intrinsicWidth, intrinsicHeight)
                } else if (!isSquareTile) {
                    updateDimensions(this@setImageRequestListener, width, height)
                }

                // Returning false lets Glide still put the resource into the target.
                return false
            }

            override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
            ): Boolean {
                // Returning false leaves failure handling to Glide's normal path.
                return false
            }
        })

        return glide
    }



    /**
     * Square tiles use width for both sides and ignore height, so 300 by 500 becomes 300 by 300.
     */
    private fun MediaFileHolder.updateDimensions(holder: MediaFileHolder, width: Int, height: Int) {
        if (isSquareTile) {
            //it's a square
            holder.rootView.updateLayoutParams<RecyclerView.LayoutParams> {
                this.width = width
                this.height = width
            }

            holder.image.updateLayoutParams<FrameLayout.LayoutParams> {
                this.width = width
                this.height = width
            }
        } else {
            // The returned pair is applied to both the root view and the image so the two always
            // match.
            val (viewWidth, viewHeight) = holder.image.context.getImageDimensions(width, height, 160)

            holder.rootView.updateLayoutParams<RecyclerView.LayoutParams> {
                this.width = viewWidth
                this.height = viewHeight
            }

            holder.image.updateLayoutParams<FrameLayout.LayoutParams> {
                this.width = viewWidth
                this.height = viewHeight
            }
        }
    }

    private fun MediaFileHolder.updateState() {
        if (pendingState != null) {
            // A tile counts as disabled when it has no callbacks at all, or while it is
            // transcoding or waiting to transcode.
            val isDisabled = (onRemoveClick == null && onRotateClick == null) || pendingState == PendingState.TRANSCODING || pendingState == PendingState.PENDING_TRANSCODE
            // Only square tiles react to the pending state; a non-square tile keeps its current
            // icon, spinner and alpha.
            if (isSquareTile) {
                optionsIcon.setVisible(isDisabled.not())
                spinner.setVisible(isDisabled)
                clickView.alpha = if (isDisabled) 0.7f else 1f
            }
        } else {
            // With no pending state the tile returns to full opacity and the spinner is hidden.
            clickView.alpha = 1f
            spinner.gone()
        }
    }

    private fun MediaFileHolder.updateContentDescription(holder: MediaFileHolder) {
        // Video tiles label the icon as removing the video, while image tiles label it as image
        // options.
        optionsIcon.contentDescription = holder.rootView.context.getString(
                if (isVideo)
                    R.string.media_remove_video
                else
                    R.string.media_image_options
        )

        clickView.contentDescription = holder.rootView.context.getString(
                if (isVideo)
                    R.string.title_video
                else
                    R.string.title_image
        )
    }
}

/**
 * Wraps any whole number of degrees into the range -180 to 180 by passing its sine and cosine
 * through atan2, so 270 becomes -90, 450 becomes 90 and -270 becomes 90; roundToInt removes
 * floating error such as 89.99999.
 */
fun normalizeAngle(degrees: Int): Int {    // convert angle to radians
    val degreesAsRadians = Math.toRadians(degrees.toDouble())

    // normalise to the range [-Pi, Pi] then convert result back to degrees
    val normalisedAngle = Math.toDegrees(Math.atan2(sin(degreesAsRadians), cos(degreesAsRadians)))

    // round to the nearest integer and return it
    return normalisedAngle.roundToInt()
}
