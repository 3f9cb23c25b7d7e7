/*
 * Asks the view to show a sign-up dialog for an email that already has an account.
 */
package com.lordarex.zenvotia3.ui.login_email_password

internal fun LoginEmailPasswordPresenter.showExistingAccountSignUp(email: String) {
    view?.showDialogExistingAccountSignUp(email)
}
