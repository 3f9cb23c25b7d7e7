/*
 * Defines every event the quiz screen can report; being sealed, a when over QuizEvent must cover
 * each case.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding.quiz

sealed interface QuizEvent {
    /**
     * Carries the chosen values for one key as a set, plus whether several may be chosen.
     */
    data class OnItemSelected(val key: String, val value: Set<String>, val isMultipleSelect: Boolean) : QuizEvent
    data object OnContinueButtonClicked : QuizEvent
    data object OnBackButtonClicked : QuizEvent
    data class OnQuizResultSent(
        val tag: String,
        val key: String
    ) : QuizEvent
    data class OnSkipQuestionClickSent(val key: String) : QuizEvent
    data class OnQuizBackButtonClickSent(val key: String) : QuizEvent
    data object OnSkipQuizClickSent : QuizEvent
}
