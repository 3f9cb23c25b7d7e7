/*
 * Guide content entry: optional title, a description, an optional main image and a publish flag,
 * identified through GuidesItem.
 */
package com.lordarex.zenvotia3.ui.guides.data

import com.lordarex.zenvotia3.model.GuideMainImage
import java.util.UUID

data class GuidesContentItem(
        override val id: UUID,
        val title: String? = null,
        val description: String = "",
        val mainImage: GuideMainImage?,
        val isPublished: Boolean,
) : GuidesItem
