/*
 * Builds the navigation actions that lead out of the login screen, each returned as a
 * NavDirections holding an action id. Only the email/password route also carries an argument, the
 * isSignUp flag. The global init action is delegated to NavigationGraphDirections.
 */
package com.lordarex.zenvotia3.ui.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationGraphDirections
import com.lordarex.zenvotia3.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class LoginFragmentDirections private constructor() {
    private data class ActionLoginFragmentToLoginEmailPasswordFragment(
        val isSignUp: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_loginFragment_to_loginEmailPasswordFragment

        /**
         * The getter builds a fresh Bundle on every read, and "isSignUp" must match the key the
         * receiving side looks up.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isSignUp", this.isSignUp)
            return result
        }
    }

    companion object {
        fun actionLoginFragmentToLoginEmailPasswordFragment(isSignUp: Boolean = false): NavDirections = ActionLoginFragmentToLoginEmailPasswordFragment(isSignUp)

        /**
         * Actions without arguments use ActionOnlyNavDirections, so no argument Bundle is
         * attached.
         */
        fun actionLoginFragmentToDashboardFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_loginFragment_to_dashboardFragment)

        fun actionLoginFragmentToMigrationProgressFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_loginFragment_to_migrationProgressFragment)

        fun actionLoginFragmentToLoginCompleteProfileFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_loginFragment_to_loginCompleteProfileFragment)

        fun actionLoginFragmentToSurveyFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_loginFragment_to_SurveyFragment)

        fun actionGlobalInitFragment(): NavDirections = NavigationGraphDirections.actionGlobalInitFragment()
    }
}
