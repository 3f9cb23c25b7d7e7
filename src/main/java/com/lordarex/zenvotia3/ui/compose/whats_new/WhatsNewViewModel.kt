/*
 * Maps each What's New event to a navigation command or to a preference write. It exposes
 * navigation through the command stream that the fragment collects.
 */
package com.lordarex.zenvotia3.ui.compose.whats_new

import com.lordarex.zenvotia3.domain.storage.UserPreferences
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.ContractViewModel
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.NavigationCommand
import javax.inject.Inject

class WhatsNewViewModel @Inject constructor(
    private val userPreferences: UserPreferences)
    :  ContractViewModel<WhatsNewState, WhatsNewEvent>() {

    override val initialState = WhatsNewState()

    override fun onEvent(event: WhatsNewEvent) {
        // Back and continue both emit NavBack, so they have the same result.
        when(event){
            is WhatsNewEvent.OnBackButtonClicked -> emitNavigationCommand(NavigationCommand.NavBack)
            is WhatsNewEvent.OnContinueButtonClicked -> emitNavigationCommand(NavigationCommand.NavBack)
            is WhatsNewEvent.OnSetHasSeenWhatsNew -> setHasSeenWhatsNew()
        }

    }
    /**
     * simpleLaunch wraps the preference write, so onEvent returns without waiting for it to
     * finish.
     */
    private fun setHasSeenWhatsNew() = simpleLaunch {
        userPreferences.setHasSeenWhatsNew()
    }
}
