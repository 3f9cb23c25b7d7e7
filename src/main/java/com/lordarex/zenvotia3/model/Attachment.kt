/*
 * Holds one attachment of a record, with its local and remote copies, three thumbnail variants,
 * sizes and upload state, and classifies it by mime-type prefix.
 */
package com.lordarex.zenvotia3.model

import android.net.Uri
import java.util.UUID

data class Attachment(
    var uuid: UUID,
    var remoteId: Long? = null,

    var recordUuid: UUID,
    var sectionOrItemUuid: UUID? = null,

    var mimeType: String,
    var localUri: Uri? = null,
    var localThumbUri: Uri? = null,

    var url: String? = null,
    var thumbUrl: String? = null,
    var dimensions: Pair<Int, Int> = 0 to 0,
    var thumbDimensions: Pair<Int, Int> = 0 to 0,
    var size: Long = 0L,
    var duration: Long = 0,
    var pendingChange: Int,
    var pendingDelete: Int,
    var pendingState: PendingState,

    var squareThumbUrl: String? = null,
    var squareThumbDimensions: Pair<Int, Int> = 0 to 0,
    var localSquareThumbUri: Uri? = null,

    var rotationDegrees: Int = 0,

    var largeThumbUrl: String? = null,
    var largeThumbDimensions: Pair<Int, Int> = 0 to 0,
    var localLargeThumbUri: Uri? = null
) {

    enum class PendingState {
        NO_CHANGE,
        PENDING_TRANSCODE,
        TRANSCODING,
        PENDING_UPLOAD,
        UPLOADING
    }

    /**
     * Declared in the body, so the data class's equals, hashCode, toString and copy ignore it, and
     * a copy starts with null.
     */
    private var recordRemoteId: Long? = null

    fun getRecordRemoteId(): Long? {
        return recordRemoteId
    }

    fun setRecordRemoteId(recordRemoteId: Long?) {
        this.recordRemoteId = recordRemoteId
    }

    /**
     * The prefix match is case-sensitive: "video/mp4" matches, "VIDEO/MP4" does not.
     */
    fun isVideo():Boolean {
        return mimeType.startsWith("video")
    }

    fun isAudio():Boolean {
        return mimeType.startsWith("audio")
    }

    fun isImage():Boolean {
        return mimeType.startsWith("image")
    }

    /**
     * Any mime type without one of the three prefixes, such as "application/pdf", counts as a
     * file, so isFile is always the opposite of isMedia.
     */
    fun isFile():Boolean {
        return !isAudio() && !isVideo() && !isImage()
    }

    fun isMedia(): Boolean {
        return isAudio() || isVideo() || isImage()
    }

}
