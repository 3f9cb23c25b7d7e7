package com.lordarex.zenvotia3.ui.compose.home

import com.lordarex.zenvotia3.ui.theme.common.viewmodel.NavigationCommand

/**
 * Launches the "What's New" screen if the user has not seen it before.
 * Sets the loading state to the provided value and navigates to the "What's New" screen if necessary.
 *
 * @param isLoaderVisible Indicates whether the loading indicator should be visible.
 */
internal suspend fun HomeViewModel.launchWhatsNew(isLoaderVisible: Boolean) {
    loading = isLoaderVisible
    // This only navigates while the flag is unset; nothing here marks the screen as seen, so
    // repeated calls navigate again.
    if (!userPreferences.hasSeenWhatsNew()) {
        emitNavigationCommand(
            NavigationCommand.Direction(
                HomeRootFragmentDirections.actionHomeScreenFragmentToWhatsNewFragment()
            )
        )
    }
}
