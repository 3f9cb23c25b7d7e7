/*
 * Shows one preference row per TextSuggestionSectionItem, with its title and its count as summary
 * text. Models are built and diffed on Epoxy's async background handler. A tap on a row passes
 * that item's RecordSectionItemType to the callback given along with the list.
 */
package com.lordarex.zenvotia3.ui.settings.writing_and_media.epoxy

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.Typed2EpoxyController
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.ui.settings.epoxy.settingsPreferenceItemNoIcon

class SettingsTextSuggestionsController :
    Typed2EpoxyController<List<TextSuggestionSectionItem>, (RecordSectionItemType) -> Unit>(
        EpoxyAsyncUtil.getAsyncBackgroundHandler(),
        EpoxyAsyncUtil.getAsyncBackgroundHandler()
    ) {
    override fun buildModels(items: List<TextSuggestionSectionItem>, onClick: (RecordSectionItemType) -> Unit) {
        items.forEach { item ->
            settingsPreferenceItemNoIcon {
                // The row id is the enum name, so each item in a list is expected to have a
                // distinct sectionItemType.
                id(item.sectionItemType.name)
                title(item.title)
                summaryText(item.count.toString())
                onClick { _ ->
                    onClick(item.sectionItemType)
                }
            }
        }
    }
}
