package com.lordarex.zenvotia3.bus.step_composer

import com.lordarex.zenvotia3.bus.Bus

import javax.inject.Inject
import javax.inject.Singleton

/**
 * allows to reconfigure the StepComposer journaling suggestions component
 */
@Singleton
class StepComposerSuggestionsToggleBus @Inject constructor(): Bus<Boolean>(true) {
    /**
     * Constructed with true, unlike the other Boolean buses here, which take Bus's default
     * argument.
     */
    override val logName = "StepComposerSuggestionsToggle"
}
