/*
 * RecordContent is the Gson-mapped body of a record: an optional daily inspiration and a list of
 * typed sections. Section lookups delegate to the list extensions, and normalizedText is what
 * Record stores as normalizedContent.
 */
package com.lordarex.zenvotia3.model

import com.google.gson.annotations.SerializedName
import com.lordarex.zenvotia3.utils.normalize
import com.lordarex.zenvotia3.utils.randomUuid

data class RecordContent(

    @SerializedName("inspiration")
    var dailyInspiration: RecordDailyInspiration? = null,

    @SerializedName("sections")
    var sections: List<RecordSection>,

) {

    companion object {

        /**
         * A new list with fresh random UUIDs is built on every access. It holds one section per
         * type, with a TEXT item of empty content for each item type that section type lists.
         */
        val blankSections: List<RecordSection>
            get() {
                return RecordSectionType.values().map { sectionType ->
                    RecordSection(
                        uuid = randomUuid(),
                        type = sectionType,
                        items = sectionType.sectionItems.map { itemType ->
                            RecordSectionItem(
                                randomUuid(),
                                itemType,
                                null,
                                RecordSectionItemStyle.TEXT,
                                RecordSectionItemContent()
                            )
                        }
                    )
                }
            }
    }

    val morningSection: RecordSection?
        get() = sections.getMorningSection()

    val eveningSection: RecordSection?
        get() = sections.getEveningSection()

    val userSection: RecordSection?
        get() = sections.getSection(RecordSectionType.USER)

    fun hasMorningSection(): Boolean = sections.hasMorningSection()

    fun hasEveningSection(): Boolean = sections.hasEveningSection()

    fun hasUserSection(): Boolean = sections.hasSection(RecordSectionType.USER)

    val joinedText: String
        get() {
            val sb = StringBuilder()
            // Every item, including the last, is followed by a newline, so items with texts a and
            // b give a, newline, b, newline. Sections without items add nothing.
            sections.forEach { section ->
                section.items.forEach { item ->
                    sb.append(item.getJoinedText())
                    sb.append("\n")
                }
            }
            return sb.toString()
        }

    val normalizedText: String
        get() = normalize(this.joinedText)

}
