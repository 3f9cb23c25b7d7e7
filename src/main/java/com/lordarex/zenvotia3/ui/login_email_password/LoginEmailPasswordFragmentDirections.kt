/*
 * Gives the email/password login screen its outgoing navigation targets as argument-free
 * NavDirections, each built from an action id in R. The global init action is taken from
 * NavigationGraphDirections instead of being built here.
 */
package com.lordarex.zenvotia3.ui.login_email_password

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationGraphDirections
import com.lordarex.zenvotia3.R

/**
 * The private constructor allows no instances, so callers reach the directions through the
 * companion.
 */
class LoginEmailPasswordFragmentDirections private constructor() {
    companion object {
        fun actionLoginEmailPasswordFragmentToDashboardFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loginEmailPasswordFragment_to_dashboardFragment)

        fun actionLoginEmailPasswordFragmentToMigrationProgressFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loginEmailPasswordFragment_to_migrationProgressFragment)

        fun actionLoginEmailPasswordFragmentToLoginCompleteProfileFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loginEmailPasswordFragment_to_loginCompleteProfileFragment)

        /**
         * Delegates so this screen uses the same global action object as the rest of the graph.
         */
        fun actionGlobalInitFragment(): NavDirections = NavigationGraphDirections.actionGlobalInitFragment()
    }
}
