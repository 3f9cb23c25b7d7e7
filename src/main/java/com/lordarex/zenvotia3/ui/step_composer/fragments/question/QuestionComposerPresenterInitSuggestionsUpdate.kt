/*
 * Holds a presenter and a fixed character sequence, and when invoked inside a coroutine recomputes
 * suggestions and actions for that text.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.question

// Invoked from QuestionComposerPresenter (init)
internal class QuestionComposerPresenterInitSuggestionsUpdate(
    private val presenter: QuestionComposerPresenter,
    private val sequence: CharSequence
) {
    suspend operator fun invoke() {
        presenter.updateSuggestionsAndActions(sequence)
    }
}
