/*
 * Builds one suggestion model per string on Epoxy's async background handler. It passes the edit
 * flag and drag callback through unchanged and binds each remove click to that item's list
 * position.
 */
package com.lordarex.zenvotia3.ui.settings.text_suggestions.epoxy

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Typed4EpoxyController

class SettingsItemTextSuggestionsController : Typed4EpoxyController<List<String>, Boolean, (pos: Int) -> Unit, (model: EpoxyModel<*>) -> Unit>(
        EpoxyAsyncUtil.getAsyncBackgroundHandler(),
        EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {
    override fun buildModels(items: List<String>, isEditMode: Boolean, onRemoveClick: (pos: Int) -> Unit, onStartDragging: (model: EpoxyModel<*>) -> Unit) {
        // Counts repeated titles so every model gets a unique id
        val titleIndexMap = mutableMapOf<String, Int>()
        items.forEachIndexed { index, title ->
            settingsItemTextSuggestion {
                // For items a, b, a the ids become a_0, b_0, a_1, so every id is unique and stays
                // tied to its title and occurrence.
                val idx = titleIndexMap[title] ?: -1
                titleIndexMap[title] = idx + 1
                id("${title}_${idx + 1}")
                title(title)
                onRemoveClick { onRemoveClick(index) }
                isEditMode(isEditMode)
                onStartDragging(onStartDragging)
            }
        }
    }

}
