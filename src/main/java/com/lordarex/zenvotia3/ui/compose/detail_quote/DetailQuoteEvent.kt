/*
 * Declares two stateless singleton events for the back and share actions on the quote detail
 * screen.
 */
package com.lordarex.zenvotia3.ui.compose.detail_quote

interface DetailQuoteEvent {
    data object OnBackButtonClicked : DetailQuoteEvent
    data object OnShareQuoteClicked: DetailQuoteEvent
}
