/*
 * The contract the presenter calls to leave the migration-complete screen.
 */
package com.lordarex.zenvotia3.ui.migration_complete

import com.lordarex.zenvotia3.ui.BaseFragmentView

interface MigrationCompleteView: BaseFragmentView {
	fun navigateSuccess()
}
