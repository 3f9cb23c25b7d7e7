/*
 * Callback telling a listener whether the shown attachment is a video.
 */
package com.lordarex.zenvotia3.ui.fullscreen_gallery.item

interface MediaTypeListener {

    fun onMediaTypeChanged(isVideo: Boolean)
}
