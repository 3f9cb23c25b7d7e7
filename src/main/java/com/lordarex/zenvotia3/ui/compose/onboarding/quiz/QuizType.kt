/*
 * Maps each quiz screen kind to the string tag that QuizViewModel matches against result events.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding.quiz

enum class QuizType(val type: String) {
    QUIZ("quiz"),
    REVIEW("review"),
    BENEFITS("benefits")
}
