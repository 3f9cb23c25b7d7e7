/*
 * Defines the screen operations the account settings presenter calls, covering profile display,
 * the pending-email flag, the logout dialog and the post-logout step.
 */
package com.lordarex.zenvotia3.ui.settings.account

import com.lordarex.zenvotia3.ui.BaseFragmentView

interface SettingsAccountView: BaseFragmentView {

    fun setUserImage(imageUrl: String?, blurHash: String?)
    fun setIsEmailPending(isPending: Boolean)
    fun setUserName(userName: String?)
    fun setUserEmail(email: String)
    fun setAccountAge(accountAge: String)
    fun showLogoutDialog()
    fun onLogoutSuccess()
}
