/*
 * A view model with no dependencies whose joinChallenge call emits one navigation event on the
 * shared UI event stream. FiveDayChallengeActivity handles that event by opening the confirmation
 * screen.
 */
package com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.main

import androidx.lifecycle.viewModelScope
import com.lordarex.zenvotia3.presentation.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class FiveDaysChallengeViewModel @Inject constructor(

): BaseViewModel<FiveDaysChallengeViewModel.UIEvent>() {

    fun joinChallenge() {
        viewModelScope.launch {
            _uiEvents.emit(UIEvent.NavigateToChallengeConfirmationEvent)
        }
    }

    sealed class UIEvent: BaseViewModel.UIEvent() {
         data object NavigateToChallengeConfirmationEvent: UIEvent()
    }
}
