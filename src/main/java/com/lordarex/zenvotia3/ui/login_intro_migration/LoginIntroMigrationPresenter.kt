/*
 * Runs the migration in two steps. The proceed click starts loading the stored old profile on the
 * IO dispatcher and asks the view for confirmation. The confirm click awaits that load, imports
 * the profile and logs in, then reports the outcome on the main thread. The v2Profile field links
 * the two calls, so confirm relies on proceed having run first. The view is nullable and every
 * callback goes through a safe call.
 */
package com.lordarex.zenvotia3.ui.login_intro_migration

import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.managers.account_import.ImportManager
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.ui.login.model.OldUserProfile

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginIntroMigrationPresenter @Inject constructor(
    private val userStorage: UserStorage,
    private val importManager: ImportManager
) : BaseFragmentPresenter<LoginIntroMigrationView>() {

    // Loaded in the background while the confirmation dialog is shown
    private var v2Profile: Deferred<OldUserProfile?>? = null

    fun onProceedMigrationClick() {
        // Each proceed click replaces the pending load with a new one in a freshly created scope,
        // so a later confirm awaits only the most recent load.
        v2Profile = CoroutineScope(Dispatchers.IO).async { userStorage.v2Profile }
        view?.showMigrationConfirmDialog()
    }

    fun onConfirmMigrationClick() {
        // Loading is turned on synchronously before the background work starts, so the button is
        // disabled at once.
        view?.toggleLoading(true)
        CoroutineScope(Dispatchers.IO).launch {
            // If proceed never ran, or the stored profile is null, the coroutine only turns loading
            // off.
            val deferredProfile = v2Profile
            val profile = deferredProfile?.await()
            if (profile == null) {
                // View updates switch to the main dispatcher because this coroutine runs on IO.
                withContext(Dispatchers.Main) {
                    view?.toggleLoading(false)
                }
                return@launch
            }
            // The import and login run on the IO dispatcher inside this coroutine.
            val importResult = importManager.startImportAndLogin(profile)
            if (importResult.isSuccess()) {
                withContext(Dispatchers.Main) {
                    view?.toggleLoading(false)
                    view?.navigateToMigration()
                }
            } else {
                withContext(Dispatchers.Main) {
                    view?.toggleLoading(false)
                    // A non-success result is cast to ErrorResult and handed to the failure
                    // dialog.
                    view?.showMigrationFailedDialog(importResult as ErrorResult)
                }
            }
        }
    }
}
