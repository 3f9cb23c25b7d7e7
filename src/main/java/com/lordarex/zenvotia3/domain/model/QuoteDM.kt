/*
 * Holds a quote's title and subtitle plus an image index that is not range-checked here.
 */
package com.lordarex.zenvotia3.domain.model

data class QuoteDM(
    val title: String,
    val subtitle: String,
    val imageIndex: Int
)
