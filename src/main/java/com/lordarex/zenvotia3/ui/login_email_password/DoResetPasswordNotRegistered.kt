/*
 * Sets a not-registered error on the email field in the view.
 */
package com.lordarex.zenvotia3.ui.login_email_password

internal fun LoginEmailPasswordPresenter.setEmailNotRegistered() {
    view?.setErrorEmailNotRegistered()
}
