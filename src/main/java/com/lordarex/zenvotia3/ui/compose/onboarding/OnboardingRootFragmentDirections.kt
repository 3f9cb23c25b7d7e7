/*
 * Builds the navigation actions available from the onboarding root screen. One is a global jump to
 * the init screen, delegated to NavigationGraphDirections. The other moves to the quiz screen and
 * carries the quiz content as a Parcelable array under "quizData". The private constructor leaves
 * the companion factories as the only way in.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationGraphDirections
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.model.ScreenContentVM

class OnboardingRootFragmentDirections private constructor() {
  private data class ActionOnboardingScreenToQuizFragment(
    val quizData: Array<ScreenContentVM>
  ) : NavDirections {
    override val actionId: Int = R.id.action_onboardingScreen_to_quizFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("quizData", this.quizData)
        return result
      }

    @Suppress("UNCHECKED_CAST", "UNUSED_CAST")
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionOnboardingScreenToQuizFragment) return false
      if (quizData != other.quizData) return false
      return true
    }

    /**
     * Hashes by array contents, so two instances holding equal elements produce the same hash.
     */
    override fun hashCode(): Int = quizData.contentHashCode()

    override fun toString(): String =
        "ActionOnboardingScreenToQuizFragment(quizData=" +
        quizData.contentToString() + ")"
  }

  companion object {
    fun actionGlobalInitFragment(): NavDirections = NavigationGraphDirections.actionGlobalInitFragment()

    fun actionOnboardingScreenToQuizFragment(quizData: Array<ScreenContentVM>): NavDirections =
        ActionOnboardingScreenToQuizFragment(quizData)
  }
}
