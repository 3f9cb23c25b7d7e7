/*
 * Contract the subscription promo screen implements for whatever drives it: showing the three
 * plans and the selected one with optional trial text, loading and expanded state, toasts, and
 * closing with or without a purchase.
 */
package com.lordarex.zenvotia3.ui.subscription

import com.lordarex.zenvotia3.ui.BaseFragmentView
import com.lordarex.zenvotia3.ui.subscription.model.SubscriptionListItem
import com.lordarex.zenvotia3.ui.subscription.model.SubscriptionType

interface SubscriptionPromoView : BaseFragmentView {

    fun setSubscriptionSelected(type: SubscriptionType, trialPeriodString: String?)

    fun setSubscriptions(monthly: SubscriptionListItem, annual: SubscriptionListItem, lifetime: SubscriptionListItem)

    fun closePurchased(isTrial: Boolean)

    fun close()

    fun toggleLoading(isLoading: Boolean)

    fun showToast(message: String)

    fun setSubscriptionsExpanded(isExpanded: Boolean)

    fun showBlackFriday()

}
