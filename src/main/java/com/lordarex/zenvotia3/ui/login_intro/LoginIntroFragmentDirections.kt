/*
 * Builds navigation actions out of the intro screen. One goes to the login destination and carries
 * an isSignUp flag that defaults to false. The other passes through to the graph-wide action for
 * the init fragment.
 */
package com.lordarex.zenvotia3.ui.login_intro

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationGraphDirections
import com.lordarex.zenvotia3.R

class LoginIntroFragmentDirections private constructor() {
  private data class ActionLoginIntroFragmentToLoginFragment(
    val isSignUp: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginIntroFragment_to_loginFragment

    /**
     * Builds a new Bundle on each read and stores the flag under the key isSignUp.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isSignUp", this.isSignUp)
      return result
    }
  }

  companion object {
    fun actionLoginIntroFragmentToLoginFragment(isSignUp: Boolean = false): NavDirections =
        ActionLoginIntroFragmentToLoginFragment(isSignUp)

    fun actionGlobalInitFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalInitFragment()
  }
}
