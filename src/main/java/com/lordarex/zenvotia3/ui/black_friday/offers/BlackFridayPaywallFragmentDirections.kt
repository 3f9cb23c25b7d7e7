/*
 * Lists the navigation actions that can be taken from the Black Friday paywall: one local action
 * to the dashboard, and three global actions that pass their arguments unchanged to
 * NavigationDashboardDirections.
 */
package com.lordarex.zenvotia3.ui.black_friday.offers

import android.content.Intent
import android.net.Uri
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationDashboardDirections
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin

/**
 * The private constructor leaves only the companion functions callable.
 */
class BlackFridayPaywallFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id, so the dashboard gets no arguments.
         */
        fun actionBlackFridayPaywallFragmentToDashboardFragment() : NavDirections =
            ActionOnlyNavDirections(R.id.action_blackFridayPaywallFragment_to_dashboardFragment)

        fun actionGlobalCustomShareSheetFragment(
            defaultIntent: Intent,
            title: String? = null,
            instaStoryUri: Uri? = null
        ) = NavigationDashboardDirections.actionGlobalCustomShareSheetFragment(
            defaultIntent, title, instaStoryUri)

        fun actionGlobalToSubscriptionPromoFragment(
            isInitialPromo: Boolean = false,
            purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup,
            isFromRecord: Boolean = false
        ) = NavigationDashboardDirections.actionGlobalToSubscriptionPromoFragment(
            isInitialPromo, purchaseOrigin, isFromRecord)

        /**
         * With the defaults, both bounds are passed as 0L.
         */
        fun actionGlobalToDatePickerSheetFragment(
            fromMillis: Long = 0L,
            toMillis: Long = 0L
        ) = NavigationDashboardDirections.actionGlobalToDatePickerSheetFragment(
            fromMillis, toMillis)
    }
}
