/*
 * Passes the suggestion strings to the view, if one is attached.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.root

fun StepComposerRootPresenter.updateSuggestions(recordSectionItemsList: List<String>) {
    view?.setSuggestions(recordSectionItemsList)
}
