/*
 * Callbacks the presenter uses to load an image or video and to show an error.
 */
package com.lordarex.zenvotia3.ui.fullscreen_gallery.item

import com.lordarex.zenvotia3.ui.BaseFragmentView
import java.util.UUID

interface ContentItemView : BaseFragmentView {

    fun loadImage(uuid: UUID, contentUri: String?)

    fun loadVideo(contentUri: String?)

    fun showErrorText()
}
