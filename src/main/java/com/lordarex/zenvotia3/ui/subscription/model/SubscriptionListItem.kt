/*
 * Holds display text for one subscription option: a title, an already formatted price and a
 * description.
 */
package com.lordarex.zenvotia3.ui.subscription.model

data class SubscriptionListItem(
    val title: String,
    val formattedPrice: String,
    val description: String
)
