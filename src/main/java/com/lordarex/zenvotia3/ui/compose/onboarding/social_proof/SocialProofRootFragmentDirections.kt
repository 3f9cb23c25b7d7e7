/*
 * Builds the navigation actions that leave the social proof screen. The private constructor leaves
 * the companion as the only way in: one factory wraps isSignUp in a NavDirections whose Bundle is
 * rebuilt each time arguments is read, and the other forwards to the graph's global init action.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding.social_proof

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationGraphDirections
import com.lordarex.zenvotia3.R

class SocialProofRootFragmentDirections private constructor() {

  private data class ActionSocialProofScreenToLoginFragment(
    val isSignUp: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_socialProofScreen_to_loginFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The value is stored under the literal key isSignUp, so the receiving destination must
        // read its argument by that exact name.
        result.putBoolean("isSignUp", this.isSignUp)
        return result
      }
  }

  public companion object {
    public fun actionSocialProofScreenToLoginFragment(isSignUp: Boolean = false): NavDirections =
        ActionSocialProofScreenToLoginFragment(isSignUp)

    public fun actionGlobalInitFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalInitFragment()
  }
}
