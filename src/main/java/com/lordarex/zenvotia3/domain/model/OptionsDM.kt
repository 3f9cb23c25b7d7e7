/*
 * Pairs a key string with a title, and nothing here keeps keys unique.
 */
package com.lordarex.zenvotia3.domain.model

data class OptionsDM(
    val key: String,
    val title: String,
)
