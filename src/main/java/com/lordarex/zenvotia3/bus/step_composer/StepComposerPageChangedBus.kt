/*
 * Singleton Int bus built with the no-argument Bus constructor, unlike GuidesSlidesClickBus.
 */
package com.lordarex.zenvotia3.bus.step_composer

import com.lordarex.zenvotia3.bus.Bus

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StepComposerPageChangedBus @Inject constructor(): Bus<Int>() {
    override val logName = "StepComposerPageChanged"
}
