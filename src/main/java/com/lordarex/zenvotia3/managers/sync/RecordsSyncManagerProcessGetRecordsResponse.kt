/*
 * Merges a page of remote records into local storage, then passes on the attachments of records
 * that may have changed. Remote records are matched to stored ones by id. Stored records with a
 * pending local change keep their local copy. Remote records no newer than their stored copy are
 * skipped. The remaining matches are updated under the stored uuid, and records not found locally
 * are inserted.
 */
package com.lordarex.zenvotia3.managers.sync

import com.lordarex.zenvotia3.service.records.response.ApiGetRecordsResponse

internal suspend fun RecordsSyncManager.processRecordsResponseTransaction(
    responseBody: ApiGetRecordsResponse
) {
    val remoteRecords = responseBody.getRecords()
    val remoteIds = remoteRecords.mapNotNull { it.id }
    val localRecords = recordsStorage.getRecordsByIds(remoteIds)
    // Records are asked for from the newest stored update time on, so a remote copy no newer than
    // its stored record is that record as stored: it and its attachments are left out.
    val unchangedRecordsIds = localRecords.filter { local ->
        local.updatedAt != null && remoteRecords.any { it.id == local.id && it.updatedAt?.gt(local.updatedAt) != true }
    }.mapNotNull { it.id }
    // With nothing stored for these ids, every remote record is inserted, and no attachments are
    // filtered out.
    if(localRecords.isNotEmpty()) {
        val localIds = localRecords.mapNotNull { it.id }
        val locallyModifiedRecords = localRecords.filter { it.isNotEmpty && it.pendingChange == 1 }
        val locallyModifiedRecordsIds = locallyModifiedRecords.mapNotNull { it.id }
        // For example, remote ids 1, 2, 3, with 1 stored and pending and 2 stored but older:
        // updating is 2 and 3, existing is 2, and new is 3.
        val updatingRecords = remoteRecords.filter { !locallyModifiedRecordsIds.contains(it.id) && !unchangedRecordsIds.contains(it.id) }
        val updatingExistingRecords = updatingRecords.filter { localIds.contains(it.id) }
        analyticsManager.logDebugEvent("RecordsSyncManager: processGetRecordsResponse", mapOf(
            "locally_modified_records" to locallyModifiedRecords.size,
            "locally_modified_dates" to locallyModifiedRecords.mapNotNull { it.date?.format("YYYY-MM-DD") },
            "updating_records" to updatingExistingRecords.size
        ))
        val newRecords = updatingRecords.minus(updatingExistingRecords)

        if(newRecords.isNotEmpty()) {
            recordsStorage.insertAll(newRecords)
        }
        // The remote copy takes the stored record's uuid, so the update carries the local identity
        // and not whatever the response held.
        updatingExistingRecords.forEach { updatingRecord ->
            val localRecord = localRecords.first { it.id == updatingRecord.id }
            updatingRecord.uuid = localRecord.uuid
        }
        if(updatingExistingRecords.isNotEmpty()) {
            recordsStorage.updateAll(updatingExistingRecords)
        }
    } else {
        recordsStorage.insertAll(remoteRecords)
    }
    // Attachments of skipped unchanged records are dropped, while those of locally modified
    // records still go through.
    processRemoteAttachments(responseBody.getAttachments().filter { !unchangedRecordsIds.contains(it.getRecordRemoteId()) })
}
