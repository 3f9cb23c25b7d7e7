/*
 * Holds the quiz screens shown during onboarding, defaulting to an empty list.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding

import com.lordarex.zenvotia3.ui.model.ScreenContentVM

data class OnboardingState(
  val quizData: List<ScreenContentVM> = emptyList(),
)
