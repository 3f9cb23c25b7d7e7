/*
 * Runs the account email settings screen. It loads the stored email, newsletter flag and
 * unverified email into the view, and tracks edits to the two new-email fields and the newsletter
 * toggle so Save is enabled only for a valid change. Saving calls updateProfile on an IO coroutine
 * and applies the result on the main thread. A changed email also triggers reloadUserProfile,
 * which refills the view through reloadData. reloadData must have assigned the lateinit
 * currentEmail before any comparison reads it, or that read throws.
 */
package com.lordarex.zenvotia3.ui.settings.account_email_settings

import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.managers.user.EmailVerificationManager
import com.lordarex.zenvotia3.managers.user.UserProfileManager
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.utils.isValidEmail
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Two UserProfileManager instances are injected: updateProfileManager is used for saving and
 * userProfileManager for reloading.
 */
class SettingsAccountEmailSettingsPresenter @Inject constructor(
    private val updateProfileManager: UserProfileManager,
    private val userStorage: UserStorage,
    private val emailVerificationManager: EmailVerificationManager,
    private val userProfileManager: UserProfileManager
) : BaseFragmentPresenter<SettingsAccountEmailSettingsView>() {

    fun loadData() {
        CoroutineScope(Dispatchers.IO).launch {
            reloadData()
        }
    }

    /**
     * This resets userSubscribeSetting to the stored flag, so any pending toggle is discarded and
     * Save starts disabled.
     */
    private suspend fun reloadData() {
        currentEmail = userStorage.username
        isCurrentlySubscribed = userStorage.isSubscribedNewsletter
        userSubscribeSetting = isCurrentlySubscribed
        unverifiedEmail = userStorage.unverifiedEmail

        withContext(Dispatchers.Main) {
            view?.setInputEnabled(true)
            view?.setSaveChangesButtonState(false)
            view?.setCurrentEmailAddress(currentEmail)
            view?.setIsSubscribedToNewsletter(isCurrentlySubscribed)
            view?.setUnverifiedEmail(unverifiedEmail)
        }
    }

    private lateinit var currentEmail: String
    private var userNewEmail: String? = null
    private var userNewEmailConfirm: String? = null
    private var isCurrentlySubscribed: Boolean = false
    private var unverifiedEmail: String? = null
    /**
     * This initializer runs while isCurrentlySubscribed is still false, so the value stays false
     * until reloadData assigns it.
     */
    private var userSubscribeSetting: Boolean = isCurrentlySubscribed

    /**
     * The toggle flips the local copy only. With a stored true, one tap gives false and Save
     * enables. A second tap matches again, so the email rules decide.
     */
    fun onSubscribeToNewsletterChanged() {
        userSubscribeSetting = !userSubscribeSetting
        view?.setIsSubscribedToNewsletter(userSubscribeSetting)
        updateSaveChangesButton()
    }

    fun onNewEmailChanged(text: String?) {
        userNewEmail = text?.trim()
        updateSaveChangesButton()
    }

    fun onNewEmailConfirmChanged(text: String?) {
        userNewEmailConfirm = text?.trim()
        updateSaveChangesButton()
    }

    private fun updateSaveChangesButton() {
        val view = view ?: return
        var isChanged = true

        if (userSubscribeSetting == isCurrentlySubscribed) {
            isChanged = userNewEmail == userNewEmailConfirm
                    && !userNewEmail.isNullOrBlank()
                    && !userNewEmailConfirm.isNullOrBlank()
                    && isValidEmail(userNewEmail!!)
                    && isValidEmail(userNewEmailConfirm!!)
                    && userNewEmail != currentEmail
        }

        view.setSaveChangesButtonState(isChanged)
    }

    fun onSaveChangesClick() {
        view?.setSaveChangesButtonState(false)
        view?.setInputEnabled(false)

        CoroutineScope(Dispatchers.IO).launch {
            // The email rule is recomputed here, so half-typed or mismatched fields are ignored. A
            // newsletter-only save resends the stored username.
            val isEmailChanged = userNewEmail != null
                    && !userNewEmail.isNullOrBlank()
                    && userNewEmailConfirm != null
                    && !userNewEmailConfirm.isNullOrBlank()
                    && userNewEmail == userNewEmailConfirm
                    && isValidEmail(userNewEmail!!)
                    && isValidEmail(userNewEmailConfirm!!)
                    && userNewEmail != currentEmail

            val email = if (isEmailChanged) userNewEmail!! else userStorage.username

            val result = updateProfileManager.updateProfile(
                email = email,
                subscribeToNewsletter = userSubscribeSetting
            )

            withContext(Dispatchers.Main) {
                if (result.isSuccess()) {
                    // The flag is taken from storage after the update rather than from
                    // userSubscribeSetting.
                    isCurrentlySubscribed = userStorage.isSubscribedNewsletter
                    if (isEmailChanged) {
                        currentEmail = userStorage.username
                        // Reset if changes were confirmed successfully
                        userNewEmailConfirm = null
                        userNewEmail = null
                        view?.clearInputs()
                        // The reload starts as a child of this coroutine on IO. Its reloadData
                        // later re-enables inputs and disables Save.
                        async(Dispatchers.IO) {
                            reloadUserProfile()
                        }
                    }
                    view?.setCurrentEmailAddress(currentEmail)
                    view?.setIsSubscribedToNewsletter(isCurrentlySubscribed)

                } else {
                    // On failure the fields are left untouched, so the user can retry the same
                    // change.
                    handleError(result as ErrorResult)
                }
                // With the fields cleared and the flag synced, this normally disables Save until
                // the next edit.
                updateSaveChangesButton()
                view?.setInputEnabled(true)
            }
        }
    }

    /**
     * Callers are already on Main, so the context switch changes nothing there.
     */
    private suspend fun handleError(result: ErrorResult) {
        withContext(Dispatchers.Main) {
            view?.showErrorDialog(result)
        }
    }

    /**
     * A failed getProfile result is dropped silently. Thrown errors are logged only when a Timber
     * tree is planted.
     */
    suspend fun reloadUserProfile() {
        try {
            val result = userProfileManager.getProfile()
            if (result.isSuccess()) {
                reloadData()
            }
        } catch (e: Throwable) {
            if (Timber.treeCount > 0)
                Timber.e(e, "User profile reload error")
        }
    }

    fun onResendEmailClick() {
        view?.setInputEnabled(false)
        view?.setSaveChangesButtonState(false)

        CoroutineScope(Dispatchers.IO).launch {
            val result = emailVerificationManager.resendVerificationEmail()

            if (result.isSuccess()) {
                withContext(Dispatchers.Main) {
                    view?.showEmailVerificationSentDialog(unverifiedEmail)
                }
            } else {
                withContext(Dispatchers.Main) {
                    // An already-verified email triggers a profile reload so the stale unverified
                    // address gets refreshed.
                    if (result is EmailVerificationManager.EmailAlreadyVerifiedError) {
                        view?.showDialogEmailAlreadyVerified()
                        async(Dispatchers.IO) {
                            reloadUserProfile()
                        }
                    } else view?.showErrorDialog(result as ErrorResult)
                }
            }
            // This runs after either branch and restores input and the Save state that was
            // disabled at the start.
            withContext(Dispatchers.Main) {
                view?.setInputEnabled(true)
                updateSaveChangesButton()
            }
        }
    }
}
