/*
 * Drives the account settings screen. loadData reads the user's profile fields from storage on the
 * IO dispatcher and then pushes them to the view on the main dispatcher. The click handlers
 * forward navigation action IDs to the view. Logout takes two steps: onLogoutClick only asks the
 * view to show a dialog, and onLogoutConfirmClick performs the logout. Every view call goes
 * through the nullable view, so it is skipped while no view is attached.
 */
package com.lordarex.zenvotia3.ui.settings.account

import android.content.Context
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.managers.user.LogoutManager
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import hirondelle.date4j.DateTime
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsAccountPresenter @Inject constructor(
    @LanguageContext private val context: Context,
    private val locale: Locale,
    private val userStorage: UserStorage,
    private val userLogoutManager: LogoutManager
): BaseFragmentPresenter<SettingsAccountView>() {

    /**
     * All storage reads happen before the switch to Main, so the view setters run on the main
     * thread with values that are already loaded.
     */
    fun loadData() {
        CoroutineScope(Dispatchers.IO).launch {
            val userName = userStorage.fullName
            val userEmail = userStorage.username
            val createdAt = userStorage.createdAt
            // The e-mail counts as verified when no unverified address is pending
            val isFullyRegistered = userStorage.unverifiedEmail.isNullOrBlank()
            val imageUrl = userStorage.userImageUrl
            val userImageBlurhash = userStorage.userImageBlurhash

            withContext(Dispatchers.Main) {
                view?.setUserImage(imageUrl, userImageBlurhash)
                // Negated so the view receives true while an unverified address is still pending.
                view?.setIsEmailPending(!isFullyRegistered)
                view?.setUserName(userName)
                view?.setUserEmail(userEmail)
                view?.setAccountAge(getAccountAgeString(createdAt))
            }
        }
    }

    /**
     * A null date yields the literal "N/A". Otherwise the date is formatted with the date4j
     * pattern "MMMM YYYY" in the injected locale. For example, a date in March 2020 with an
     * English locale gives "March 2020", which fills the joined-on string resource.
     */
    fun getAccountAgeString(dateTime: DateTime?): String {
        return dateTime?.run {
            context.getString(R.string.settings_account_joined_on, format("MMMM YYYY", locale))
        } ?: "N/A"
    }

    fun onPersonalizationClick() {
        view?.navigateTo(R.id.action_settingsAccountFragment_to_settingsAccountPersonalizationFragment)
    }

    fun onEmailSettingsClick() {
        view?.navigateTo(R.id.action_settingsAccountFragment_to_settingsAccountEmailSettingsFragment)
    }

    fun onAccountSecurityClick() {
        view?.navigateTo(R.id.action_settingsAccountFragment_to_settingsAccountSecurityFragment)
    }

    fun onLogoutClick() {
        view?.showLogoutDialog()
    }

    /**
     * onLogoutSuccess runs on Main only after logout() returns. If logout throws, the view is not
     * notified.
     */
    fun onLogoutConfirmClick() {
        CoroutineScope(Dispatchers.IO).launch {
            userLogoutManager.logout()
            withContext(Dispatchers.Main) {
                view?.onLogoutSuccess()
            }
        }
    }
}
