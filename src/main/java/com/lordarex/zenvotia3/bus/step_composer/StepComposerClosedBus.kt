/*
 * Singleton bus of Boolean values shared by every injection point in one graph.
 */
package com.lordarex.zenvotia3.bus.step_composer

import com.lordarex.zenvotia3.bus.Bus

import javax.inject.Inject
import javax.inject.Singleton

/**
 * signal StepComposerActivity is closed
 */
@Singleton
class StepComposerClosedBus @Inject constructor(): Bus<Boolean>() {
    /**
     * The getter returns a constant literal on each read, so no backing field is stored.
     */
    override val logName: String
        get() = "StepComposerClosedBus"
}
