/*
 * Holds the JSON reply to an attachment upload, with Gson mapping each snake_case key to its
 * field.
 */
package com.lordarex.zenvotia3.service.attachments.response

import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, absent id or file URL become 0 and empty, while previews stay
 * null.
 */
data class AttachmentUploadResponse(
    @SerializedName("attachment_id") var attachmentId: Long = 0,
    @SerializedName("file_url") var fileUrl: String = "",
    @SerializedName("preview_url") var previewUrl: String? = null,
    @SerializedName("square_preview_url") var squarePreviewUrl: String? = null,
    @SerializedName("large_preview_url") var largePreviewUrl: String? = null
)
