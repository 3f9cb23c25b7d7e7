/*
 * Implements () -> Unit, so the presenter's hide-picker handler can be passed wherever a plain
 * no-argument callback is expected.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.question

// Action callback bound to QuestionComposerPresenter.onHideMediaPicker
internal class QuestionComposerPresenterActionCloseMediaPicker(
    private val presenter: QuestionComposerPresenter
) : () -> Unit {
    override fun invoke(): Unit = presenter.onHideMediaPicker()
}
