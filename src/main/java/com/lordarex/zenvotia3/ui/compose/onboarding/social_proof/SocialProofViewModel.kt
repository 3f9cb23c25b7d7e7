/*
 * Turns social proof screen events into side effects: a continue click emits a navigation command
 * toward the login destination, and a page report is logged to analytics under the social proof
 * onboarding event. Emitted commands only take effect wherever the view model's navigation stream
 * is collected.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding.social_proof

import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.ContractViewModel
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.NavigationCommand

import javax.inject.Inject

class SocialProofViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager
) : ContractViewModel<SocialProofState, SocialProofEvent>() {
    /**
     * Created once per view model, so every initialState read returns this same instance.
     */
    override val initialState = SocialProofState()

    /**
     * Neither branch changes screen state, so this method never moves the state away from
     * initialState.
     */
    override fun onEvent(event: SocialProofEvent) {
        when(event) {
            is SocialProofEvent.OnContinueButtonClicked -> {
                emitNavigationCommand(
                    NavigationCommand.Direction(
                        SocialProofRootFragmentDirections.actionSocialProofScreenToLoginFragment(true)
                    )
                )
            }

            is SocialProofEvent.OnSocialProofResultSent -> analyticsManager.logSocialProofScreenPosition(
               AnalyticsManager.OnboardingEvents.SOCIAL_PROOF, event.page
            )
        }
    }
}
