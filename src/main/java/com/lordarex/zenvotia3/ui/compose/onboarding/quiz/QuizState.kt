/*
 * Immutable quiz screen state: screen content (null until set), a skip counter, and option sets
 * keyed by string.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding.quiz

import com.lordarex.zenvotia3.ui.model.ScreenContentVM

data class QuizState(
    val quizData: List<ScreenContentVM>? = null,
    val skipBtnCounter: Int = 0,
    val selectedOptionsMap: Map<String, Set<String>> = emptyMap()
)
