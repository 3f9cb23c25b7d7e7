/*
 * Supplies navigation directions out of this screen: an action-only direction to migration
 * progress, and a pass-through to the graph's global action for the init fragment.
 */
package com.lordarex.zenvotia3.ui.login_intro_migration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lordarex.zenvotia3.NavigationGraphDirections
import com.lordarex.zenvotia3.R

class LoginIntroMigrationFragmentDirections private constructor() {
  companion object {
    public fun actionLoginIntroMigrationFragmentToMigrationProgressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginIntroMigrationFragment_to_migrationProgressFragment)

    public fun actionGlobalInitFragment(): NavDirections = NavigationGraphDirections.actionGlobalInitFragment()
  }
}
