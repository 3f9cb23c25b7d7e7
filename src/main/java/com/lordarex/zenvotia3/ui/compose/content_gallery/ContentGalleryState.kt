/*
 * Holds the gallery screen's state: the shown attachments, the selected position, an optional item
 * to open first, and a preload flag.
 */
package com.lordarex.zenvotia3.ui.compose.content_gallery

import com.lordarex.zenvotia3.model.Attachment
import java.util.UUID
import okhttp3.internal.immutableListOf

data class ContentGalleryState(
    val attachments: List<Attachment> = immutableListOf(),
    val selectedIndex: Int = 0,
    val scrollToUuid: UUID? = null,
    val isPreloadingComplete: Boolean = false
)
