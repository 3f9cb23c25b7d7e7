/*
 * Turns quiz screen events into state changes, analytics logging and navigation commands. onEvent
 * is the single entry point: selection events replace the answer set for a question in
 * selectedOptionsMap, result events log either those stored answers or a review or benefits view,
 * and skip events log and adjust skipBtnCounter. Continue and skip-quiz both emit a Direction to
 * the notification screen, while back emits NavBack. An OnItemSelected for a key must come before
 * its OnQuizResultSent, or an empty answer list is logged.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding.quiz

import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.ContractViewModel
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.NavigationCommand
import javax.inject.Inject
import kotlinx.coroutines.flow.update

class QuizViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager
) :
    ContractViewModel<QuizState, QuizEvent>() {

    override val initialState: QuizState = QuizState()

    override fun onEvent(event: QuizEvent) {
        when (event) {
            is QuizEvent.OnItemSelected -> handleItemSelected(event)
            is QuizEvent.OnContinueButtonClicked -> navigateToNotificationScreen()
            is QuizEvent.OnBackButtonClicked -> emitNavigationCommand(NavigationCommand.NavBack)
            is QuizEvent.OnSkipQuizClickSent -> handleSkipQuiz()
            is QuizEvent.OnSkipQuestionClickSent -> {
                incrementSkipBtnCounter(event.key)
            }
            is QuizEvent.OnQuizResultSent -> handleSendQuizEvent(event)
            is QuizEvent.OnQuizBackButtonClickSent -> handleBackBtnClick(event.key)
        }
    }

    private fun handleBackBtnClick(questionKey: String) {
        analyticsManager.logBackQuizQuestion(
            analyticsEvent = AnalyticsManager.OnboardingEvents.QUIZ_BACK_BUTTON,
            currentQuestion = questionKey
        )
    }

    private fun handleItemSelected(event: QuizEvent.OnItemSelected) {
        // The stored set is cleared and refilled, so each selection event carries the full answer
        // set for the question rather than a change; stored {a, b} with event value {c} leaves
        // {c}.
        val questionQuiz = _state.value.selectedOptionsMap[event.key]?.toMutableSet() ?: mutableSetOf()
        questionQuiz.clear()
        questionQuiz.addAll(event.value)
        // A new map is built instead of mutating the current one, so the previous state's map
        // stays unchanged and the copied state holds a different map.
        val result = _state.value.selectedOptionsMap.toMutableMap()
        result[event.key] = questionQuiz
        _state.update { it.copy(selectedOptionsMap = result) }
    }

    private fun handleSendQuizEvent(event: QuizEvent.OnQuizResultSent) {
        // A tag matching none of the three QuizType strings falls through and nothing is logged.
        when (event.tag) {
            QuizType.QUIZ.type -> {
                sendQuizQuestionEvent(event)
            }

            QuizType.REVIEW.type -> {
                sendQuizReviewEvent()
            }

            QuizType.BENEFITS.type -> {
                sendBenefitReviewEvent()
            }
        }
    }

    private fun sendQuizQuestionEvent(event: QuizEvent.OnQuizResultSent) {
        // An unanswered or unknown key still logs, with an empty answer list.
        val questionQuiz =
            _state.value.selectedOptionsMap[event.key]?.toMutableSet() ?: mutableSetOf()
        analyticsManager.logQuizScreenQuestion(
            analyticsEvent = AnalyticsManager.OnboardingEvents.QUIZ,
            currentQuestion = event.key,
            answers = questionQuiz.toList()
        )
    }

    private fun sendQuizReviewEvent() {
        analyticsManager.logQuizScreenReview(
            analyticsEvent = AnalyticsManager.OnboardingEvents.QUIZ_REVIEW
        )
    }

    private fun sendBenefitReviewEvent() {
        analyticsManager.logQuizScreenBenefits(
            analyticsEvent = AnalyticsManager.OnboardingEvents.QUIZ_BENEFITS
        )
    }

    private fun navigateToNotificationScreen() {
        emitNavigationCommand(
            NavigationCommand.Direction(
                QuizRootFragmentDirections.actionQuizScreenToNotificationScreen()
            )
        )
    }

    private fun handleSkipQuiz() {
        analyticsManager.logSkipQuiz(
            analyticsEvent = AnalyticsManager.OnboardingEvents.QUIZ_SKIPPED
        )
        // The counter goes back to 0 before leaving the quiz, and only this path resets it.
        _state.update { it.copy(skipBtnCounter = 0) }
        navigateToNotificationScreen()
    }

    private fun incrementSkipBtnCounter(questionKey: String) {
        analyticsManager.logSkipQuizQuestion(
            analyticsEvent = AnalyticsManager.OnboardingEvents.QUIZ_SKIP_QUESTION,
            currentQuestion = questionKey
        )
        // Each skipped question adds one, so two skips starting from 0 give 2.
        _state.update { it.copy(skipBtnCounter = _state.value.skipBtnCounter + 1) }
    }
}
