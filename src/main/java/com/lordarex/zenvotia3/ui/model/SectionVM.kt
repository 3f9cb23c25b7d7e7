/*
 * Plain data holder for a section: its type, its list of items and an identifier.
 */
package com.lordarex.zenvotia3.ui.model

data class SectionVM(
    val type: String,
    val items: List<ItemVM>,
    val uuid: String,
)
