/*
 * Contract the presenter uses to drive the account-security screen. It covers preparing social
 * login, launching Google or Apple linking, showing each provider's link state, showing dialogs
 * and switching input on or off.
 */
package com.lordarex.zenvotia3.ui.settings.account_security

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.lordarex.zenvotia3.ui.BaseFragmentView

interface SettingsAccountSecurityView : BaseFragmentView {
    /**
     * Must be called before launchConnectGoogle, because the screen's implementation needs the
     * client built here.
     */
    fun initSocialLogin(googleOptions: GoogleSignInOptions)

    fun launchConnectGoogle()

    fun launchConnectApple()

    fun showSocialConnectSuccessSnackbar(provider: String)

    fun showSocialDisconnectSuccessSnackbar(provider: String)

    /**
     * Each flag gives one provider's current link state, and the screen sets that provider's
     * button label and tint from it.
     */
    fun onAccountsLoaded(
        isAppleConnected: Boolean,
        isGoogleConnected: Boolean,
    )

    fun showDeleteAccountConfirmDialog()

    fun showResetPasswordSuccessDialog()

    fun setInputEnabled(isEnabled: Boolean)

    fun showFacebookEmailRequired()

    fun onGoogleLogoutSuccess()
}
