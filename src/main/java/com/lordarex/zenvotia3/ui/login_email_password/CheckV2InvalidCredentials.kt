/*
 * Turns off the loading indicator and shows an invalid-credentials error that is created here
 * rather than passed in by the caller.
 */
package com.lordarex.zenvotia3.ui.login_email_password

import com.lordarex.zenvotia3.managers.user.LoginManager

internal fun LoginEmailPasswordPresenter.showInvalidCredentialsError() {
    view?.toggleLoading(false)
    view?.showErrorDialog(LoginManager.InvalidCredentialsErrorResult())
}
