package com.lordarex.zenvotia3.bus.media_picker

import android.net.Uri

import com.lordarex.zenvotia3.bus.Bus

import javax.inject.Inject
import javax.inject.Singleton

/**
 * send media file uris from local user file system to display in step composer
 */
@Singleton
class PickerFileSelectedBus @Inject constructor(): Bus<Uri>() {
    /**
     * Logged as OnPickerFileSelected, so log searches must use this string, not the class name.
     */
    override val logName = "OnPickerFileSelected"
}
