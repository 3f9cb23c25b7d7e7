/*
 * Holds the detail screen's quote, author and imageUrl, which stay empty or zero until set.
 */
package com.lordarex.zenvotia3.ui.compose.detail_quote

data class DetailQuoteState(
    val quote: String = "",
    val author: String = "",
    val imageUrl: Int = 0
)
