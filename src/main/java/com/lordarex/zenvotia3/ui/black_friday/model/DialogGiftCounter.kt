/*
 * Holds an app-open counter and an already-opened flag, defaulting to zero and false.
 */
package com.lordarex.zenvotia3.ui.black_friday.model

data class DialogGiftCounter(
    val appOpenCounter: Int = 0,
    val isAlreadyOpened: Boolean = false,
)
