package com.lordarex.zenvotia3.bus.step_composer

import com.lordarex.zenvotia3.bus.Bus

import javax.inject.Inject
import javax.inject.Singleton

/**
 * send click attachment button events from in-step connections to step composer
 */
@Singleton
class StepComposerShowMediaPickerBus @Inject constructor(): Bus<Boolean>() {
    /**
     * The log tag drops "Show" and ends in MediaPickerBus, so search logs for this exact string.
     */
    override val logName: String
        get() = "StepComposerMediaPickerBus"
}
