/*
 * Builds the navigation requests that leave the welcome screen. Each private data class pairs an
 * action id with a fresh Bundle of its arguments, built again on every read of `arguments`.
 * Callers can only get these requests through the companion factories, which return them as plain
 * NavDirections. The global init action is handed off to NavigationGraphDirections.
 */
package com.lordarex.zenvotia3.ui.compose.welcome

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationGraphDirections
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.model.ScreenContentVM

class WelcomeRootFragmentDirections private constructor() {
  private data class ActionWelcomeScreenToLoginFragment(
    public val isSignUp: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_welcomeScreen_to_loginFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle key is the argument name, so the receiving side must read "isSignUp" exactly.
        result.putBoolean("isSignUp", this.isSignUp)
        return result
      }
  }

  private data class ActionWelcomeScreenToOnboardingScreen(
    public val onboardingData: Array<ScreenContentVM>
  ) : NavDirections {
    public override val actionId: Int = R.id.action_welcomeScreen_to_OnboardingScreen

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // This compiles only because ScreenContentVM is Parcelable, since putParcelableArray takes
        // an array of Parcelable.
        result.putParcelableArray("onboardingData", this.onboardingData)
        return result
      }

    /**
     * A data class compares array properties by reference, so equals is overridden to compare the
     * elements with contentEquals. With it, two requests built from equal arrays count as equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionWelcomeScreenToOnboardingScreen

      if (!onboardingData.contentEquals(other.onboardingData)) return false

      return true
    }

    /**
     * Hashing uses the array contents, which keeps it consistent with the element-wise equals.
     */
    public override fun hashCode(): Int {
      return onboardingData.contentHashCode()
    }

    public override fun toString(): String = "ActionWelcomeScreenToOnboardingScreen(onboardingData=${onboardingData.contentToString()})"
  }

  public companion object {
    public fun actionWelcomeScreenToLoginFragment(isSignUp: Boolean = false): NavDirections =
        ActionWelcomeScreenToLoginFragment(isSignUp)

    public fun actionWelcomeScreenToOnboardingScreen(onboardingData: Array<ScreenContentVM>):
        NavDirections = ActionWelcomeScreenToOnboardingScreen(onboardingData)

    public fun actionGlobalInitFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalInitFragment()
  }
}
