/*
 * Contract fragment views offer presenters: navigation by directions or action id, moving up, and
 * error dialogs.
 */
package com.lordarex.zenvotia3.ui

import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import com.lordarex.zenvotia3.managers.ErrorResult

interface BaseFragmentView : BaseView {
    fun showErrorDialog(result: ErrorResult)
    fun navigateTo(directions: NavDirections, extras: Navigator.Extras? = null)
    fun navigateTo(action: Int)
    fun navigateUp()
}
