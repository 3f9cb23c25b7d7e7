/*
 * Injected singleton bus carrying Int values; its Bus base is given null explicitly.
 */
package com.lordarex.zenvotia3.bus.guides

import com.lordarex.zenvotia3.bus.Bus

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GuidesSlidesClickBus @Inject constructor():
    Bus<Int>(null) {
    override val logName: String = "GuidesSlidesClickBus"
}
