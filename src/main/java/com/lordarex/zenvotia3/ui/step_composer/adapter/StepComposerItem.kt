/*
 * Describes one pager page as a quote, a morning or evening mood card, or a question card that
 * carries its RecordSectionItemType.
 */
package com.lordarex.zenvotia3.ui.step_composer.adapter

import com.lordarex.zenvotia3.model.RecordSectionItemType

data class StepComposerItem(
    val type: Int,
    val recordSectionItemType: RecordSectionItemType? = null
) {

    /**
     * The pager adapter picks a fragment from these codes, and isMood covers both mood kinds.
     */
    companion object {
        const val TYPE_QUOTE = 1
        const val TYPE_MOOD_MORNING = 2
        const val TYPE_MOOD_EVENING = 3
        const val TYPE_SECTION_ITEM = 4
    }

    val isQuote: Boolean
        get() = type == TYPE_QUOTE

    val isMood: Boolean
        get() = type == TYPE_MOOD_EVENING || type == TYPE_MOOD_MORNING

    val isSectionItem: Boolean
        get() = type == TYPE_SECTION_ITEM
}
