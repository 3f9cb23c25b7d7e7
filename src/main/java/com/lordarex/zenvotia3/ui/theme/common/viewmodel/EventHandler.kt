/*
 * A single-method fun interface, so any lambda taking T can serve as the handler.
 */
package com.lordarex.zenvotia3.ui.theme.common.viewmodel

fun interface EventHandler<T> {
    fun onEvent(event: T)
}
