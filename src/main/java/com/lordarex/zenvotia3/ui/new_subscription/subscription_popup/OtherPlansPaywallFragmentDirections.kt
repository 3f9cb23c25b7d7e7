/*
 * Builds the navigation actions out of the other-plans paywall: a plain action to the dashboard,
 * and the graph-wide action to the init screen, taken from NavigationGraphDirections.
 */
package com.lordarex.zenvotia3.ui.new_subscription.subscription_popup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationGraphDirections
import com.lordarex.zenvotia3.R

public class OtherPlansPaywallFragmentDirections private constructor() {
    public companion object {
        public
        fun actionOtherPlansFragmentToDashboardFragment(): NavDirections = ActionOnlyNavDirections(
            R.id.action_otherPlansFragment_to_dashboardFragment)

        public fun actionGlobalInitFragment(): NavDirections = NavigationGraphDirections.actionGlobalInitFragment()
    }
}
