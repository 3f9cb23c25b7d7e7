/*
 * Navigation callbacks that the intro presenter invokes on its screen.
 */
package com.lordarex.zenvotia3.ui.login_intro

import com.lordarex.zenvotia3.ui.BaseFragmentView

interface LoginIntroView: BaseFragmentView {
    fun navigateToLogin()
    fun navigateToSignUp()
}
