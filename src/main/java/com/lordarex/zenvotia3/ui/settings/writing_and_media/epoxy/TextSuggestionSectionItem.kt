/*
 * One suggestion section row: its display title, its section type and its count.
 */
package com.lordarex.zenvotia3.ui.settings.writing_and_media.epoxy

import com.lordarex.zenvotia3.model.RecordSectionItemType

data class TextSuggestionSectionItem(
    val title: String,
    val sectionItemType: RecordSectionItemType,
    val count: Int
)
