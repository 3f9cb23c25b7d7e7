/*
 * Builds navigation directions for the progress screen: an argument-free action to the completion
 * screen, and a pass-through to the graph-wide init action; the private constructor leaves only
 * the companion functions.
 */
package com.lordarex.zenvotia3.ui.migration_progress

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationGraphDirections
import com.lordarex.zenvotia3.R

class MigrationProgressFragmentDirections private constructor() {
  companion object {
    fun actionMigrationProgressFragmentToMigrationCompleteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_migrationProgressFragment_to_migrationCompleteFragment)

    fun actionGlobalInitFragment(): NavDirections = NavigationGraphDirections.actionGlobalInitFragment()
  }
}
