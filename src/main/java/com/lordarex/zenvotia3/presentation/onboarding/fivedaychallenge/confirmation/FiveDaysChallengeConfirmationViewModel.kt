/*
 * Holds the state for the confirmation screen: a date taken once at creation and a count of
 * completed challenge days loaded from a use case. The continue action checks that count and emits
 * a UI event for the activity to handle. Zero days leads to the record editor, and any other value
 * finishes the flow.
 */
package com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.confirmation

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.lordarex.zenvotia3.domain.interactors.UseCase
import com.lordarex.zenvotia3.presentation.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class FiveDaysChallengeConfirmationViewModel @Inject constructor(@Named("get5DaysChallengeCompletedDays") private val get5DaysChallengeCompletedDaysUC: @JvmSuppressWildcards UseCase<Unit, Flow<Int>>): BaseViewModel<FiveDaysChallengeConfirmationViewModel.UIEvent>() {

    /**
     * Uses the current time in the default time zone when the view model is created and is never
     * updated afterwards.
     */
    private val _date: MutableState<Calendar> = mutableStateOf(Calendar.getInstance())
    val date: State<Calendar> get() = _date

    /**
     * Starts at 0, so a continue click before the flow delivers a value is treated as having no
     * completed days.
     */
    private val _completedDays = mutableIntStateOf(0)
    val completedDays: IntState get() = _completedDays

    override fun onResume() {
        viewModelScope.launch {
            // Runs again on every onResume call, so the count is reloaded, for example after
            // returning from the record editor.
            val flow = get5DaysChallengeCompletedDaysUC(Unit)
            flow.execute(gotItem = {
                _completedDays.intValue = it
            })
        }
    }

    fun onContinueClick() {
        viewModelScope.launch {
            // For example, a count of 0 emits ShowRecordEditorEvent, while a count of 3 (or any
            // other non-zero value) emits FinishOK.
            if (completedDays.intValue == 0) {
                _uiEvents.emit(UIEvent.ShowRecordEditorEvent)
            } else {
                _uiEvents.emit(UIEvent.FinishOK)
            }
        }
    }

    sealed class UIEvent: BaseViewModel.UIEvent() {
        data object FinishOK: UIEvent()
        data object ShowRecordEditorEvent: UIEvent()
    }
}
