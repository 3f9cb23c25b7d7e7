/*
 * Defines what a presenter can do to the Black Friday paywall screen: close it, or close it after
 * a purchase with a trial flag; show and expand the monthly, annual and lifetime plans; mark one
 * plan as chosen with optional trial text; and show loading or toasts.
 */
package com.lordarex.zenvotia3.ui.black_friday.offers

import com.lordarex.zenvotia3.ui.BaseFragmentView
import com.lordarex.zenvotia3.ui.subscription.model.SubscriptionListItem
import com.lordarex.zenvotia3.ui.subscription.model.SubscriptionType

interface BlackFridayPaywallView: BaseFragmentView {
    fun close()

    fun closePurchased(isTrial: Boolean)

    fun setSubscriptionsExpanded(isExpanded: Boolean)

    fun setSubscriptions(monthly: SubscriptionListItem,
                                   annual: SubscriptionListItem, lifetime: SubscriptionListItem)

    fun setSubscriptionSelected(selection: SubscriptionType, trialPeriodString: String?)

    fun toggleLoading(isLoading: Boolean)

    fun showToast(message: String)
}
