/*
 * One item within a section, holding its type tag, uuid and text content.
 */
package com.lordarex.zenvotia3.ui.model

data class ItemVM(
    val type: String,
    val uuid: String,
    val content: ItemContentVM
)
