/*
 * Lets the presenter push each snapshot of loaded media to the fragment.
 */
package com.lordarex.zenvotia3.ui.media_picker

import com.lordarex.zenvotia3.ui.BaseFragmentView
import com.lordarex.zenvotia3.ui.media_picker.model.MediaFile

interface MediaPickerView : BaseFragmentView {
    fun onMediaLoaded(mediaFiles: List<MediaFile>)
}
