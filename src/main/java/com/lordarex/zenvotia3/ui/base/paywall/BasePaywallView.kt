/*
 * Declares what a paywall screen must handle: closing with or without a purchase, showing the
 * monthly, annual and lifetime plans, marking one plan as selected with optional trial text, and a
 * loading state.
 */
package com.lordarex.zenvotia3.ui.base.paywall

import com.lordarex.zenvotia3.ui.BaseFragmentView
import com.lordarex.zenvotia3.ui.subscription.model.SubscriptionListItem
import com.lordarex.zenvotia3.ui.subscription.model.SubscriptionType

interface BasePaywallView : BaseFragmentView {
    fun closePurchased(isTrial: Boolean)
    fun close()

    fun setSubscriptions(
        monthly: SubscriptionListItem,
        annual: SubscriptionListItem,
        lifetime: SubscriptionListItem,
    )

    fun setSubscriptionSelected(type: SubscriptionType, trialPeriodString: String?)

    fun toggleLoading(isLoading: Boolean)
}
