/*
 * Presenter for the welcome screen; its only effect is recording in user storage that the welcome
 * screen was dismissed.
 */
package com.lordarex.zenvotia3.ui.welcome

import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.BaseActivityPresenter

import javax.inject.Inject

class WelcomePresenter @Inject constructor(
    private val userStorage: UserStorage
) : BaseActivityPresenter<WelcomeView>() {

  fun init() {
  }

  fun onDismiss() {
    userStorage.welcomeScreenDismissed = true
  }

}
