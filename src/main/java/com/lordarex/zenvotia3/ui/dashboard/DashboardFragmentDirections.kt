/*
 * Gives the dashboard's navigation directions: a global init action taken from
 * NavigationGraphDirections, and an argument-free login action. The private constructor leaves the
 * companion as the only entry point.
 */
package com.lordarex.zenvotia3.ui.dashboard

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationGraphDirections
import com.lordarex.zenvotia3.R

class DashboardFragmentDirections private constructor() {
    companion object {
        fun actionGlobalInitFragment(): NavDirections =
            NavigationGraphDirections.actionGlobalInitFragment()

        fun actionDashboardFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_loginFragment)
    }
}
