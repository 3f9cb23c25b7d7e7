package com.lordarex.zenvotia3.ui.login_email_password

/**
 * Hide loading indicator after send password reset attempt
 */
fun hideLoadingAfterPasswordReset(view: LoginEmailPasswordView?) {
    // A null view means nothing is attached, so the call is skipped.
    view?.toggleLoading(false)
}
