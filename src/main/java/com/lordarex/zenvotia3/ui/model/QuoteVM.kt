/*
 * Plain value holder pairing a title and subtitle with an image index.
 */
package com.lordarex.zenvotia3.ui.model

data class QuoteVM(
    val title: String,
    val subtitle: String,
    val imageIndex: Int
)
