/*
 * Forwards intro button clicks to the attached view; if no view is attached, clicks do nothing.
 */
package com.lordarex.zenvotia3.ui.login_intro

import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import javax.inject.Inject

class LoginIntroPresenter @Inject constructor(): BaseFragmentPresenter<LoginIntroView>() {
    fun onCreateAccountClick() {
        view?.navigateToSignUp()
    }

    fun onLoginClick() {
        view?.navigateToLogin()
    }
}
