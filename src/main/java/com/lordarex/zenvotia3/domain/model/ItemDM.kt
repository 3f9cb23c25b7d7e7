/*
 * Describes one item by its type string, its uuid and its text content.
 */
package com.lordarex.zenvotia3.domain.model

data class ItemDM(
    val type: String,
    val uuid: String,
    val content: ItemContentDM
)
