/*
 * Reads the stored first and last name on an IO coroutine, then shows them and enables input on
 * the main thread. Name edits are trimmed as they arrive, and blank text is kept as null. Saving
 * writes both names and the newsletter flag to storage, calls updateProfile, then re-enables input
 * and navigates. Call loadData before any edits, since it overwrites pending edits with the stored
 * values.
 */
package com.lordarex.zenvotia3.ui.login_complete_profile

import com.lordarex.zenvotia3.managers.user.UserProfileManager
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginCompleteProfilePresenter @Inject constructor(
        private val userStorage: UserStorage,
        private val userProfileManager: UserProfileManager
) : BaseFragmentPresenter<LoginCompleteProfileView>() {

    private var savedFirstName: String? = null

    private var savedLastName: String? = null

    /**
     * Pending edits. A cleared field stays null and is saved as null, so input of "  " gives null.
     */
    private var changedFirstName: String? = null
    private var changedLastName: String? = null

    fun loadData() {
        CoroutineScope(Dispatchers.IO).launch {
            savedFirstName = userStorage.firstName
            savedLastName = userStorage.lastName
            // Seeded with the stored values, so saving without typing writes the same names back.
            changedFirstName = savedFirstName
            changedLastName = savedLastName

            withContext(Dispatchers.Main) {
                view?.setFirstName(savedFirstName)
                view?.setLastName(savedLastName)
                view?.setInputEnabled(true)
            }
        }
    }

    fun onFirstNameChanged(text: String?) {
        val value = text?.trim()
        changedFirstName = if (value.isNullOrBlank()) null else value
    }

    fun onLastNameChanged(text: String?) {
        val value = text?.trim()
        changedLastName = if (value.isNullOrBlank()) null else value
    }

    fun onSaveChangesClick(subscribeToNewsletter: Boolean) {
        // Disabled before the background work starts, and enabled again only after updateProfile
        // returns.
        view?.setInputEnabled(false)
        CoroutineScope(Dispatchers.IO).launch {
            val firstName = changedFirstName?.trim()
            val lastName = changedLastName?.trim()

            userStorage.firstName = firstName
            userStorage.lastName = lastName
            userStorage.isSubscribedNewsletter = subscribeToNewsletter
            savedFirstName = firstName
            savedLastName = lastName

            userProfileManager.updateProfile()

            withContext(Dispatchers.Main) {
                view?.setInputEnabled(true)
                view?.navigateSuccess()
            }
        }
    }
}
