/*
 * Closed set of user actions on the onboarding screen, one carrying the current page index.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding

sealed interface OnboardingEvent {
    data object OnContinueButtonClicked : OnboardingEvent
    data class OnOnboardingResultSent(val currentPage: Int) : OnboardingEvent
    data object OnBackButtonClicked : OnboardingEvent
}
