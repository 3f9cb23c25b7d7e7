package com.lordarex.zenvotia3.ui.login_email_password

/**
 * Hide loading indicator if view is attached
 */
fun hideLoadingIfAttached(view: LoginEmailPasswordView?): Unit? {
    // Returns null when no view is attached, and Unit otherwise.
    return view?.toggleLoading(false)
}
