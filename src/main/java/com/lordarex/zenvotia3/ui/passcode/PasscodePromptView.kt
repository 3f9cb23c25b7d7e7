/*
 * Contract the passcode presenter uses to drive the prompt screen: accessibility announcements,
 * dot count, texts, back and locked-out buttons, biometrics, error shake and completion.
 */
package com.lordarex.zenvotia3.ui.passcode

import androidx.annotation.StringRes
import com.lordarex.zenvotia3.ui.BaseActivityView

interface PasscodePromptView : BaseActivityView {

    fun accessibilityEventDelete()
    fun accessibilityEventKey(key: String)
    fun showLockedOutDialog()
    fun onAuthenticatedSuccessfully()
    fun updatePasscodeLength(prevSize: Int, size: Int)
    fun setDesc(@StringRes res: Int)
    fun setPromptTitle(res: Int)
    fun setEnableBackButton(isEnabled: Boolean)
    fun showErrorPasscodesDoesNotMatch()
    fun showErrorPasscodeInvalid()
    fun setEnableLockedOutButton(isEnabled: Boolean)
    /**
     * isEnabled defaults to true, so callers may pass only whether to authenticate straight away.
     */
    fun initBiometrics(authenticate: Boolean, isEnabled: Boolean = true)
    fun showWrongPasscodeAnimation()
}
