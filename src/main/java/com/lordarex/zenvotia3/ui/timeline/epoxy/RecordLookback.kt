/*
 * Holds one record's lookback content and binds it to a LookbackHolder: title and text, a click
 * that passes the record UUID to onClick, a close button that calls onDismiss, and a thumbnail
 * picked from the media attachments. Remote thumbnails load with Glide through ImageUrl, and local
 * ones load without the memory cache.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.lordarex.zenvotia3.model.Attachment
import com.lordarex.zenvotia3.utils.dateTimeNowLocal
import com.lordarex.zenvotia3.utils.gone
import com.lordarex.zenvotia3.utils.setVisible
import com.lordarex.zenvotia3.utils.glide.ImageUrl
import java.util.UUID

data class RecordLookback(
    val attachments: List<Attachment>,
    val recordUuid: UUID,
    val onClick: (UUID) -> Unit,
    val onDismiss: () -> Unit,
    val title: String,
    val text: String,
) {

    fun bind( holder: LookbackHolder) {
        holder.title.text = this.title
        holder.text.text = this.text
        holder.clickView.setOnClickListener {
            onClick.invoke(recordUuid)
        }
        holder.btnClose.setOnClickListener {
            onDismiss.invoke()
        }
        // The image is hidden when there are no attachments at all, or later when none of them
        // passes isMedia.
        if (attachments.isEmpty()) {
            holder.image.gone()
        } else {
            // The index is the local hour modulo the media count, so the thumbnail rotates through
            // the media over the day; for example, hour 14 with 3 media gives index 2. The isEmpty
            // check avoids taking a modulo by zero.
            val media = attachments.filter { it.isMedia() }
            // Pick a media attachment that changes with the current hour
            val lookbackAttachment = if (media.isEmpty()) null else media.getOrNull(dateTimeNowLocal().hour!! % media.size)

            if (lookbackAttachment == null) {
                holder.image.gone()
            } else {
                // A media attachment that is neither an image nor a video gets the image hidden
                // and nothing loaded.
                holder.image.setVisible(lookbackAttachment.isImage() || lookbackAttachment.isVideo())
                if (lookbackAttachment.isImage() || lookbackAttachment.isVideo()) {
                    // Prefers the local large thumbnail URI and falls back to parsing the remote
                    // URL; if both are null, no load starts.
                    val imageUri = lookbackAttachment.localLargeThumbUri ?: lookbackAttachment.largeThumbUrl?.toUri()
                    // A scheme that starts with "http" covers both http and https and routes the
                    // load through ImageUrl with the attachment's uuid.
                    imageUri?.let { uri ->
                        if (uri.scheme?.startsWith("http") == true) {
                            // Remote thumbnail
                            Glide.with(holder.image)
                                .load(ImageUrl(lookbackAttachment.uuid,uri))
                                .apply {
                                    centerCrop()
                                }
                                .into(holder.image)

                        } else {
                            // Local thumbnail, bypassing the memory cache
                            Glide.with(holder.image)
                                .load(uri)
                                .skipMemoryCache(true)
                                .apply {
                                    centerCrop()
                                }
                                .into(holder.image)
                        }
                    }
                }
            }
        }
        // Built after the views are filled, so a title "Last spring" and text "Walk" give "Last
        // spring: Walk".
        holder.clickView.contentDescription = "${holder.title.text}: ${holder.text.text}"
    }
}
