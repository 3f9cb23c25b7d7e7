/*
 * Ends a failed V2 account check by turning off the loading indicator and showing the result in an
 * error dialog; the result must be an ErrorResult.
 */
package com.lordarex.zenvotia3.ui.login_email_password

import com.lordarex.zenvotia3.managers.BaseResult
import com.lordarex.zenvotia3.managers.ErrorResult

internal fun LoginEmailPasswordPresenter.showCheckV2AccountError(result: BaseResult?) {
    view?.toggleLoading(false)
    view?.showErrorDialog(result as ErrorResult)
}
