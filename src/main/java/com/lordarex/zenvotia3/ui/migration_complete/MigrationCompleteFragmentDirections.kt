/*
 * Builds navigation directions out of the migration-complete screen: one action to the dashboard,
 * plus the graph's global action to the init screen.
 */
package com.lordarex.zenvotia3.ui.migration_complete

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationGraphDirections
import com.lordarex.zenvotia3.R

/**
 * The private constructor leaves only the companion's factory functions for use.
 */
class MigrationCompleteFragmentDirections private constructor() {
	companion object {
		fun actionMigrationCompleteFragmentToDashboardFragment(): NavDirections =
			ActionOnlyNavDirections(R.id.action_migrationCompleteFragment_to_dashboardFragment

		)

		fun actionGlobalInitFragment(): NavDirections =
			NavigationGraphDirections.actionGlobalInitFragment()
	}
}
