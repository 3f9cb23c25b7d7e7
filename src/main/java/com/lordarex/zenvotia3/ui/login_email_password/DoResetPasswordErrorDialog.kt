/*
 * Shows a password-reset failure in an error dialog, which must receive an ErrorResult. Unlike the
 * login paths, it does not change the loading indicator.
 */
package com.lordarex.zenvotia3.ui.login_email_password

import com.lordarex.zenvotia3.managers.BaseResult
import com.lordarex.zenvotia3.managers.ErrorResult

internal fun LoginEmailPasswordPresenter.showResetPasswordError(result: BaseResult?) {
    view?.showErrorDialog(result as ErrorResult)
}
