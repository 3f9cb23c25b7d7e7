/*
 * Four Int margins, one per window side, carried as a bus payload.
 */
package com.lordarex.zenvotia3.bus

data class WindowInsets(
    val topMargin: Int,
    val leftMargin: Int,
    val rightMargin: Int,
    val bottomMargin: Int,
)
