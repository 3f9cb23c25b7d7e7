/*
 * Navigation targets InitPresenter picks from when routing the app at startup.
 */
package com.lordarex.zenvotia3.ui.init

import com.lordarex.zenvotia3.ui.BaseFragmentView

interface InitView: BaseFragmentView {

    fun navigateToWelcome()
    fun navigateToTimeline()
    fun navigateToLoginMigration()
    fun navigateToLogin()
    fun navigateToImport()
}
