/*
 * Runs an email and password screen that serves both sign-in and sign-up, keeping the typed values
 * in presenter state and checking them before any request. Each text change re-checks the input
 * without a view, so only the button's enabled state changes; a click re-checks with the view so
 * errors are shown. Requests to the login, sign-up, reset and import managers run on IO
 * coroutines, and every view update switches back to the main dispatcher. Sign-up checks for an
 * importable existing account before creating one, while sign-in checks only after a
 * wrong-credentials result. Declining migration sets a flag that skips that check from then on.
 */
package com.lordarex.zenvotia3.ui.login_email_password

import com.lordarex.zenvotia3.managers.BaseResult
import com.lordarex.zenvotia3.managers.NetworkErrorResult
import com.lordarex.zenvotia3.managers.OfflineErrorResult
import com.lordarex.zenvotia3.managers.account_import.ImportManager
import com.lordarex.zenvotia3.managers.reminders.DailyRemindersManager
import com.lordarex.zenvotia3.managers.user.LoginManager
import com.lordarex.zenvotia3.managers.user.PasswordResetManager
import com.lordarex.zenvotia3.managers.user.SignUpManager
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.utils.isValidEmail
import com.lordarex.zenvotia3.utils.isValidPassword
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginEmailPasswordPresenter @Inject constructor(private val loginManager: LoginManager,
                                                      private val signUpManager: SignUpManager,
                                                      private val passwordResetManager: PasswordResetManager,
                                                      private val importManager: ImportManager,
                                                      internal val remindersManager: DailyRemindersManager)
    : BaseFragmentPresenter<LoginEmailPasswordView>() {

    /**
     * Latest field values, null until the first update arrives; validate and
     * onConfirmMigrationClick read them.
     */
    private var email: String? = null
    private var password: String? = null
    private var passwordConfirm: String? = null

    /**
     * Decides whether validate also requires a matching confirmation; set from the fragment args
     * and forced to true after a declined sign-in migration.
     */
    var isSignUp = false

    // Set once the user declines migrating an existing account, so the import check is skipped
    private var shouldIgnoreMigration = false

    fun init(args: LoginEmailPasswordFragmentArgs) {
        this.isSignUp = args.isSignUp
    }

    fun onEmailUpdated(email: String?) {
        this.email = email
        // No view is passed, so nothing is marked as an error while the user is still typing.
        view?.toggleSignUpEmailEnabled(validate())
    }

    fun onPasswordUpdated(password: String?) {
        this.password = password
        view?.toggleSignUpEmailEnabled(validate())
    }

    fun onPasswordConfirmUpdated(passwordConfirm: String?) {
        this.passwordConfirm = passwordConfirm
        view?.toggleSignUpEmailEnabled(validate())
    }

    fun onSignUpWithEmailClick() {
        // The non-null assertions rely on validate having already rejected null or blank email and
        // password.
        if (validate(view)) {
            doSignUpWithEmail(email!!, password!!)
        }
    }

    /**
     * Checks run in a fixed order and return at the first failure, so at most one error is shown
     * after resetInputErrors clears old ones. For example, in sign-in mode a null confirmation is
     * never looked at.
     */
    private fun validate(view: LoginEmailPasswordView? = null): Boolean {
        view?.resetInputErrors()
        // Local copies of the mutable properties let the null checks smart-cast for the calls that
        // follow.
        val email = email
        val password = password
        val passwordConfirm = passwordConfirm

        if (email.isNullOrBlank()) {
            view?.setErrorEmailRequired()
            return false
        }

        if (!email.isValidEmail()) {
            view?.setErrorEmailInvalid()
            return false
        }

        if (password.isNullOrBlank()) {
            view?.setErrorPasswordRequired()
            return false
        }

        if (!password.isValidPassword()) {
            view?.setErrorPasswordInvalid()
            return false
        }

        if (isSignUp) {
            if (passwordConfirm.isNullOrBlank()) {
                view?.setErrorPasswordConfirmRequired()
                return false
            }

            // Reached only when both values are non-blank, so a mismatch here means two different
            // typed passwords.
            if (password != passwordConfirm) {
                view?.setErrorPasswordsDontMatch()
                return false
            }
        }
        return true
    }

    private fun doSignUpWithEmail(email: String, password: String) {
        view?.toggleLoading(true)
        CoroutineScope(Dispatchers.IO).launch {
            // Once migration was declined, a locally built not-exists result sends the flow
            // straight to sign-up without a network check.
            val importResult = if (shouldIgnoreMigration) ImportManager.AccountNotExistsResult() else importManager.checkExistingAccount(email)
            when (importResult) {
                is ImportManager.AccountExistsResult -> withContext(Dispatchers.Main) { showExistingAccountSignUpDialog(view, email) }
                is ImportManager.AccountNotExistsResult -> {
                    val loginResult = signUpManager.signUp(email, password)
                    withContext(Dispatchers.Main) { view?.toggleLoading(false) }
                    if (loginResult.isSuccess()) {
                        // The view is passed as a lambda, so it is read when the helper runs
                        // rather than captured now.
                        withContext(Dispatchers.Main) { rescheduleRemindersPermissionsCheck(this@LoginEmailPasswordPresenter) { view } }
                    } else {
                        withContext(Dispatchers.Main) { showSignUpErrorDialog(view, loginResult) }
                    }
                }
                is ImportManager.AccountAlreadyImportedResult -> withContext(Dispatchers.Main) { showLoginInsteadDialog(view) }
                else -> withContext(Dispatchers.Main) { showCheckV2AccountError(view, importResult) }
            }
        }
    }

    fun onSignInWithEmailClick() {
        if (validate(view)) {
            doLogin(email!!, password!!)
        }
    }

    private fun doLogin(email: String, password: String) {
        view?.toggleLoading(true)
        CoroutineScope(Dispatchers.IO).launch {
            val result = loginManager.login(email, password)
            withContext(Dispatchers.Main) { view?.toggleLoading(false) }
            if (result.isSuccess()) {
                withContext(Dispatchers.Main) { handleLoginReminders() }
            } else if (result is LoginManager.InvalidCredentialsErrorResult) {
                // Wrong credentials may mean the user has an older account to import. This call
                // stays on the IO coroutine and switches to main itself.
                checkV2AccountExists(email)
            } else {
                withContext(Dispatchers.Main) { showLoginError(result) }
            }
        }
    }

    private suspend fun checkV2AccountExists(email: String) {
        val importResult = if (shouldIgnoreMigration) ImportManager.AccountNotExistsResult() else importManager.checkExistingAccount(email)
        // Only network and offline errors get an error message. Any other result, including
        // not-exists and already-imported, falls back to the invalid-credentials message.
        when (importResult) {
            is ImportManager.AccountExistsResult -> withContext(Dispatchers.Main) { view?.showDialogExistingAccountLogin(email) }
            is NetworkErrorResult, is OfflineErrorResult -> withContext(Dispatchers.Main) { showCheckV2AccountError(importResult) }
            else -> withContext(Dispatchers.Main) { showInvalidCredentialsError() }
        }
    }

    fun onForgotPasswordClick() {
        view?.showRequestForgotPasswordEmailDialog()
    }

    /**
     * An email that fails isValidEmail returns false without sending any request.
     */
    fun onForgotPasswordEmailConfirm(email: String): Boolean {
        return if (email.isValidEmail()) {
            doResetPassword(email)
            true
        } else {
            false
        }
    }

    private fun doResetPassword(email: String) {
        view?.toggleLoading(true)
        CoroutineScope(Dispatchers.IO).launch {
            val result = passwordResetManager.resetPassword(email)
            if (!result.isSuccess()) {
                // An invalid-email result is reported as an unregistered email; every other
                // failure gets the general reset error.
                if (result is PasswordResetManager.InvalidEmailErrorResult) {
                    withContext(Dispatchers.Main) { setEmailNotRegistered() }
                } else {
                    withContext(Dispatchers.Main) { showResetPasswordError(result) }
                }
            } else {
                withContext(Dispatchers.Main) { showPasswordResetSent() }
            }
            // Loading is cleared only after the result message has been shown.
            withContext(Dispatchers.Main) { view?.toggleLoading(false) }
        }
    }

    fun onConfirmMigrationClick() {
        CoroutineScope(Dispatchers.IO).launch {
            // Uses the email and password stored by the last field updates, which the earlier
            // validated click checked.
            val result = importManager.startImportAndLogin(email!!, password!!)
            if (result.isSuccess()) {
                withContext(Dispatchers.Main) { navigateToMigrationScreen(view) }
            } else {
                withContext(Dispatchers.Main) { showMigrationResult(result) { view } }
            }
        }
    }

    fun onSignUpMigrationCancelClick() {
        view?.toggleLoading(false)
        shouldIgnoreMigration = true
        // With the flag now set, the repeated click skips the import check and signs up directly.
        onSignUpWithEmailClick()
    }

    fun onSignInMigrationCancelClick() {
        view?.toggleLoading(false)
        shouldIgnoreMigration = true
        // A declined sign-in migration does not retry. It switches the screen to sign-up mode, so
        // a password confirmation becomes required.
        isSignUp = true
        view?.toggleSignUp(isSignUp)
    }

    fun rescheduleRemindersIfEnabled() {
        // The coroutine is started without waiting, and no result is passed back to the view.
        CoroutineScope(Dispatchers.IO).launch {
            remindersManager.rescheduleNotificationsIfEnabled()
        }
    }
}
