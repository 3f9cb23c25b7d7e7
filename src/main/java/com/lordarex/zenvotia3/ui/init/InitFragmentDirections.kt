/*
 * Builds NavDirections for the actions leaving the init destination. No action takes arguments, so
 * each factory wraps its action id in an ActionOnlyNavDirections. The global action back to the
 * init fragment is delegated to the graph-wide directions object.
 */
package com.lordarex.zenvotia3.ui.init

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationGraphDirections
import com.lordarex.zenvotia3.R

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class InitFragmentDirections private constructor() {
  companion object {
    public fun actionInitFragmentToLoginIntroFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_initFragment_to_loginIntroFragment)

    public fun actionInitFragmentToDashboardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_initFragment_to_dashboardFragment)

    public fun actionInitFragmentToWelcomeScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_initFragment_to_WelcomeScreen)

    public fun actionInitFragmentToMigrationProgressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_initFragment_to_migrationProgressFragment)

    public fun actionInitFragmentToLoginIntroMigrationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_initFragment_to_loginIntroMigrationFragment)

    public fun actionGlobalInitFragment(): NavDirections = NavigationGraphDirections.actionGlobalInitFragment()
  }
}
