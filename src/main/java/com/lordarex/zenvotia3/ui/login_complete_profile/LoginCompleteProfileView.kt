/*
 * Presenter callbacks for filling name fields, toggling input during load and save, and
 * navigation.
 */
package com.lordarex.zenvotia3.ui.login_complete_profile

import com.lordarex.zenvotia3.ui.BaseFragmentView

interface LoginCompleteProfileView : BaseFragmentView {
    fun setFirstName(firstName: String?)
    fun setLastName(lastName: String?)
    fun setInputEnabled(isEnabled: Boolean)
    fun navigateSuccess()
}
