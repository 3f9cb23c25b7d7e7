/*
 * Drives the onboarding screen. getOnboardingData fetches quiz content for a device, theme and
 * language from the repository, maps it to view models and stores it in state. onEvent turns user
 * events into navigation commands or analytics calls. The continue action reads the stored list at
 * click time, so a click before the load has updated state passes whatever list the state held
 * then.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding

import com.lordarex.zenvotia3.domain.repository.OnboardingRepository
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.ui.model.toVM
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.ContractViewModel
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.NavigationCommand
import javax.inject.Inject
import kotlinx.coroutines.flow.update

class OnboardingViewModel @Inject constructor(
    private val onboardingRepository: OnboardingRepository,
    private val analyticsManager: AnalyticsManager
) : ContractViewModel<OnboardingState, OnboardingEvent>() {

    override val initialState = OnboardingState()

    override fun onEvent(event: OnboardingEvent) {
        when(event) {
            is OnboardingEvent.OnContinueButtonClicked -> emitNavigationCommand(
                NavigationCommand.Direction(
                    OnboardingRootFragmentDirections.actionOnboardingScreenToQuizFragment(
                        state.value.quizData.toTypedArray()
                    )
                )
            )

            is OnboardingEvent.OnBackButtonClicked -> emitNavigationCommand(NavigationCommand.NavBack)

            is OnboardingEvent.OnOnboardingResultSent -> {
                analyticsManager.logOnboardingScreenPosition(AnalyticsManager.OnboardingEvents.ONBOARDING, event.currentPage)
            }
        }
    }


    fun getOnboardingData(device: String, theme: String, lang: String) {
        simpleLaunch {
            val quizInternal = onboardingRepository.getQuizData(device, theme, lang)
            val quizData = quizInternal.toVM()
            // update applies the copy atomically and retries if the state changed in between.
            _state.update {
                it.copy(quizData = quizData)
            }
        }
    }
}
