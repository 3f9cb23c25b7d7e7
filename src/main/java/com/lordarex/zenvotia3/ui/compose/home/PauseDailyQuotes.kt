package com.lordarex.zenvotia3.ui.compose.home

import com.lordarex.zenvotia3.managers.records.DailyInspirationState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Pauses the daily quotes feature, incrementing the daily quote counter,
 * and updating the daily inspiration state accordingly.
 * Sets the loading state to the provided value and updates the state accordingly.
 */
internal suspend fun HomeViewModel.pauseDailyQuotes(isLoaderVisible: Boolean) {
    loading = isLoaderVisible
    var closeDailyQuoteCounter = 0
    withContext(Dispatchers.IO) {
        closeDailyQuoteCounter = dailyInspirationManager.getDailyQuoteCounter()
        closeDailyQuoteCounter++
    }
    // On the second close (stored 1 becomes 2), the enhanced paywall dialog is shown instead; the
    // quote and inspiration state are left unchanged.
    if (closeDailyQuoteCounter == 2) {
        _state.update { currentState ->
            currentState.copy(isDailyInspirationDialogEnable = true)
        }
    } else {
        dailyInspirationManager.setDailyInspirationState(DailyInspirationState.PAUSE.state)
        _state.update { currentState ->
            currentState.copy(dailyInspiration = null)
        }
    }
    // The incremented count is saved in both branches, so later closes go past 2 and pause
    // instead.
    dailyInspirationManager.setDailyQuoteCounter(closeDailyQuoteCounter)
}
