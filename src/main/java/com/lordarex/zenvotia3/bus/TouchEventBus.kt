/*
 * Single injected bus whose events carry a Long, logged as touch events.
 */
package com.lordarex.zenvotia3.bus

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TouchEventBus @Inject constructor() : Bus<Long>() {
    override val logName: String = "TouchEvent"
}
