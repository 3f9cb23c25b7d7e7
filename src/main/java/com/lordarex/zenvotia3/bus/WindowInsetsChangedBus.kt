/*
 * Single injected bus passing nullable WindowInsets margin sets to its observers.
 */
package com.lordarex.zenvotia3.bus

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WindowInsetsChangedBus @Inject constructor() : Bus<WindowInsets?>() {
    override val logName: String = "Window insets changed"
}
