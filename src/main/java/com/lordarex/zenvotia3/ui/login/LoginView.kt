/*
 * Declares what a login screen must offer to whatever drives it. That covers Google, Apple,
 * Facebook and email/password sign-in flows, navigation after success or into migration, dialogs
 * for existing-account, unregistered-account and password-reset cases, and loading and toast
 * feedback.
 */
package com.lordarex.zenvotia3.ui.login

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.ui.BaseFragmentView

interface LoginView : BaseFragmentView {
    fun startGoogleSignInFlow()
    fun startAppleSignInFlow()
    /**
     * isSignUp defaults to false, so plain sign-in callers can omit it.
     */
    fun navigateSuccess(isSignUp: Boolean = false)
    fun navigateToMigration()
    fun showMigrationFailedDialog(errorResult: ErrorResult)
    fun showDialogExistingAccountSignIn(provider: String, uid: String)
    fun showDialogExistingAccountSignUp(provider: String, uid: String, email: String, firstName: String?, lastName: String?)
    fun setErrorEmailNotRegistered()
    fun requestNotificationPermission()
    /**
     * The caller supplies only the action that needs an Activity, and the implementation decides
     * which Activity to pass in.
     */
    fun showRemindersPermissionDialog(showDialog: (Activity) -> Unit)
    fun navigateToEmailPasswordPrompt(isSignUp: Boolean)
    fun setIsSignUp(isSignUp: Boolean)
    fun showToast(msg: String)
    fun toggleLoading(isLoading: Boolean)
    fun initSocialLogin(googleOptions: GoogleSignInOptions)
    fun startFacebookLoginFlow()
    fun showDialogSocialAccountNotRegistered()
    fun showDialogPasswordResetSent()
    fun showRequestForgotPasswordEmailDialog()
    fun showEmailRequired()
}
