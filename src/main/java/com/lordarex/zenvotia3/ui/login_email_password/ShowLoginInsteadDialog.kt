package com.lordarex.zenvotia3.ui.login_email_password

/*
* Show login instead dialog
* */
fun showLoginInsteadDialog(view: LoginEmailPasswordView?) {
    view?.showDialogLoginInstead()
    // Loading is hidden after the dialog is requested, not before.
    view?.toggleLoading(false)
}
