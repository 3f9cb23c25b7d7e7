/*
 * Groups a record's items under one UUID and section type, serialized by Gson. Each lookup helper
 * returns the first item of one item type, or null if none matches. Callers can also test whether
 * the section holds any non-blank text, or get its items sorted by each type's sectionTypeOrder.
 */
package com.lordarex.zenvotia3.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/*  Represents a single section of a record, made up of items.*/
data class RecordSection(
    @SerializedName("uuid")
    var uuid: UUID,
    @SerializedName("type")
    var type: RecordSectionType,
    @SerializedName("items")
    var items: List<RecordSectionItem>
        ) {

    fun isNotBlank() : Boolean {
        // Item texts are joined with no separator, so the section is blank only when every item is
        // empty or whitespace, or there are no items.
        val joinedItems = this.items.map { it.getJoinedText() }.joinToString("")
        return !joinedItems.isNullOrBlank()
    }

    fun getGratitude(): RecordSectionItem? {
        return items.firstOrNull { it.type == RecordSectionItemType.GRATITUDE }
    }

    fun getGreatness(): RecordSectionItem? {
        return items.firstOrNull { it.type == RecordSectionItemType.GREATNESS }
    }

    fun getAffirmation(): RecordSectionItem? {
        return items.firstOrNull { it.type == RecordSectionItemType.AFFIRMATION }
    }

    fun getAmazingness(): RecordSectionItem? {
        return items.firstOrNull { it.type == RecordSectionItemType.AMAZINGNESS }
    }

    fun getImprovement(): RecordSectionItem? {
        return items.firstOrNull { it.type == RecordSectionItemType.IMPROVEMENTS }
    }

    fun getUserNote(): RecordSectionItem? {
        return items.firstOrNull { it.type == RecordSectionItemType.NOTE }
    }

    fun getUserQuestion(): RecordSectionItem? {
        return items.firstOrNull { it.type == RecordSectionItemType.USER_QUESTION }
    }

    /**
     * sortedBy is stable, so items of the same order keep their list order; the stored list stays
     * unchanged.
     */
    fun getOrderedItems(): List<RecordSectionItem> = items.sortedBy { it.type.sectionTypeOrder }
}
