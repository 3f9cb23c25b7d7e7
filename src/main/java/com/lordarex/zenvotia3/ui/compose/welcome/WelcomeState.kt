/*
 * Holds the immutable welcome screen state: the chosen colour, the onboarding pages, the two
 * policy flags and whether the bottom sheet is visible.
 */
package com.lordarex.zenvotia3.ui.compose.welcome

import com.lordarex.zenvotia3.ui.model.ScreenContentVM

data class WelcomeState(
    val selectedColor: String = "",
    val onboardingData: List<ScreenContentVM> = emptyList(),
    val isPolicyAnalyticsAccepted: Boolean = false,
    val isPrivacyPolicyAccepted: Boolean = false,
    val isBottomSheetEnable: Boolean = false,
)
