/*
 * Declares the contract for the email and password login and sign-up screen. A presenter reports
 * field validation errors through the setError methods and clears them with resetInputErrors. It
 * switches modes with toggleSignUp and drives dialogs, loading state, permission prompts and
 * navigation.
 */
package com.lordarex.zenvotia3.ui.login_email_password

import android.app.Activity
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.ui.BaseFragmentView

interface LoginEmailPasswordView: BaseFragmentView {
    fun setErrorEmailRequired()
    fun setErrorEmailInvalid()
    fun setErrorEmailNotRegistered()
    fun setErrorPasswordRequired()
    fun setErrorPasswordConfirmRequired()
    fun setErrorPasswordsDontMatch()
    fun setErrorPasswordInvalid()
    fun resetInputErrors()
    fun toggleSignUp(signUp: Boolean)
    fun toggleSignUpEmailEnabled(isEnabled: Boolean)
    /**
     * isSignup defaults to false, so callers on the login path can leave it out.
     */
    fun navigateSuccess(isSignup: Boolean = false)
    fun showDialogPasswordResetSent()
    fun showDialogLoginInstead()
    fun showMigrationConfirmDialog()
    fun showMigrationFailedDialog(errorResult: ErrorResult)
    fun showDialogExistingAccountSignUp(email: String)
    fun showDialogExistingAccountLogin(email: String)
    fun toggleLoading(isLoading: Boolean)
    fun requestNotificationPermission()
    fun showRequestForgotPasswordEmailDialog()
    fun navigateToMigration()
    fun showRemindersPermissionDialog(showDialog: (Activity) -> Unit)
}
