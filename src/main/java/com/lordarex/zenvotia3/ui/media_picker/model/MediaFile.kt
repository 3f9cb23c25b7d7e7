/*
 * Describes one picked image or video: its content Uri, MIME type, pixel size, and optional
 * duration, UUID, pending attachment state and rotation.
 */
package com.lordarex.zenvotia3.ui.media_picker.model

import android.net.Uri
import com.lordarex.zenvotia3.model.Attachment
import java.util.UUID

data class MediaFile(
	val id: Int,
	val uri: Uri,
	val mimeType: String,
	val width: Int,
	val height: Int,
	val duration: Long? = null,
	val uuid: UUID? = null,
	val status: Attachment.PendingState = Attachment.PendingState.NO_CHANGE,
	val rotation: Int = 0
) {
	/**
	 * A prefix test on the MIME type, so "video/mp4" counts as video, while "audio/mpeg" is
	 * neither video nor image.
	 */
	val isVideo: Boolean
		get() = mimeType.startsWith("video")

	val isImage: Boolean
		get() = mimeType.startsWith("image")
}
