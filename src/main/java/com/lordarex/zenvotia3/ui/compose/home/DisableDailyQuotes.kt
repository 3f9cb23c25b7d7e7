package com.lordarex.zenvotia3.ui.compose.home

import com.lordarex.zenvotia3.managers.records.DailyInspirationState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Disables daily quotes and updates the daily inspiration state accordingly.
 * Sets the loading state to the provided value and updates the state accordingly.
 *
 * @param isLoaderVisible Indicates whether the loading indicator should be visible.
 */
internal suspend fun HomeViewModel.disableDailyQuotes(isLoaderVisible: Boolean) {
    // The loader is set to the given value first and is never reset here.
    loading = isLoaderVisible
    // The disabled state is saved off the main thread first; the quote is cleared from UI state
    // only after that write returns.
    withContext(Dispatchers.IO) {
        dailyInspirationManager.setDailyInspirationState(DailyInspirationState.DISABLE.state)
    }
    _state.update { currentState ->
        currentState.copy(dailyInspiration = null, isDailyInspirationDialogEnable = false)
    }
}
