package com.lordarex.zenvotia3.ui.login_email_password

/**
 * Show dialog when account with this email already exists
 */
fun showExistingAccountSignUpDialog(view: LoginEmailPasswordView?, email: String) {
    // Does nothing when the view is null; the dialog never appears then.
    view?.showDialogExistingAccountSignUp(email)
}
