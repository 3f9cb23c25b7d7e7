/*
 * Callback that reports a successful purchase and whether it was a trial.
 */
package com.lordarex.zenvotia3.ui.new_subscription.subscription_popup

interface OtherPlansPaywallInterface {
    fun successPurchase(isTrial: Boolean)
}
