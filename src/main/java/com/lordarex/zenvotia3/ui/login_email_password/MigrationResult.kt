package com.lordarex.zenvotia3.ui.login_email_password

import com.lordarex.zenvotia3.managers.BaseResult
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.managers.account_import.ImportManager
import com.lordarex.zenvotia3.managers.user.LoginManager

// Shows the outcome of a failed migration; the view is looked up again for each call
fun showMigrationResult(result: BaseResult, view: () -> LoginEmailPasswordView?) {
    // A missing old account is reported as invalid credentials, not as a migration failure.
    if (result is ImportManager.V2UserNotFoundForImport) {
        view()?.showErrorDialog(LoginManager.InvalidCredentialsErrorResult())
    } else {
        // Any other result must be an ErrorResult, or the cast throws.
        view()?.showMigrationFailedDialog(result as ErrorResult)
    }
    // Loading is turned off on both paths.
    view()?.toggleLoading(false)
}
