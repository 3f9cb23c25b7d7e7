/*
 * Holds promo-active and user-subscribed flags, both false by default.
 */
package com.lordarex.zenvotia3.ui.black_friday.model

data class BlackFridayHandlerModel(
    val isBlackFridayActive: Boolean = false,
    val isUserHasSubscribe: Boolean = false,
)
