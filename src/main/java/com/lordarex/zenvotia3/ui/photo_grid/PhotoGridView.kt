/*
 * Callbacks the presenter uses to push grid items to the fragment and open the fullscreen gallery.
 */
package com.lordarex.zenvotia3.ui.photo_grid

import com.lordarex.zenvotia3.ui.BaseFragmentView
import com.lordarex.zenvotia3.ui.photo_grid.model.PhotoGridItem
import java.util.UUID

interface PhotoGridView : BaseFragmentView {

    fun setItems(items: List<PhotoGridItem>)

    fun launchFullscreenGallery(attachmentUuid: UUID, recordUuid: UUID)
}
