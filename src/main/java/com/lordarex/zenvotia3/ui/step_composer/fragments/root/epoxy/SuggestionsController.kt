/*
 * Turns a list of suggestion strings and one shared click callback into Epoxy rows, each keyed by
 * its list position.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.root.epoxy

import com.airbnb.epoxy.Typed2EpoxyController

class SuggestionsController : Typed2EpoxyController<List<String>, (String) -> Unit>() {

    override fun buildModels(data: List<String>, onClick: (String) -> Unit) {
        data.forEachIndexed { index, text ->
            suggestion {
                id("suggestion_$index")

                // The shown text gets "..." appended, and the click callback receives this same
                // string with the dots included.
                text("${text}...")

                onClick(onClick)
            }
        }
    }
}
