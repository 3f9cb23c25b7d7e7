/*
 * Decides which screen the app opens on. It reads login and account-import state on the IO
 * dispatcher, then switches to Main to tell the attached view where to go. Logged-in users go to
 * an unfinished import. Otherwise they go to the timeline, after a possible
 * notification-permission request and reminder rescheduling. Logged-out users go to welcome, login
 * or login migration, depending on whether a v2 account still needs importing.
 */
package com.lordarex.zenvotia3.ui.init

import android.app.Activity
import com.lordarex.zenvotia3.managers.account_import.ImportManager
import com.lordarex.zenvotia3.managers.reminders.DailyRemindersManager
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.storage.v2_user.V2UserStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.ui.main.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InitPresenter @Inject constructor(
    private val remindersManager: DailyRemindersManager,
    private val v2UserStorage: V2UserStorage,
    private val userStorage: UserStorage,
    private val importManager: ImportManager
) : BaseFragmentPresenter<InitView>() {

    fun init(activity: Activity) {
        CoroutineScope(Dispatchers.IO).launch {
            val isUserLoggedIn = userStorage.isLoggedIn()
            val importStatus = userStorage.accountImportStatus
            // Started before branching so the import check overlaps the other reads; only the
            // logged-out, welcome-dismissed path awaits it.
            val shouldImportV2UserAccountDeferred = async { shouldImportV2UserAccount() }

            if (isUserLoggedIn) {
                // A null status means no import was ever started, so only a started-but-unfinished
                // import reopens the import screen.
                if (importStatus != null && !importStatus.finished) {
                    withContext(Dispatchers.Main) {
                        view?.navigateToImport()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        // The permission request runs only when this check returns false and a
                        // request is due; the cast fails at runtime unless activity is a
                        // MainActivity.
                        if (!remindersManager.checkShowRemindersPermissionDialog(activity) &&
                            remindersManager.shouldShowNotificationPermissionRequest()) {
                            (activity as MainActivity).requestNotificationPermission()
                        }

                        remindersManager.rescheduleNotificationsIfEnabled()
                        view?.navigateToTimeline()
                    }
                }
            } else {
                if (!userStorage.welcomeScreenDismissed) {
                    withContext(Dispatchers.Main) {
                        view?.navigateToWelcome()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        // Awaiting on Main suspends rather than blocks, since the check itself
                        // runs on IO.
                        val shouldImport = shouldImportV2UserAccountDeferred.await()

                        if (shouldImport) {
                            view?.navigateToLoginMigration()
                        } else {
                            view?.navigateToLogin()
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the stored v2 profile e-mail, falling back to V2UserStorage; a null or blank e-mail
     * yields false without calling the import manager.
     */
    private suspend fun shouldImportV2UserAccount() : Boolean {
        return withContext(Dispatchers.IO) {
            val v2Profile = userStorage.v2Profile
            val email = v2Profile?.email ?: v2UserStorage.email
            val result = if (!email.isNullOrBlank()) {
                importManager.checkExistingAccount(email)
            } else {
                // No known v2 e-mail: nothing to import
                return@withContext false
            }
            // Any result other than these four counts as importable and yields true.
            return@withContext !(result is ImportManager.AccountAlreadyImportedResult ||
                    result is ImportManager.AccountNotExistsResult ||
                    result is ImportManager.ImportStartedSocialLoginFailed ||
                    result is ImportManager.V2UserNotFoundForImport)
        }
    }
}
