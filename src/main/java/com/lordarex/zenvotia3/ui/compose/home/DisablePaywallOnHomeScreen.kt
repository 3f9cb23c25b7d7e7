package com.lordarex.zenvotia3.ui.compose.home

import kotlinx.coroutines.flow.update

/**
 * Disables the paywall on the home screen.
 * Sets the loading state to the provided value and updates the state accordingly.
 * Also, sets the home paywall state in user preferences.
 *
 * @param isLoaderVisible Indicates whether the loading indicator should be visible.
 */
internal suspend fun HomeViewModel.disablePaywallOnHomeScreen(isLoaderVisible: Boolean) {
    loading = isLoaderVisible
    // The watermark appears in UI state before the paywall flag is written to user preferences.
    _state.update { currentState ->
        currentState.copy(isPaywallSectionDisable = true)
    }
    userPreferences.setHomePaywallState(true)
}
