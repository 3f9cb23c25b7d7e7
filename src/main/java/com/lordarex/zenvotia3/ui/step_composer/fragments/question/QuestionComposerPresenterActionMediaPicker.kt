/*
 * Wraps the presenter's show-picker handler as a no-argument function object; each invoke forwards
 * one call and returns nothing.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.question

// Action callback bound to QuestionComposerPresenter.onShowMediaPicker
internal class QuestionComposerPresenterActionMediaPicker(
    private val presenter: QuestionComposerPresenter
) : () -> Unit {
    override fun invoke(): Unit = presenter.onShowMediaPicker()
}
