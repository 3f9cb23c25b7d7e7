/*
 * Declares the storage contract for Record entries and their attachments, on top of
 * BaseDbStorage<Record>. A record can be found by local UUID, by date or by a Long remote id. Many
 * reads come in two forms: a suspend call that returns a snapshot, and a LiveData variant for
 * observers. Other members cover sync bookkeeping (pending and deleted records, pending-change
 * state, last remote update), mood updates and weekly stats.
 */
package com.lordarex.zenvotia3.storage.records

import androidx.lifecycle.LiveData
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordWithAttachments
import com.lordarex.zenvotia3.model.Stats
import com.lordarex.zenvotia3.storage.BaseDbStorage
import com.lordarex.zenvotia3.storage.records.model.MinMaxRecordDates
import hirondelle.date4j.DateTime
import java.util.UUID

/**
 * RecordsRoomStorage implements a few of these members itself and leaves the rest for a subclass.
 */
interface RecordsStorage : BaseDbStorage<Record>{

    suspend fun getRecordWithAttachments(uuid: UUID): RecordWithAttachments?
    suspend fun getRecordWithAttachments(date: DateTime): RecordWithAttachments?
    suspend fun getRecord(uuid: UUID): Record?
    suspend fun getRecord(date: DateTime): Record?
    suspend fun getRecordWithAttachments(remoteId: Long): RecordWithAttachments?
    suspend fun getLastUpdatedAtRemote(): DateTime?
    suspend fun getRecordsForTimeline(): List<Record>
    suspend fun getRecordsForTimeline(limit: Int): List<Record>
    fun observeRecordsForTimeline() : LiveData<List<Record>>
    fun observeTimelineRecordsInRange(startDate: DateTime, endDate: DateTime) : LiveData<List<Record>>
    fun observeTimelineRecordsWithContentText(pattern: String): LiveData<List<RecordWithAttachments>>
    /**
     * Moods are observed as a nullable Int, while updateMorningMood and updateEveningMood take a
     * non-null Int.
     */
    fun observeRecordMorningMood(recordUuid: UUID) : LiveData<Int?>
    fun observeRecordEveningMood(recordUuid: UUID) : LiveData<Int?>
    suspend fun getLatestRecord(): Record?
    suspend fun getRecordsFromStartDate(startDate: DateTime): List<Record>
    suspend fun findRecordWithNearestDate(date: DateTime): Record?
    suspend fun getRecordsByIds(remoteIds: List<Long>): List<Record>
    suspend fun getTimelineRecordsInRange(startDate: DateTime, endDate: DateTime): List<Record>
    suspend fun getMinMaxRecordDates(): MinMaxRecordDates
    suspend fun getRecordDates(): List<DateTime>
    /**
     * In RecordsRoomStorage this returns null whenever the stored record's day differs from the
     * local date at call time.
     */
    suspend fun getTodayRecord(): RecordWithAttachments?
    suspend fun delete(recordId: Long)
    suspend fun delete(remoteIds: List<Long>)

    /**
     * RecordsRoomStorage counts distinct days, not rows, so two non-empty records on one date
     * count as 1.
     */
    suspend fun getRecordCount(): Int
    fun observeTodayRecord(): LiveData<RecordWithAttachments?>
    suspend fun deleteAll()
    suspend fun delete(uuid: UUID)
    suspend fun getRecordsWithAttachments(): List<RecordWithAttachments>
    suspend fun getRecordUuid(recordRemoteId: Long?): UUID?
    suspend fun getRecordsForSwipeableRecordDetail(uuid: UUID): List<UUID>

    /**
     * Unlike observeTodayRecord, this LiveData has a non-null type.
     */
    fun observeRecordWithAttachments(recordUuid: UUID): LiveData<RecordWithAttachments>
    suspend fun getPendingRecords(): List<Record>
    suspend fun getDeletedRecords(): List<Record>
    suspend fun updatePendingChange(uuid: UUID, state: Int)
    suspend fun updateMorningMood(recordUuid: UUID, mood: Int)
    suspend fun updateEveningMood(recordUuid: UUID, mood: Int)

    /**
     * Separate from the delete overloads, because RecordsRoomStorage's getNotDeletedRecords shows
     * that records can stay stored in a deleted state.
     */
    suspend fun markRecordAsDeleted(uuid: UUID)
    suspend fun markRecordsWithPendingUploadAttachmentsAsPendingUpload(): Int
    suspend fun getRemoteRecordsUUIDs(remoteIds: List<Long>): List<UUID>
    suspend fun getRecordsForTimelineWithAttachments(): List<RecordWithAttachments>
    fun observeRecordsForTimelineWithAttachments(): LiveData<List<RecordWithAttachments>>

    /**
     * All four bounds are DateTime, so the compiler cannot catch a swap, and callers must keep the
     * order: last week's start and end, then this week's.
     */
    suspend fun getStats(
        lastWeekStart: DateTime,
        lastWeekEnd: DateTime,
        thisWeekStart: DateTime,
        thisWeekEnd: DateTime
    ): Stats

    /**
     * LiveData form of getStats, which takes the same four bounds in the same order.
     */
    fun observeStats(
        lastWeekStart: DateTime,
        lastWeekEnd: DateTime,
        thisWeekStart: DateTime,
        thisWeekEnd: DateTime
    ): LiveData<Stats>

}
