package com.lordarex.zenvotia3.ui.compose.home

import kotlinx.coroutines.flow.update
import java.util.UUID

/**
 * Updates the mood of a record, either morning or evening, based on the provided record UUID and mood value.
 * Also updates the UI state with the new mood value.
 *
 * @param isMorning Indicates whether the mood update is for the morning or evening record.
 * @param recordUuid The UUID of the record to be updated.
 * @param mood The new mood value.
 */
internal suspend fun HomeViewModel.updateRecordMood(isMorning: Boolean, recordUuid: UUID, mood: Int) {
    // A false value selects the evening record and the evening mood field.
    if (!isMorning) {
        // Storage is written before UI state, so a failed write throws before the displayed mood
        // changes.
        recordsStorage.updateEveningMood(recordUuid, mood)
        _state.update { currentState ->
            currentState.copy(eveningMood = mood)
        }
    } else {
        recordsStorage.updateMorningMood(recordUuid, mood)
        _state.update { currentState ->
            currentState.copy(morningMood = mood)
        }
    }
}
