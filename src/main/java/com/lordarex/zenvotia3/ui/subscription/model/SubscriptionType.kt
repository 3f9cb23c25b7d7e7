/*
 * Subscription periods; each builds an identifier by putting its lowercase period and an
 * underscore before an offering name.
 */
package com.lordarex.zenvotia3.ui.subscription.model

enum class SubscriptionType {
    WEEKLY,
    ANNUAL,
    MONTHLY,
    LIFETIME;

    fun getIdentifier(offering: String): String {
        return when(this) {
            WEEKLY -> "weekly_$offering"
            ANNUAL -> "annual_$offering"
            MONTHLY -> "monthly_$offering"
            LIFETIME -> "lifetime_$offering"
        }
    }
}
