/*
 * Lists the user actions the welcome screen sends to its view model; only OnWelcomeResultSent
 * carries data, an action string, and the others are singletons.
 */
package com.lordarex.zenvotia3.ui.compose.welcome

sealed interface WelcomeEvent {
    data object OnAnalyticsPolicyAcceptedButtonClicked: WelcomeEvent
    data object OnPrivacyPolicyAcceptedButtonClicked: WelcomeEvent
    data object OnOnboardingButtonClicked: WelcomeEvent
    data object OnHaveAnAccountButtonClicked: WelcomeEvent
    data class OnWelcomeResultSent(val action: String): WelcomeEvent
    data object OnShowSheetStateClicked: WelcomeEvent
    data object OnHideSheetStateClicked: WelcomeEvent
}
