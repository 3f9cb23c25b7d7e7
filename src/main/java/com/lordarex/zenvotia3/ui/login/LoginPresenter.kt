/*
 * Drives the login screen: email entry, Google, Apple and Facebook sign-in, migration of older
 * accounts, and password reset. Public methods handle UI events. They either forward to the view,
 * or start a coroutine on the IO dispatcher that calls the managers and then switches to the main
 * dispatcher to update the view. Social sign-up and social sign-in ask the import manager about an
 * existing account unless migration was declined. A successful result leads to reminder or
 * notification prompts and then navigation. Two mutable flags carry state between calls: isSignUp
 * picks the sign-up or sign-in path, and shouldIgnoreMigration skips the import check.
 */
package com.lordarex.zenvotia3.ui.login

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.lordarex.zenvotia3.managers.EmailAlreadyTakenErrorResult
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.managers.account_import.ImportManager
import com.lordarex.zenvotia3.managers.account_import.ImportManager.AccountAlreadyImportedResult
import com.lordarex.zenvotia3.managers.account_import.ImportManager.AccountExistsResult
import com.lordarex.zenvotia3.managers.account_import.ImportManager.AccountNotExistsResult
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager.AuthenticationMethod
import com.lordarex.zenvotia3.managers.reminders.DailyRemindersManager
import com.lordarex.zenvotia3.managers.user.PasswordResetManager
import com.lordarex.zenvotia3.managers.user.PasswordResetManager.InvalidEmailErrorResult
import com.lordarex.zenvotia3.managers.user.SignUpManager
import com.lordarex.zenvotia3.managers.user.SocialLoginManager
import com.lordarex.zenvotia3.managers.user.SocialLoginManager.AccountNotRegisteredErrorResult
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.utils.isValidEmail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

class LoginPresenter @Inject constructor(
    private val signUpManager: SignUpManager,
    private val socialLoginManager: SocialLoginManager,
    private val importManager: ImportManager,
    internal val remindersManager: DailyRemindersManager,
    private val passwordResetManager: PasswordResetManager,
    private val analyticsManager: AnalyticsManager
) : BaseFragmentPresenter<LoginView>() {
    /**
     * Set from navigation args in initMode, flipped by the toggle, and forced to true when sign-in
     * migration is declined; onGoogleSignInResult and onAppleLoginSuccess read it to choose
     * sign-up or sign-in.
     */
    var isSignUp: Boolean = false
    /**
     * Only onSignUpMigrationCancelClick sets this, and nothing here resets it, so every later
     * social sign-up or sign-in in this presenter treats the account as not existing.
     */
    private var shouldIgnoreMigration = false

    private lateinit var googleSignInOptions: GoogleSignInOptions

    init {
        // Email and profile are requested because social sign-up needs the email plus given and
        // family names.
        googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .build()
    }

    fun initMode(args: LoginFragmentArgs) {
        isSignUp = args.isSignUp
    }

    fun init() {
        // The view is nullable, so this has no effect unless called after the view is attached.
        view?.initSocialLogin(googleSignInOptions)
    }

    fun onLoginClick() {
        analyticsManager.logAuthMethod(if (isSignUp) AuthenticationMethod.EMAIL_SIGN_UP else AuthenticationMethod.EMAIL_SIGN_IN)
        view?.navigateToEmailPasswordPrompt(isSignUp)
    }

    /**
     * Outcomes of the import check: AccountExistsResult shows the migration dialog with loading
     * still on, AccountNotExistsResult creates a new account, AccountAlreadyImportedResult logs in
     * instead, and anything else is shown as an error.
     */
    private fun doSocialSignUp(
        provider: String,
        uid: String,
        email: String,
        firstName: String?,
        lastName: String?,
    ) {
        view?.toggleLoading(true)

        CoroutineScope(Dispatchers.IO).launch {
            val checkExistingV2Account =
                when (shouldIgnoreMigration) {
                    // Once migration has been declined, the remote check is skipped and a fresh
                    // account is created.
                    true -> AccountNotExistsResult()
                    else -> importManager.checkExistingAccount(email = email)
                }

            if (checkExistingV2Account is AccountExistsResult) {
                withContext(Dispatchers.Main) {
                    view?.showDialogExistingAccountSignUp(provider, uid, email, firstName, lastName)
                }
                return@launch
            }

            // Only the two known non-conflict outcomes continue; every other result is shown as an
            // error and loading is turned off.
            if (checkExistingV2Account !is AccountNotExistsResult && checkExistingV2Account !is AccountAlreadyImportedResult) {
                withContext(Dispatchers.Main) {
                    view?.toggleLoading(false)
                    view?.showErrorDialog(result = checkExistingV2Account as ErrorResult)
                }
                return@launch
            }

            val signUpOrLoginResult =
                when (checkExistingV2Account is AccountNotExistsResult) {
                    true -> signUpManager.signUpSocial(
                        provider = provider,
                        uid = uid,
                        email = email,
                        firstName = firstName.orEmpty(),
                        lastName = lastName.orEmpty()
                    )
                    else -> socialLoginManager.login(
                        provider = provider,
                        socialId = uid
                    )
                }

            // Loading is turned off only on failure; on success the screen navigates away.
            when (signUpOrLoginResult.isSuccess()) {
                true -> {
                    withContext(Dispatchers.Main) {
                        when {
                            // Both prompts may appear together; notifications are rescheduled only
                            // when neither applies. Each condition is evaluated again inside its
                            // own branch.
                            remindersManager.shouldShowRemindersPermissionDialog() || remindersManager.shouldShowNotificationPermissionRequest() -> {
                                if (remindersManager.shouldShowRemindersPermissionDialog()) {
                                    view?.showRemindersPermissionDialog(remindersManager::showRemindersPermissionDialog)
                                }
                                if (remindersManager.shouldShowNotificationPermissionRequest()) {
                                    view?.requestNotificationPermission()
                                }
                            }
                            else -> remindersManager.rescheduleNotificationsIfEnabled()
                        }
                        // True only for a new account in sign-up mode; logging into an already
                        // imported account passes false.
                        view?.navigateSuccess(isSignUp && checkExistingV2Account is AccountNotExistsResult)
                    }
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        view?.toggleLoading(false)
                        // A login reporting an unregistered account here means the email belongs
                        // to an account the login could not match, so it is shown as email-taken.
                        when (signUpOrLoginResult) {
                            is AccountNotRegisteredErrorResult -> view?.showErrorDialog(result = EmailAlreadyTakenErrorResult())
                            else -> view?.showErrorDialog(result = signUpOrLoginResult as ErrorResult)
                        }
                    }
                }
            }
        }
    }

    /**
     * Login is tried first, and the import check runs only after it fails. Unlike sign-up, only
     * the reminders dialog is considered, not the notification permission request.
     */
    private fun doSocialLogin(provider: String, uid: String, email: String?) {
        view?.toggleLoading(true)

        CoroutineScope(Dispatchers.IO).launch {
            val socialLoginResult = socialLoginManager.login(provider = provider, socialId = uid)

            if (socialLoginResult.isSuccess()) {
                withContext(Dispatchers.Main) {
                    when {
                        remindersManager.shouldShowRemindersPermissionDialog() ->
                            view?.showRemindersPermissionDialog(remindersManager::showRemindersPermissionDialog)
                        else -> remindersManager.rescheduleNotificationsIfEnabled()
                    }
                    view?.navigateSuccess()
                }

                return@launch
            }

            // The email may be null for Apple, so an empty string is sent in that case.
            val checkExistingAccountResult =
                when (shouldIgnoreMigration) {
                    true -> AccountNotExistsResult()
                    else -> importManager.checkExistingAccount(
                        provider = provider,
                        uid = uid,
                        email = email.orEmpty()
                    )
                }

            // Only an existing older account offers migration; every other result, including
            // already imported, falls back to the original login error.
            when (checkExistingAccountResult) {
                is AccountExistsResult ->
                    withContext(Dispatchers.Main) {
                        view?.showDialogExistingAccountSignIn(
                            provider = provider,
                            uid = uid
                        )
                    }
                else ->
                    withContext(Dispatchers.Main) {
                        view?.toggleLoading(false)
                        when (socialLoginResult) {
                            is AccountNotRegisteredErrorResult -> view?.showDialogSocialAccountNotRegistered()
                            else -> view?.showErrorDialog(result = socialLoginResult as ErrorResult)
                        }
                    }
            }
        }
    }

    fun onGoogleSignInClick() {
        analyticsManager.logAuthMethod(AuthenticationMethod.GOOGLE)
        // Turned on before the external flow; onGoogleSignInResult turns it off on failure or
        // after the server calls.
        view?.toggleLoading(true)
        view?.startGoogleSignInFlow()
    }

    fun onGoogleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            // Throws ApiException when the Google task failed or was cancelled, which the catch
            // below reports.
            val account = task.getResult(ApiException::class.java)
            when (isSignUp) {
                true ->
                    doSocialSignUp(
                        "google",
                        account.id!!,
                        account.email!!,
                        account.givenName,
                        account.familyName
                    )
                else -> doSocialLogin("google", account.id!!, account.email)
            }
        } catch (ex: ApiException) {
            view?.toggleLoading(false)
            view?.showErrorDialog(ErrorResult(ex))
        }
    }

    fun onFacebookLoginClick() {
        analyticsManager.logAuthMethod(AuthenticationMethod.FACEBOOK)
        // Unlike Google and Apple, this does not turn loading on.
        view?.startFacebookLoginFlow()
    }

    fun onToggleSignUpSignInClick() {
        // The view is told the new mode so its labels match the path the next social result will
        // take.
        isSignUp = !isSignUp
        view?.setIsSignUp(isSignUp)
    }

    fun onAppleSignInClick() {
        analyticsManager.logAuthMethod(AuthenticationMethod.APPLE)
        view?.toggleLoading(true)
        view?.startAppleSignInFlow()
    }

    fun onAppleLoginSuccess(authResult: AuthResult?) {
        // Skips the log call when no Timber tree is planted.
        if (Timber.treeCount > 0) {
            Timber.d("Apple login success")
        }

        // If the result, user or provider data is null, nothing runs and loading stays on.
        authResult?.user?.providerData?.let { providerData ->
            val appleProfile = providerData.firstOrNull { it.providerId == "apple.com" }

            val email = appleProfile?.email
            val uid = appleProfile?.uid
            // Split on spaces: "Ann Marie Lee" gives first "Ann" and last "Lee", while a single
            // word such as "Cher" gives "Cher" for both.
            val fullName = appleProfile?.displayName?.split(" ")

            when {
                // Without an Apple uid neither path can run, so loading just stops without a
                // message.
                uid == null -> view?.toggleLoading(false)
                isSignUp && email != null -> doSocialSignUp("apple", uid, email, fullName?.firstOrNull(), fullName?.lastOrNull())
                // Sign-up needs an email, which Apple may withhold, so the user is asked for one.
                isSignUp && email == null ->{
                    view?.toggleLoading(false)
                    view?.showEmailRequired()
                }
                else -> doSocialLogin("apple", uid, email)
            }
        }
    }

    fun onAppleLoginFailed(ex: Exception) {
        if (Timber.treeCount > 0) {
            Timber.e(ex, "Apple login failed")
        }

        view?.showErrorDialog(result = ErrorResult(ex))
        view?.toggleLoading(false)
    }

    /**
     * Imports the older account and logs in. Success moves to the migration screen with loading
     * still on; failure shows a dedicated dialog.
     */
    fun onConfirmMigrationClick(provider: String, uid: String) {
        view?.toggleLoading(true)

        CoroutineScope(Dispatchers.IO).launch {
            val result = importManager.startImportAndLoginSocial(
                provider = provider,
                uid = uid
            )

            when (result.isSuccess()) {
                true -> withContext(Dispatchers.Main) {
                    view?.navigateToMigration()
                }
                else -> withContext(Dispatchers.Main) {
                    view?.showMigrationFailedDialog(errorResult = result as ErrorResult)
                    view?.toggleLoading(false)
                }
            }
        }
    }

    fun onSignUpMigrationCancelClick(provider: String, uid: String, email: String, firstName: String?, lastName: String?) {
        view?.toggleLoading(true)
        // Set before the retry so doSocialSignUp skips the import check and creates a new account.
        shouldIgnoreMigration = true
        doSocialSignUp(provider, uid, email, firstName, lastName)
    }

    fun onSignInMigrationDeclined() {
        // A user who declines migration when signing in is moved to sign-up mode so they can
        // create a fresh account.
        isSignUp = true
        view?.toggleLoading(false)
        view?.setIsSignUp(true)
    }

    fun onResetPasswordClick() {
        view?.showRequestForgotPasswordEmailDialog()
    }

    /**
     * Returns false for a malformed address so the caller can keep its dialog open; true only
     * means the request was started, not that it succeeded.
     */
    fun onForgotPasswordEmailConfirm(email: String): Boolean {
        return when (email.isValidEmail()) {
            true -> {
                doResetPassword(email)
                true
            }
            else -> false
        }
    }

    private fun doResetPassword(email: String) {
        view?.toggleLoading(true)

        CoroutineScope(Dispatchers.IO).launch {
            val result = passwordResetManager.resetPassword(email)

            when {
                result.isSuccess() ->
                    withContext(Dispatchers.Main) {
                        view?.showDialogPasswordResetSent()
                    }
                // This error means the address is not registered, so it is shown on the field
                // instead of as a dialog.
                result is InvalidEmailErrorResult ->
                    withContext(Dispatchers.Main) {
                        view?.setErrorEmailNotRegistered()
                    }
                else ->
                    withContext(Dispatchers.Main) {
                        view?.showErrorDialog(result = result as ErrorResult)
                    }
            }

            // Runs after every branch so loading is always cleared once the request finishes.
            withContext(Dispatchers.Main) {
                view?.toggleLoading(false)
            }
        }
    }

    /**
     * Started on IO without waiting for it; the caller gets no result or error from it.
     */
    fun rescheduleRemindersIfEnabled() {
        CoroutineScope(Dispatchers.IO).launch {
            remindersManager.rescheduleNotificationsIfEnabled()
        }
    }
}
