/*
 * Wraps an image URI for Glide and prefixes its cache key with the attachment UUID when one is
 * given.
 */
package com.lordarex.zenvotia3.utils.glide

import android.net.Uri
import com.bumptech.glide.load.model.GlideUrl
import java.util.UUID

class ImageUrl(val attachmentUuid: UUID?, val uri: Uri) : GlideUrl(uri.toString()) {
    override fun getCacheKey(): String =
        if (attachmentUuid == null) uri.toString() else "${attachmentUuid}_$uri"
}
