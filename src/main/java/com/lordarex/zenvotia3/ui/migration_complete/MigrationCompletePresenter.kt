/*
 * Presenter for the migration-complete screen: it fetches the user profile and then starts record
 * sync off the main thread, and it turns the button click into navigation.
 */
package com.lordarex.zenvotia3.ui.migration_complete

import com.lordarex.zenvotia3.managers.sync.RecordsSyncManager
import com.lordarex.zenvotia3.managers.user.UserProfileManager
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MigrationCompletePresenter @Inject constructor(
	private val userProfileManager: UserProfileManager,
	private val syncManager: RecordsSyncManager
) : BaseFragmentPresenter<MigrationCompleteView>() {

	fun init() {
		// Each call builds a fresh IO-dispatcher scope, and startSync runs only after getProfile
		// returns.
		CoroutineScope(Dispatchers.IO).launch {
			userProfileManager.getProfile()
			syncManager.startSync()
		}
	}

	fun onStartJournalingClick() {
		// The view is null when none is attached, and then the click does nothing.
		view?.navigateSuccess()
	}
}
