/*
 * Callbacks the presenter uses to drive the migration screen: the confirm and failure dialogs,
 * navigation to progress, and the loading state.
 */
package com.lordarex.zenvotia3.ui.login_intro_migration

import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.ui.BaseFragmentView

interface LoginIntroMigrationView : BaseFragmentView {
    fun showMigrationConfirmDialog()
    fun showMigrationFailedDialog(result: ErrorResult)
    fun navigateToMigration()
    fun toggleLoading(isLoading: Boolean)
}
