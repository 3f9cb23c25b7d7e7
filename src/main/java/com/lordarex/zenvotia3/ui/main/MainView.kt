/*
 * Operations the main screen exposes to its presenter: content hiding, passcode prompt, review
 * flow, navigation and toasts.
 */
package com.lordarex.zenvotia3.ui.main

import com.lordarex.zenvotia3.ui.BaseActivityView

interface MainView: BaseActivityView {
    fun toggleShowHideContent(setHidden: Boolean)
    fun showPasscodeScreen()
    fun startReviewFlow()
    fun navigateTo(actionId: Int)
    fun showToast(msg: String)
}
