/*
 * Shows the account-check error dialog, then hides the loading indicator.
 */
package com.lordarex.zenvotia3.ui.login_email_password

import com.lordarex.zenvotia3.managers.BaseResult
import com.lordarex.zenvotia3.managers.ErrorResult

fun showCheckV2AccountError(view: LoginEmailPasswordView?, checkV2Account: BaseResult?) {
    // The result must be an ErrorResult; the cast runs only when a view is attached.
    view?.showErrorDialog(checkV2Account as ErrorResult)
    view?.toggleLoading(false)
}
