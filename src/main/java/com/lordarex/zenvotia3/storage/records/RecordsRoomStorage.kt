/*
 * Partly implements RecordsStorage on top of query methods that a subclass supplies. The today
 * lookups read the local date once, pass it to the query, and then drop any result that is not on
 * that same day. Deleting a Record forwards its uuid to deleteId.
 */
package com.lordarex.zenvotia3.storage.records

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordWithAttachments
import com.lordarex.zenvotia3.utils.dateTimeTodayLocal
import hirondelle.date4j.DateTime
import java.util.UUID

abstract class RecordsRoomStorage : RecordsStorage {
    // Number of distinct days that have a non-empty, not deleted record
    override suspend fun getRecordCount() = getNotDeletedRecords().filter { it.isNotEmpty }.distinctBy{ it.date }.size

    /**
     * Supplies the rows for getRecordCount, which then drops empty records and merges those that
     * share a date in memory.
     */
    abstract suspend fun getNotDeletedRecords(): List<Record>

    override fun observeTodayRecord(): LiveData<RecordWithAttachments?> {
        val today: DateTime = dateTimeTodayLocal()
        return _observeTodayRecord(today).map {
            // A record from another day becomes null for observers. Today is fixed when
            // observeTodayRecord is called, so a LiveData kept past midnight still compares
            // against the earlier date.
            if (it?.isSameDayAs(today) == true) it else null
        }
    }

    override suspend fun getTodayRecord(): RecordWithAttachments? {
        val today: DateTime = dateTimeTodayLocal()
        return _getTodayRecord(today)?.let {
            if (it.isSameDayAs(today)) it else null
        }
    }

    abstract fun _observeTodayRecord(date: DateTime): LiveData<RecordWithAttachments?>

    abstract suspend fun _getTodayRecord(date: DateTime): RecordWithAttachments?

    abstract override suspend fun getRecord(uuid: UUID): Record?

    override suspend fun delete(obj: Record) = deleteId(obj.uuid)

    /**
     * The Int returned here is passed straight back as the result of delete(obj).
     */
    abstract suspend fun deleteId(id: UUID): Int
}
