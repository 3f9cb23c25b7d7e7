/*
 * Featured guide entry holding an optional title, image URL and blur hash, with a seen flag
 * defaulting to false.
 */
package com.lordarex.zenvotia3.ui.guides.data

import java.util.UUID

data class GuidesFeaturedItem(
        override val id: UUID,
        val title: String? = null,
        val imageUrl: String? = null,
        val isSeen: Boolean = false,
        val blurHash: String? = null
) : GuidesItem {
}
