/*
 * One row of featured guide entries, itself a guides entry with its own id.
 */
package com.lordarex.zenvotia3.ui.guides.data

import java.util.UUID

data class GuidesFeaturedItemsRow(
        override val id: UUID,
        val guides: List<GuidesFeaturedItem>
): GuidesItem
