/*
 * Lets the presenter trigger the move to the completion screen.
 */
package com.lordarex.zenvotia3.ui.migration_progress

import com.lordarex.zenvotia3.ui.BaseFragmentView

interface MigrationProgressView : BaseFragmentView {
    fun navigateComplete()
}
