/*
 * Adds a gate on the suggestions toggle bus: a hide request is emitted at once, while a show
 * request must first pass both checks.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.question

suspend fun QuestionComposerPresenter.showSuggestionsIfTextNotEmpty(show: Boolean) {
    if (!show)
        suggestionsToggleBus.emit(show)
    else {
        //do not show suggestions if they're disabled
        checkSuggestionsEnabled()
            .takeIf { enabled -> enabled }
            ?.let { suggestionsNotEmpty() }
            ?.takeIf { notEmpty -> notEmpty }
            ?.let {
                // If either check fails, nothing is emitted at all, so the show request is
                // dropped.
                suggestionsToggleBus.emit(show)
            }
    }
}
