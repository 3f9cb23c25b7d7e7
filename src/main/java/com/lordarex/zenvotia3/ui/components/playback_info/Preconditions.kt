package com.lordarex.zenvotia3.ui.components.playback_info

/**
 * Argument checks of the autoplay list: a null argument fails at once.
 */
object Preconditions {

    fun <T> checkNonNull(value: T?): T = requireNotNull(value) { "The argument must not be null." }

    fun nonNull(value: Any?) {
        checkNonNull(value)
    }
}
