/*
 * Immutable section grouping ItemDM entries under a type string and a uuid.
 */
package com.lordarex.zenvotia3.domain.model

data class SectionDM(
    val type: String,
    val items: List<ItemDM>,
    val uuid: String
)
