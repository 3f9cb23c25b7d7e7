/*
 * Defines the three user actions that the What's New view model handles.
 */
package com.lordarex.zenvotia3.ui.compose.whats_new

sealed interface WhatsNewEvent {
    data object OnBackButtonClicked: WhatsNewEvent
    data object OnSetHasSeenWhatsNew : WhatsNewEvent
    data object OnContinueButtonClicked: WhatsNewEvent
}
