package com.lordarex.zenvotia3.bus.step_composer

import com.lordarex.zenvotia3.bus.Bus

import javax.inject.Inject
import javax.inject.Singleton

/**
 * allows to reconfigure the StepComposer forward button
 */
@Singleton
class StepComposerForwardStateBus @Inject constructor(): Bus<StepComposerForwardState>() {
    /**
     * Logged as StepComposerForwardButtonStateChanged, not under the class name.
     */
    override val logName = "StepComposerForwardButtonStateChanged"
}
