/*
 * Maps an ErrorResult to a pair of string resources for an alert title and message. The when
 * checks each known result subtype in turn and builds the matching ErrorMessage. Any subtype not
 * listed falls through to a generic request-failed pair, so a new error type shows that text until
 * a branch is added for it.
 */
package com.lordarex.zenvotia3.utils

import androidx.annotation.StringRes
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.managers.EmailAlreadyTakenErrorResult
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.managers.records.ExportJournalManager
import com.lordarex.zenvotia3.managers.user.LoginManager
import com.lordarex.zenvotia3.managers.user.PasswordResetManager
import com.lordarex.zenvotia3.managers.user.SocialLoginManager

object ErrorUtils {

    fun resolveErrorMessage(error: ErrorResult): ErrorMessage {
        // Order only matters if one listed type extends another, because the first matching branch
        // wins.
        return when (error) {
            is PasswordResetManager.InvalidEmailErrorResult -> ErrorMessage(
                R.string.alert_email_not_registered_title,
                R.string.alert_email_not_registered_message
            )
            is EmailAlreadyTakenErrorResult -> ErrorMessage(
                R.string.alert_email_taken_title,
                R.string.alert_email_taken_message
            )
            is LoginManager.InvalidCredentialsErrorResult -> {
                ErrorMessage(
                    R.string.alert_wrong_credentials_title,
                    R.string.alert_wrong_credentials_message
                )
            }
            is ExportJournalManager.ExportInProgressResult -> ErrorMessage(
                R.string.alert_export_already_running_title,
                R.string.alert_export_already_running_desc
            )
            is ExportJournalManager.NoRecordsFoundResult -> ErrorMessage(
                R.string.error_title_journal_export_no_records,
                R.string.error_desc_journal_export_no_records
            )
            is SocialLoginManager.AccountAlreadyConnectedErrorResult -> ErrorMessage(
                titleRes = R.string.alert_social_account_already_in_use_title,
                messageRes = R.string.alert_social_account_already_in_use_message,
                titleArg = error.provider,
                messageArg = error.provider
            )
            else -> ErrorMessage(
                R.string.alert_request_failed_title,
                R.string.alert_request_failed_message
            )
        }
    }

    /**
     * Resource ids for a title and a message, with optional single format arguments that are null
     * when the string needs none.
     */
    data class ErrorMessage(
        @StringRes val titleRes: Int,
        @StringRes val messageRes: Int,
        val titleArg: String? = null,
        val messageArg: String? = null
    )
}
