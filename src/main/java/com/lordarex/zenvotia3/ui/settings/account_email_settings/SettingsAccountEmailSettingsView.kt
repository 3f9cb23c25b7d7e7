/*
 * Defines the calls the presenter uses to drive the email settings screen: filling in the current
 * and unverified addresses, toggling input and the save button, clearing fields and showing
 * dialogs.
 */
package com.lordarex.zenvotia3.ui.settings.account_email_settings

import com.lordarex.zenvotia3.ui.BaseFragmentView

interface SettingsAccountEmailSettingsView : BaseFragmentView {
    fun setCurrentEmailAddress(email: String)
    fun setUnverifiedEmail(unverifiedEmail: String?)
    fun setIsSubscribedToNewsletter(isSubscribed: Boolean)
    fun setSaveChangesButtonState(isEnabled: Boolean)
    fun setInputEnabled(isEnabled: Boolean)
    fun clearInputs()
    fun showDialogEmailAlreadyVerified()
    fun showEmailVerificationSentDialog(unverifiedEmail: String?)
}
