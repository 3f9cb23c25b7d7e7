/*
 * Holds the text of one item as a list of strings.
 */
package com.lordarex.zenvotia3.domain.model

data class ItemContentDM(
    val text: List<String>
)
