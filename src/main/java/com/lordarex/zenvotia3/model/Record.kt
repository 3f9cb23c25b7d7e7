/*
 * Record is the local model of one dated entry. It keeps its body as a versioned JSON string and
 * derives everything else from that string. Reading content parses contentJson with the shared
 * Gson instance and trims the result through validateContent. Writing content trims,
 * re-serializes, and refreshes contentVersion and normalizedContent together.
 */
package com.lordarex.zenvotia3.model

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lordarex.zenvotia3.service.records.response.ApiEntity
import com.lordarex.zenvotia3.utils.dateTimeTodayLocal
import hirondelle.date4j.DateTime
import java.util.UUID

data class Record(

    var uuid: UUID,

    var id: Long? = null,

    var date: DateTime?,

    var contentVersion: Int,

    var contentJson: String,

    var normalizedContent: String,

    var createdAt: DateTime?,

    var updatedAt: DateTime?,

    var pendingChange: Int = 0,

    var pendingDelete: Int = 0,

    var pendingState: Int = 0,

    var isInTrash: Boolean = false,

    var isDeleted: Boolean = false,

    var morningMood: Int? = null,

    var eveningMood: Int? = null,
) {

    var attachmentsRemoteIds: List<Long>? = null

    /**
     * Each read builds a new object from contentJson, so edits to the returned object persist only
     * when it is assigned back through the setter.
     */
    var content: RecordContent?
        get() {
            return if (contentVersion > 1) {
                // Only content version 1 can be parsed
                null
            } else {
                validateContent(gson.fromJson(contentJson, RecordContent::class.java))
            }
        }
        set(content) {
            // validateContent trims the given object in place. A null content is written as Gson's
            // JSON null, which reads back as null, and it leaves normalizedContent empty.
            val validated = validateContent(content)
            contentJson = gson.toJson(validated)
            contentVersion = 1
            normalizedContent = validated?.normalizedText ?: ""
        }

    /**
     * A set morning or evening mood counts as content even when every section is blank. A null
     * content, as with contentVersion above 1, yields false.
     */
    val isNotEmpty: Boolean
        get() {
            if(morningMood != null || eveningMood != null) {
                return true
            }
            return content?.sections?.any { it.isNotBlank() } ?: false
        }

    val isToday: Boolean
        get() {
            // A null date is never today, and the same holds for isYesterday and both isSameDayAs
            // overloads.
            return this.date?.isSameDayAs(dateTimeTodayLocal()) ?: false
        }

    val isYesterday: Boolean
        get() {
            return this.date?.isSameDayAs(dateTimeTodayLocal().minusDays(1)) ?: false
        }

    fun isSameDayAs(dateTime: DateTime): Boolean {
        return this.date?.isSameDayAs(dateTime) ?: false
    }

    fun isSameDayAs(record: Record): Boolean {
        return this.date?.isSameDayAs(record.date) ?: false
    }

    fun parseRecordMood(data: ApiEntity) {
        // A key that is missing or JSON null leaves the current mood unchanged rather than
        // clearing it.
        if(data.attributes.has("morning_mood") && !data.attributes["morning_mood"].isJsonNull){
            morningMood = data.attributes["morning_mood"].asInt
        }
        if(data.attributes.has("evening_mood") && !data.attributes["evening_mood"].isJsonNull){
            eveningMood = data.attributes["evening_mood"].asInt
        }
    }

    companion object {

        val gson: Gson = GsonBuilder().create()

        // Keeps only the first section of each type and the first item of each type per section
        fun validateContent(content: RecordContent?): RecordContent? {
            if(content == null) return null
            // Sections come out in RecordSectionType declaration order, and types with no section
            // are dropped. For example, input EVENING, MORNING-a, MORNING-b becomes MORNING-a then
            // EVENING when MORNING is declared first. Items are ordered and deduplicated the same
            // way.
            var sections = RecordSectionType.values().mapNotNull { type ->
                content.sections.filter { section -> section.type == type }.firstOrNull()
            }
            sections.forEach {  section ->
                section.items = RecordSectionItemType.values().mapNotNull { type ->
                    section.items.filter { item -> item.type == type }.firstOrNull()
                }
            }
            // The passed object is mutated and returned.
            content.sections = sections
            return content
        }
    }
}

fun List<RecordSection>.hasSection(type: RecordSectionType): Boolean {
    // Only the first section of the type is checked, matching validateContent, and a missing
    // section gives false.
    return this.firstOrNull { it.type == type }?.isNotBlank() == true
}

fun List<RecordSection>.hasMorningSection(): Boolean {
    return this.hasSection(RecordSectionType.MORNING)
}

fun List<RecordSection>.hasEveningSection(): Boolean {
    return this.hasSection(RecordSectionType.EVENING)
}

fun List<RecordSection>.getSection(type: RecordSectionType): RecordSection? {
    return this.firstOrNull { it.type == type }
}

fun List<RecordSection>.getMorningSection(): RecordSection? {
    return this.getSection(RecordSectionType.MORNING)
}

fun List<RecordSection>.getEveningSection(): RecordSection? {
    return this.getSection(RecordSectionType.EVENING)
}
