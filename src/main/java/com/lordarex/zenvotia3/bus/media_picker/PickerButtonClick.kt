package com.lordarex.zenvotia3.bus.media_picker

import com.lordarex.zenvotia3.bus.Bus

import javax.inject.Inject
import javax.inject.Singleton

/**
 * bus for communication between button in media picker and step composer
 */
@Singleton
class PickerButtonClick @Inject constructor(): Bus<MediaPickerButton>() {
    /**
     * The log tag differs from the class name, so search logs for this string.
     */
    override val logName = "MediaPickerButtonClick"
}
