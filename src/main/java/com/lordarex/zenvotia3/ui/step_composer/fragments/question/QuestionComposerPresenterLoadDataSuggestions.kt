/*
 * Recomputes suggestions and actions from the presenter's current text, which is read when invoked
 * rather than captured at construction.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.question

// Invoked from QuestionComposerPresenter (loadData)
internal class QuestionComposerPresenterLoadDataSuggestions(
    private val presenter: QuestionComposerPresenter
) {
    suspend operator fun invoke() {
        presenter.updateSuggestionsAndActions(presenter.text)
    }
}
