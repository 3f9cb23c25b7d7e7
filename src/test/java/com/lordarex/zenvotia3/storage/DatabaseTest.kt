/*
 * Checks the Room-backed record, attachment and guide storages against one app database per test,
 * which is closed after each test. Each record is built with one morning section whose single
 * gratitude item holds the given text, and attachments hang off that section. The tests cover
 * round trips of content and moods, timeline order and ranges, deleted and pending-sync records,
 * weekly mood statistics, and guide queries by language. Dates go in as date4j strings and are
 * compared as the DateTime values read back.
 */
package com.lordarex.zenvotia3.storage

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lordarex.zenvotia3.database.DatabaseModule
import com.lordarex.zenvotia3.model.Attachment
import com.lordarex.zenvotia3.model.Guide
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordContent
import com.lordarex.zenvotia3.model.RecordSection
import com.lordarex.zenvotia3.model.RecordSectionItem
import com.lordarex.zenvotia3.model.RecordSectionItemContent
import com.lordarex.zenvotia3.model.RecordSectionItemStyle
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.model.RecordSectionType
import hirondelle.date4j.DateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
// A plain application: the app's own start works on the same stores in the background.
@Config(application = Application::class)
class DatabaseTest {

    /**
     * The three storages share this one database, so record queries can see attachments written
     * through the media storage.
     */
    private val db = DatabaseModule().providesAppDatabase(ApplicationProvider.getApplicationContext<Application>())
    private val records = RoomStorageModule().providesRecordsStorage(db)
    private val attachments = RoomStorageModule().providesMediaStorage(db)
    private val guides = RoomStorageModule().providesGuidesStorage(db)

    @After
    fun close() = db.close()

    /**
     * Moods default to null, and the date string uses the ISO form with a T.
     */
    private fun record(date: String, text: String, morningMood: Int? = null, eveningMood: Int? = null) =
        Record(UUID.randomUUID(), null, DateTime(date), 1, "", "", null, null, morningMood = morningMood, eveningMood = eveningMood).apply {
            content = RecordContent(sections = listOf(RecordSection(UUID.randomUUID(), RecordSectionType.MORNING, listOf(
                RecordSectionItem(UUID.randomUUID(), RecordSectionItemType.GRATITUDE, null, RecordSectionItemStyle.TEXT, RecordSectionItemContent(listOf(text)))
            ))))
        }

    /**
     * The attachment points at the record and at its first section's uuid, so the record must
     * already have content, as record() gives it.
     */
    private fun attachment(record: Record, state: Attachment.PendingState = Attachment.PendingState.NO_CHANGE) = Attachment(
        uuid = UUID.randomUUID(), recordUuid = record.uuid, sectionOrItemUuid = record.content!!.sections[0].uuid,
        mimeType = "image/jpeg", dimensions = 640 to 480, pendingChange = 0, pendingDelete = 0, pendingState = state
    )

    @Test
    fun recordWithSectionsMoodAndAttachmentIsReadBack() = runBlocking {
        val record = record("2024-03-05T08:00:00.000", "Café au lait", morningMood = 4)
        val photo = attachment(record)
        records.insert(record)
        attachments.insert(photo)
        // The evening mood is changed after insert, while the morning mood 4 must survive.
        records.updateEveningMood(record.uuid, 2)

        val read = records.getRecordWithAttachments(record.uuid)!!
        assertEquals(record.content, read.record.content)
        // "Café au lait" is stored normalized as "cafe au lait" plus the line's newline.
        assertEquals("cafe au lait\n", read.record.normalizedContent)
        assertEquals(DateTime("2024-03-05 08:00:00.000"), read.record.date)
        assertEquals(4, read.record.morningMood)
        assertEquals(2, read.record.eveningMood)
        assertEquals(listOf(photo), read.attachments)
        // A lookup by the day's midnight finds the 08:00 record of that day and returns the same
        // result as the lookup by uuid.
        assertEquals(read, records.getRecordWithAttachments(DateTime("2024-03-05 00:00:00")))
    }

    @Test
    fun timelineAndPendingSyncQueries() = runBlocking {
        val old = record("2024-03-01T08:00:00.000", "old")
        val new = record("2024-03-03T08:00:00.000", "new")
        val gone = record("2024-03-04T08:00:00.000", "gone")
        records.insertAll(listOf(old, new, gone))
        // gone is only marked as deleted, so it stays visible to getDeletedRecords but leaves the
        // timeline and the count.
        records.markRecordAsDeleted(gone.uuid)
        attachments.insert(attachment(old, Attachment.PendingState.PENDING_UPLOAD))

        // Timeline order is newest date first, and a limit of 1 keeps only the newest.
        assertEquals(listOf(new.uuid, old.uuid), records.getRecordsForTimeline().map { it.uuid })
        assertEquals(listOf(new.uuid), records.getRecordsForTimeline(1).map { it.uuid })
        // The range 03-01 00:00 to 03-03 00:00 still takes in new at 03-03 08:00, so the end bound
        // covers its whole day.
        assertEquals(listOf(new.uuid, old.uuid), records.getTimelineRecordsInRange(DateTime("2024-03-01 00:00:00"), DateTime("2024-03-03 00:00:00")).map { it.uuid })
        // gone, at 03-04 08:00, is nearer to 03-04 00:00 than new, at 03-03 08:00, yet new is
        // returned because deleted records are skipped.
        assertEquals(new.uuid, records.findRecordWithNearestDate(DateTime("2024-03-04T00:00:00.000"))?.uuid)
        // The bounds also skip the deleted record: 03-01 to 03-03 rather than 03-04.
        assertEquals(DateTime("2024-03-01 08:00:00.000") to DateTime("2024-03-03 08:00:00.000"),
            records.getMinMaxRecordDates().let { it.minDate to it.maxDate })
        assertEquals(listOf(gone.uuid), records.getDeletedRecords().map { it.uuid })
        assertEquals(2, records.getRecordCount())

        // No record is pending until the PENDING_UPLOAD attachment on old marks its record; the
        // call returns 1, the number of records marked.
        assertEquals(emptyList<Record>(), records.getPendingRecords())
        assertEquals(1, records.markRecordsWithPendingUploadAttachmentsAsPendingUpload())
        assertEquals(listOf(old.uuid), records.getPendingRecords().map { it.uuid })
        // Setting pendingChange back to 0 removes old from the pending list.
        records.updatePendingChange(old.uuid, 0)
        assertEquals(emptyList<Record>(), records.getPendingRecords())

        // delete removes the row entirely, unlike markRecordAsDeleted.
        records.delete(gone.uuid)
        assertNull(records.getRecord(gone.uuid))
    }

    @Test
    fun statsCountTheTimelineAndAverageEachWeeksMoods() = runBlocking {
        // a falls in last week (03-04 to 03-10), while b and c fall in this week (03-11 to 03-17);
        // c has no moods.
        val a = record("2024-03-04T08:00:00.000", "a", morningMood = 1, eveningMood = 4)
        val b = record("2024-03-11T08:00:00.000", "b", morningMood = 5)
        val c = record("2024-03-12T08:00:00.000", "c")
        records.insertAll(listOf(a, b, c))
        attachments.insert(attachment(b))

        val stats = records.getStats(DateTime("2024-03-04 00:00:00"), DateTime("2024-03-10 00:00:00"), DateTime("2024-03-11 00:00:00"), DateTime("2024-03-17 00:00:00"))
        assertEquals(3, stats.totalEntries)
        assertEquals(DateTime("2024-03-04 08:00:00.000"), stats.journalStartDateTime)
        // One of the three records, b, has an attachment, giving 1/3.
        assertEquals(1 / 3.0, stats.recordsWithAttachmentPercentage, 1e-9)
        // Last week takes both of a's moods, (1 + 4) / 2 = 2.5, reported as the Int 3; this week
        // only b's 5 counts, because c's null moods are left out.
        assertEquals(3, stats.averageMoodLastWeek)
        assertEquals(5, stats.averageMoodThisWeek)
        // getRecordDates lists the dates newest first.
        assertEquals(listOf(DateTime("2024-03-12 08:00:00.000"), DateTime("2024-03-11 08:00:00.000"), DateTime("2024-03-04 08:00:00.000")),
            records.getRecordDates())
    }

    /**
     * remoteId also fills the day of serverCreatedAt, so it must be a single digit: guide "2" is
     * created on 2024-01-02.
     */
    private fun guide(lang: String, remoteId: String, featured: Boolean) = Guide(
        UUID.randomUUID(), remoteId, 1, "{}", null, null, null, lang = lang, title = "t$remoteId",
        isFeatured = featured, isPublished = true, serverCreatedAt = DateTime("2024-01-0${remoteId}T00:00:00.000")
    )

    @Test
    fun guidesAreStoredAndReadByLanguage() = runBlocking {
        val en = guide("en", "1", featured = true)
        val de = guide("de", "2", featured = true)
        val plain = guide("en", "3", featured = false)
        guides.insertAll(listOf(en, de, plain))

        assertEquals(setOf("en", "de"), guides.getLanguages().toSet())
        assertEquals(listOf("en", "en"), guides.getAllGuides().filter { it.lang == "en" }.map { it.lang })
        assertEquals(en, guides.getGuide(en.uuid))
        // The timeline shows only featured guides, newest serverCreatedAt first: de (01-02) before
        // en (01-01), and plain is left out.
        assertEquals(listOf(de.uuid, en.uuid), guides.getGuidesForTimeline().map { it.uuid })
        guides.updateSeenProp(de.uuid, true)
        assertEquals(true, guides.getGuide(de.uuid).isSeen)

        // Guides are deleted by remote id, not by uuid.
        guides.delete(listOf("2", "3"))
        assertEquals(listOf(en), guides.getAllGuides())
    }
}
