/*
 * Holds an item's text as a list of strings, kept in order.
 */
package com.lordarex.zenvotia3.ui.model

data class ItemContentVM(
    val text: List<String>
)
