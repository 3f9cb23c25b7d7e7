/*
 * Turns welcome screen events into navigation commands, state changes or analytics logs. Login and
 * onboarding clicks emit NavigationCommand.Direction objects. Policy and sheet clicks set a single
 * flag through `_state.update` and `copy`. getOnboardingData fills `onboardingData` from the
 * repository. Onboarding navigation reads that list at the moment of the click, so it is empty
 * until loading has finished.
 */
package com.lordarex.zenvotia3.ui.compose.welcome

import com.lordarex.zenvotia3.domain.repository.OnboardingRepository
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.ui.model.toVM
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.ContractViewModel
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.NavigationCommand
import javax.inject.Inject
import kotlinx.coroutines.flow.update

class WelcomeViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val onboardingRepository: OnboardingRepository,
) : ContractViewModel<WelcomeState, WelcomeEvent>() {
    override val initialState = WelcomeState()

    override fun onEvent(event: WelcomeEvent) {
        when (event) {
            is WelcomeEvent.OnHaveAnAccountButtonClicked -> emitNavigationCommand(
                NavigationCommand.Direction(
                    WelcomeRootFragmentDirections.actionWelcomeScreenToLoginFragment(false)
                )
            )

            is WelcomeEvent.OnOnboardingButtonClicked -> emitNavigationCommand(
                NavigationCommand.Direction(
                    WelcomeRootFragmentDirections.actionWelcomeScreenToOnboardingScreen(
                        state.value.onboardingData.toTypedArray()
                    )
                )
            )

            is WelcomeEvent.OnAnalyticsPolicyAcceptedButtonClicked -> _state.update { it.copy(isPolicyAnalyticsAccepted = true) }
            is WelcomeEvent.OnPrivacyPolicyAcceptedButtonClicked -> _state.update { it.copy(isPrivacyPolicyAccepted = true) }
            is WelcomeEvent.OnHideSheetStateClicked -> _state.update { it.copy(isBottomSheetEnable = false) }
            is WelcomeEvent.OnShowSheetStateClicked -> _state.update { it.copy(isBottomSheetEnable = true) }
            is WelcomeEvent.OnWelcomeResultSent -> {
                analyticsManager.logWelcomeScreenAction(
                    AnalyticsManager.OnboardingEvents.WELCOME_VIEW,
                    event.action,
                )
            }
        }
    }

    fun getOnboardingData(device: String, theme: String, lang: String) {
        simpleLaunch {
            val data = onboardingRepository.getOnboardingData(
                device,
                theme,
                lang,
            )
            // The repository result is turned into view models with toVM before it is stored,
            // which replaces any earlier list.
            _state.update { it.copy(onboardingData = data.toVM()) }
        }
    }
}
