package com.lordarex.zenvotia3.bus.step_composer

import com.lordarex.zenvotia3.bus.Bus

import javax.inject.Inject
import javax.inject.Singleton

/**
 * sends the suggestion message to step composer
 */
@Singleton
class RecordSuggestionClickBus @Inject constructor(): Bus<String>() {
    /**
     * The payload is the suggestion text itself, passed as a plain String.
     */
    override val logName = "RecordSuggestionClick"
}
