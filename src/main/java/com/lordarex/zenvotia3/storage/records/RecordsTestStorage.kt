package com.lordarex.zenvotia3.storage.records

import androidx.lifecycle.LiveData
import com.lordarex.zenvotia3.model.Attachment
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordWithAttachments
import com.lordarex.zenvotia3.model.Stats
import com.lordarex.zenvotia3.storage.records.model.MinMaxRecordDates
import hirondelle.date4j.DateTime
import java.util.UUID

class RecordsTestStorage : RecordsStorage {

    /**
     * Public so callers can seed or inspect it directly. The list's order is the order records
     * were added, and both the full attachment join and the lookup by date follow that order.
     */
    val records = mutableListOf<Record>()
    /**
     * Nothing checks an attachment when it is added. An attachment whose recordUuid matches no
     * record never appears in either join.
     */
    val attachments = mutableListOf<Attachment>()

    override suspend fun getRecordsByIds(remoteIds: List<Long>): List<Record> {
        return records
    }

    override suspend fun getRecordCount(): Int {
        return records.size
    }

    override suspend fun getRecordDates(): List<DateTime> {
        TODO("Not yet implemented")
    }

    override suspend fun getRecordsWithAttachments(): List<RecordWithAttachments> {

        // Builds one RecordWithAttachments per record, in list order, by scanning every attachment
        // for each record. A record with no matching attachments gets an empty list. For example,
        // records [A, B] with attachments whose recordUuids are [A, A] give A two attachments and
        // B none.
        return mutableListOf<RecordWithAttachments>().apply {
            records.forEach { record ->
                this.add(RecordWithAttachments(record, attachments.filter { it.recordUuid == record.uuid }))
            }
        }

    }

    override suspend fun getRecordWithAttachments(date: DateTime): RecordWithAttachments? {
        // find returns the first record whose date equals the argument under DateTime equality. If
        // two records share a date, the earlier one in the list wins. If none match, the result is
        // null and no attachments are scanned.
        return records.find { it.date == date }?.let { record ->
            RecordWithAttachments(record, attachments.filter { it.recordUuid == record.uuid })
        }
    }

    override suspend fun insert(obj: Record): Long {
        // Appended even if a record with the same uuid is already present. In that case later
        // updates and deletes reach only the first copy.
        records.add(obj)
        return 1
    }

    override suspend fun markRecordAsDeleted(uuid: UUID) {
        TODO("Not yet implemented")
    }

    override suspend fun insertAll(obj: List<Record>) {
        records.addAll(obj)
    }

    override suspend fun update(obj: Record): Int {

        // The matching record is removed and the new one is appended, so an updated record moves
        // to the end of the list. For example, [A, B, C] updated with B' becomes [A, C, B']. That
        // changes the order later joins return. The result is 1 for a match and 0 when no record
        // has that uuid.
        records.find { it.uuid == obj.uuid }?.let {
            records.remove(it)
            records.add(obj)
            return 1
        }

        return 0

    }

    override fun observeTimelineRecordsInRange(startDate: DateTime, endDate: DateTime): LiveData<List<Record>> {
        TODO("Not yet implemented")
    }

    override suspend fun updateAll(users: List<Record>): Int {
        var result = 0

        // Each element is passed to update in turn, and the per-record 1 or 0 results are summed.
        // For example, three records of which two uuids already exist give 2. The two matched
        // records end up at the end of the list in the order they were given.
        users.forEach { user ->
            result += update(user)
        }

        return result
    }

    override suspend fun delete(obj: Record): Int {
        // Removes only the first record with the same uuid and returns 1. If no record has that
        // uuid, the elvis branch returns 0 and the list is unchanged.
        records.find { it.uuid == obj.uuid }?.let {
            records.remove(it)
            return 1
        } ?: return 0
    }

    override suspend fun getRecordsForTimelineWithAttachments(): List<RecordWithAttachments> {
        TODO("Not yet implemented")
    }

    override fun observeRecordsForTimelineWithAttachments(): LiveData<List<RecordWithAttachments>> {
        TODO("Not yet implemented")
    }

    override fun observeRecordWithAttachments(recordUuid: UUID): LiveData<RecordWithAttachments> {
        TODO("Not yet implemented")
    }

    override suspend fun getStats(lastWeekStart: DateTime, lastWeekEnd: DateTime, thisWeekStart: DateTime, thisWeekEnd: DateTime): Stats {
        TODO("Not yet implemented")
    }

    override fun observeStats(lastWeekStart: DateTime, lastWeekEnd: DateTime, thisWeekStart: DateTime, thisWeekEnd: DateTime): LiveData<Stats> {
        TODO("Not yet implemented")
    }

    override suspend fun getRecordsForTimeline(limit: Int): List<Record> {
        TODO("Not yet implemented")
    }

    override suspend fun getRecordWithAttachments(uuid: UUID): RecordWithAttachments {
        TODO("Not yet implemented")
    }

    override fun observeTimelineRecordsWithContentText(pattern: String): LiveData<List<RecordWithAttachments>> {
        TODO("Not yet implemented")
    }

    override suspend fun getLatestRecord(): Record {
        TODO("Not yet implemented")
    }

    override suspend fun deleteAll() {
        records.clear()
    }

    override suspend fun findRecordWithNearestDate(date: DateTime): Record {
        TODO("Not yet implemented")
    }

    override suspend fun getRecord(uuid: UUID): Record {
        TODO("Not yet implemented")
    }

    override suspend fun getRecord(date: DateTime): Record {
        TODO("Not yet implemented")
    }

    override suspend fun getRecordsForTimeline(): List<Record> {
        TODO("Not yet implemented")
    }

    override suspend fun getRecordsFromStartDate(startDate: DateTime): List<Record> {
        TODO("Not yet implemented")
    }

    override suspend fun delete(uuid: UUID) {
        TODO("Not yet implemented")
    }

    override suspend fun getMinMaxRecordDates(): MinMaxRecordDates {
        TODO("Not yet implemented")
    }

    override suspend fun delete(remoteIds: List<Long>) {
        TODO("Not yet implemented")
    }

    override suspend fun getDeletedRecords(): List<Record> {
        TODO("Not yet implemented")
    }

    override suspend fun getPendingRecords(): List<Record> {
        TODO("Not yet implemented")
    }

    override suspend fun delete(recordId: Long) {
        TODO("Not yet implemented")
    }

    override suspend fun getRecordUuid(recordRemoteId: Long?): UUID {
        TODO("Not yet implemented")
    }

    override suspend fun updatePendingChange(uuid: UUID, state: Int) {
        TODO("Not yet implemented")
    }

    override fun observeRecordEveningMood(recordUuid: UUID): LiveData<Int?> {
        TODO("Not yet implemented")
    }

    override fun observeRecordMorningMood(recordUuid: UUID): LiveData<Int?> {
        TODO("Not yet implemented")
    }

    override suspend fun updateEveningMood(recordUuid: UUID, mood: Int) {
        TODO("Not yet implemented")
    }

    override suspend fun updateMorningMood(recordUuid: UUID, mood: Int) {
        TODO("Not yet implemented")
    }

    override suspend fun getLastUpdatedAtRemote(): DateTime {
        TODO("Not yet implemented")
    }

    override suspend fun getRecordWithAttachments(remoteId: Long): RecordWithAttachments {
        TODO("Not yet implemented")
    }

    override suspend fun getRemoteRecordsUUIDs(remoteIds: List<Long>): List<UUID> {
        TODO("Not yet implemented")
    }

    override fun observeTodayRecord(): LiveData<RecordWithAttachments?> {
        TODO("Not yet implemented")
    }

    override suspend fun getTodayRecord(): RecordWithAttachments {
        TODO("Not yet implemented")
    }

    override suspend fun markRecordsWithPendingUploadAttachmentsAsPendingUpload(): Int {
        TODO("Not yet implemented")
    }

    override fun observeRecordsForTimeline(): LiveData<List<Record>> {
        TODO("Not yet implemented")
    }

    override suspend fun getTimelineRecordsInRange(startDate: DateTime, endDate: DateTime): List<Record> {
        TODO("Not yet implemented")
    }

    override suspend fun getRecordsForSwipeableRecordDetail(uuid: UUID): List<UUID> {
        TODO("Not yet implemented")
    }
}
