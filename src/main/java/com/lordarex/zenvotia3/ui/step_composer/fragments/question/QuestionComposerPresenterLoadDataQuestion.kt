/*
 * Sends the loaded question and the presenter's stored description to the view, and does nothing
 * while no view is attached.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.question

// Invoked from QuestionComposerPresenter (loadData)
internal class QuestionComposerPresenterLoadDataQuestion(
    private val presenter: QuestionComposerPresenter,
    private val question: String
) {
    operator fun invoke() {
        presenter.view?.onQuestionLoaded(question, presenter.questionDescription)
    }
}
