/*
 * Polls on a timer until the stored account import status reports finished. Each tick launches an
 * IO coroutine that reads the stored status; if it is unfinished, the coroutine asks the import
 * manager to check, then reads the status again. On completion it clears the stored v2 profile,
 * then on the main thread cancels the timer and tells the view to navigate.
 */
package com.lordarex.zenvotia3.ui.migration_progress

import com.lordarex.zenvotia3.managers.account_import.ImportManager
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MigrationProgressPresenter @Inject constructor(
    private val userStorage: UserStorage,
    private val importManager: ImportManager
) : BaseFragmentPresenter<MigrationProgressView>() {

    private var timer: Timer? = null

    fun init() {
        resetTimer()
        timer = Timer(false)
        // Delay 0 and period 10000 ms: the first check runs at once, then every ten seconds.
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                checkStatus()
            }
        }, 0, 10000)
    }

    private fun checkStatus() {
        // A fresh scope per tick, so resetTimer does not cancel checks already launched.
        CoroutineScope(Dispatchers.IO).launch {
            if (checkOfflineImportStatus()) {
                return@launch
            }

            importManager.checkImportStatus()
            // The result is ignored; if still unfinished, the next tick retries.
            checkOfflineImportStatus()
        }
    }

    private suspend fun checkOfflineImportStatus(): Boolean {
        val accountImportStatus = userStorage.accountImportStatus
        // A missing status counts as unfinished.
        if (accountImportStatus == null || !accountImportStatus.finished) {
            return false
        }

        userStorage.v2Profile = null

        onMigrationFinished()
        return true
    }

    private fun resetTimer() {
        try {
            timer?.cancel()
            timer = null
        } catch (e: Throwable) {
            if (Timber.treeCount > 0) {
                Timber.e(e, "Cancel timer failed")
            }
        }
    }

    private suspend fun onMigrationFinished() {
        // Runs on Main so the view is called on the UI thread.
        withContext(Dispatchers.Main) {
            resetTimer()
            view?.navigateComplete()
        }
    }
}
