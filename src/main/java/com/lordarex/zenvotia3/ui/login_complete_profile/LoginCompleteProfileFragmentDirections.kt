/*
 * Provides the NavDirections for leaving this screen: an argument-free action to the dashboard,
 * and the global init action.
 */
package com.lordarex.zenvotia3.ui.login_complete_profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationGraphDirections
import com.lordarex.zenvotia3.R

class LoginCompleteProfileFragmentDirections private constructor() {
  companion object {
    fun actionLoginCompleteProfileFragmentToDashboardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginCompleteProfileFragment_to_dashboardFragment)

    /**
     * Delegates to the graph-wide directions class.
     */
    fun actionGlobalInitFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalInitFragment()
  }
}
