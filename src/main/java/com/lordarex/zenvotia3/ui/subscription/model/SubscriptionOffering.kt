/*
 * Offering names as plain strings; for example SubscriptionType.WEEKLY.getIdentifier(PROMO2) gives
 * "weekly_promo2".
 */
package com.lordarex.zenvotia3.ui.subscription.model

object SubscriptionOffering {
    const val PROMO2 = "promo2"
    const val PROMO2_DISCOUNT = "promo2_discount"

    const val BLACK_FRIDAY = "black_friday_discount_7d_trial"
    const val BLACK_FRIDAY_WEEKLY = "black_friday_weekly_3d_trial"
    const val BLACK_FRIDAY_ANNUAL = "black_friday_annual_7d_trial"

    const val DEFAULT = "default_nov21"
}
