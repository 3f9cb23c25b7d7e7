package com.lordarex.zenvotia3.bus.step_composer

import com.lordarex.zenvotia3.bus.Bus

import javax.inject.Inject
import javax.inject.Singleton

/**
 * allows to add or replace actions on StepComposerActivity app bar
 */
@Singleton
class StepComposerActionsBus @Inject constructor(): Bus<List<Action>>() {
    /**
     * Each event carries the whole action list, not a single action.
     */
    override val logName = "StepComposerActionsChanged"
}
