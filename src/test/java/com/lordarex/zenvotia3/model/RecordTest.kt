/*
 * Exercises the record model: how RecordContent picks and reports its sections, how moods from a
 * server payload merge into a Record, how the content version gates parsing, how prompt texts come
 * from resources, and how a sparse day payload maps to domain defaults. Records are built with
 * random UUIDs and today's date in the default time zone, so isToday holds. Content is assigned
 * through the record's property, so the record's derived values (normalizedContent, isNotEmpty)
 * are computed from what was set.
 */
package com.lordarex.zenvotia3.model

import androidx.test.core.app.ApplicationProvider
import com.lordarex.zenvotia3.data.model.Data
import com.lordarex.zenvotia3.data.model.toDomain
import com.lordarex.zenvotia3.service.records.response.ApiEntity
import com.google.gson.Gson
import hirondelle.date4j.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class RecordTest {

    /**
     * Builds a TEXT-style item of the given type whose content lists each text line in the given
     * order.
     */
    private fun item(type: RecordSectionItemType, vararg text: String) =
        RecordSectionItem(UUID.randomUUID(), type, null, RecordSectionItemStyle.TEXT, RecordSectionItemContent(text.toList()))

    private fun section(type: RecordSectionType, vararg items: RecordSectionItem) =
        RecordSection(UUID.randomUUID(), type, items.toList())

    private fun record() = Record(UUID.randomUUID(), null, DateTime.today(java.util.TimeZone.getDefault()), 1, "", "", null, null)

    @Test
    fun contentKeepsTheFirstSectionOfEachTypeAndReportsItsText() {
        val record = record()
        // Two EVENING sections and one MORNING section are given out of order, and the morning
        // item holds only blank text.
        record.content = RecordContent(
            sections = listOf(
                section(RecordSectionType.EVENING, item(RecordSectionItemType.AMAZINGNESS, "Sunny Café", "walk")),
                section(RecordSectionType.MORNING, item(RecordSectionItemType.GRATITUDE, "  ")),
                section(RecordSectionType.EVENING, item(RecordSectionItemType.AMAZINGNESS, "dropped")),
            )
        )
        val content = record.content!!
        // Declaration order, the first of each type, blank sections kept but not counted.
        assertEquals(listOf(RecordSectionType.MORNING, RecordSectionType.EVENING), content.sections.map { it.type })
        assertFalse(content.hasMorningSection())
        assertTrue(content.hasEveningSection())
        assertFalse(content.hasUserSection())
        assertNull(content.userSection)
        // joinedText writes each line followed by a newline, in the same MORNING-then-EVENING
        // order, so the blank morning line comes first: "  \n", then "Sunny Café\n" and "walk\n";
        // the dropped EVENING section adds nothing.
        assertEquals("  \nSunny Café\nwalk\n", content.joinedText)
        // normalizedContent lowercases and strips the accent, so "Sunny Café" becomes "sunny
        // cafe", while the whitespace-only line is kept as it is.
        assertEquals("  \nsunny cafe\nwalk\n", record.normalizedContent)
        assertTrue(record.isNotEmpty)
        assertTrue(record.isToday)
    }

    @Test
    fun moodAloneMakesARecordNotEmptyAndNullMoodsFromTheServerKeepTheOldValue() {
        val record = record()
        // blankSections hold no text, so the record starts out empty.
        record.content = RecordContent(sections = RecordContent.blankSections)
        assertFalse(record.isNotEmpty)
        record.eveningMood = 4
        // The payload's morning_mood 2 is taken, while its null evening_mood must leave the local
        // value 4 in place.
        val entity = Gson().fromJson(
            """{"id":7,"attributes":{"morning_mood":2,"evening_mood":null}}""", ApiEntity::class.java
        )
        record.parseRecordMood(entity)
        assertEquals(2, record.morningMood)
        assertEquals(4, record.eveningMood)
        assertTrue(record.isNotEmpty)
    }

    @Test
    fun newerContentVersionsAreNotParsed() {
        val record = record()
        record.content = RecordContent(sections = listOf(section(RecordSectionType.USER, item(RecordSectionItemType.NOTE, "x"))))
        // Raising contentVersion to 2 makes content read back as null, so the record counts as
        // empty even though sections were set.
        record.contentVersion = 2
        assertNull(record.content)
        assertFalse(record.isNotEmpty)
    }

    @Test
    fun promptTextsComeFromResourcesAndFallBackWithoutAName() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertEquals(
            context.getString(com.lordarex.zenvotia3.R.string.composer_hint_gratitude_plain),
            RecordSectionItemType.GRATITUDE.getPromptDescription(context, " ")
        )
        // With a name, the hint starts with that name.
        assertTrue(RecordSectionItemType.GRATITUDE.getPromptDescription(context, "Ann").startsWith("Ann"))
        // USER_QUESTION has no prompt title, so it yields an empty string.
        assertEquals("", RecordSectionItemType.USER_QUESTION.getPromptTitle(context))
    }

    @Test
    fun dayDataMapsMissingValuesToDefaults() {
        val data = Gson().fromJson(
            """{"record":{"id":3,"content":{"sections":[{"type":"morning","items":[{"type":"gratitude","content":{"text":["a"]}}]}]}}}""",
            Data::class.java
        ).toDomain()
        assertEquals(3, data.record.id)
        assertEquals("", data.record.recordDate)
        assertEquals(listOf("a"), data.record.content.sections[0].items[0].content.text)
        assertEquals("", data.record.content.sections[0].uuid)
        assertEquals(0, data.quote.imageIndex)
    }
}
