/*
 * Routes the content source by MIME prefix, sending images with their uuid to loadImage and videos
 * to loadVideo; other types, or a detached view, do nothing.
 */
package com.lordarex.zenvotia3.ui.fullscreen_gallery.item

import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import java.util.UUID
import javax.inject.Inject

class ContentItemPresenter @Inject constructor() : BaseFragmentPresenter<ContentItemView>() {

    fun init(contentUri: String?, mimeType: String, uuid: UUID) {
        if (mimeType.startsWith("image")) {
            view?.loadImage(uuid, contentUri)
        } else if (mimeType.startsWith("video")) {
            view?.loadVideo(contentUri)
        }
    }
}
