/*
 * Turns a list of media files into one Epoxy tile model each, handing every tile the same click
 * handler and the optional remove and rotate listeners. buildModels runs when the controller's
 * four data values are set, and a non-null fixedSize makes every tile square at that size.
 */
package com.lordarex.zenvotia3.ui.media_picker.epoxy

import android.net.Uri
import com.airbnb.epoxy.Typed4EpoxyController
import com.lordarex.zenvotia3.ui.media_picker.model.MediaFile
import com.lordarex.zenvotia3.utils.glide.ImageUrl
import java.util.UUID

class MediaController : Typed4EpoxyController<List<MediaFile>, Int?, (Uri) -> Unit, MediaController.Listeners?>() {

    data class Listeners(
        val onRemoveClick: ((UUID) -> Unit)? = null,
        val onRotateClick: ((UUID, Int) -> Unit)? = null
    )

    override fun buildModels(data: List<MediaFile>, fixedSize: Int?, onClick: (Uri) -> Unit, listeners: Listeners?) {
        data.forEach { file ->
            mediaFile {
                id(file.id)
                // The image is set only for a non-blank uri; a blank one leaves the model's file
                // unset.
                if (file.uri.toString().isNotBlank()) {
                    file(ImageUrl(file.uuid, file.uri))
                }
                isVideo(file.isVideo)
                isSquareTile(fixedSize != null)
                // A fixed size forces square tiles; otherwise the file's own dimensions are used
                if (fixedSize != null) {
                    width(fixedSize)
                    height(fixedSize)
                } else {
                    width(file.width)
                    height(file.height)
                }
                duration(file.duration)
                onClick(onClick)
                uuid(file.uuid)
                // A null listeners object or a null callback leaves that handler unset on the
                // model.
                listeners?.let { l ->
                    l.onRemoveClick?.let { onRemoveClick(it) }
                }
                // Only image tiles get the rotate listener, so video tiles never receive one even
                // when it is given.
                if (file.isImage) {
                    listeners?.let { l ->
                        l.onRotateClick?.let { onRotateClick(it) }
                    }
                }
                rotation(file.rotation)
                pendingState(file.status)
            }
        }
    }
}
