/*
 * Contract the gallery presenter uses to drive its screen: fill pages, select one, request storage
 * permission and share media.
 */
package com.lordarex.zenvotia3.ui.fullscreen_gallery

import android.graphics.Bitmap
import com.lordarex.zenvotia3.model.Attachment
import com.lordarex.zenvotia3.ui.BaseActivityView
import java.io.File

interface ContentGalleryView: BaseActivityView {

    fun setImages(items: List<Attachment>)

    fun setSelected(index: Int)

    fun requestStoragePermission()

    fun shareImage(bitmap: Bitmap)

    fun shareVideo(file: File)

}
