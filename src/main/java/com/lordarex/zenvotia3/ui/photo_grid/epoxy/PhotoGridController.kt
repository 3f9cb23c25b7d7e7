package com.lordarex.zenvotia3.ui.photo_grid.epoxy

import com.airbnb.epoxy.Typed4EpoxyController
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.ui.photo_grid.model.PhotoGridItem
import com.lordarex.zenvotia3.utils.glide.ImageUrl
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

/**
 * Builds the photo grid from the fragment's setData(items, numTiles, tileSize, onAttachmentClick):
 * one square tile per item with a thumbnail, or the empty model across the whole row when there
 * are none. A click hands the attachment uuid and its record uuid on.
 */
class PhotoGridController : Typed4EpoxyController<List<PhotoGridItem>, Int, Int, (UUID, UUID) -> Unit>() {

    @Inject
    lateinit var locale: Locale

    init {
        App.component.inject(this)
    }

    override fun buildModels(
        items: List<PhotoGridItem>,
        numTiles: Int,
        tileSize: Int,
        onAttachmentClick: (UUID, UUID) -> Unit
    ) {
        if (items.isEmpty()) {
            PhotoGridEmptyModel_()
                .id("photo_grid_empty")
                .spanSizeOverride { _, _, _ -> numTiles }
                .addTo(this)
            return
        }
        // Items without a thumbnail or content uri have nothing to show and get no tile.
        for (item in items) {
            val uri = item.thumbnailUri ?: item.contentUri ?: continue
            PhotoItemModel_()
                .id(item.uuid.toString())
                .file(ImageUrl(item.uuid, uri))
                .uuid(item.uuid)
                .recordDate(item.recordDate)
                .width(tileSize)
                .height(tileSize)
                .rotation(item.rotation)
                .isVideo(item.isVideo())
                .duration(item.videoDuration)
                .locale(locale)
                .onClick { onAttachmentClick(item.uuid, item.record_uuid) }
                .addTo(this)
        }
    }
}
