package com.lordarex.zenvotia3.ui.login_email_password

import com.lordarex.zenvotia3.managers.BaseResult
import com.lordarex.zenvotia3.managers.ErrorResult

/**
 * Show dialog if error occurred while sign up operation
 */
fun showSignUpErrorDialog(view: LoginEmailPasswordView?, result: BaseResult?) {
    view?.toggleLoading(false)
    // The cast throws unless result is a non-null ErrorResult; loading is already hidden by then.
    view?.showErrorDialog(result as ErrorResult)
}
