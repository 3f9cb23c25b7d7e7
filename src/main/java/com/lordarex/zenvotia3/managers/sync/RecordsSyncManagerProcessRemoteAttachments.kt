/*
 * Works through each record named by an attachment in the batch and finds its local uuid, skipping
 * records not stored. It writes that uuid onto the record's attachments, inserts new ones and
 * updates stored ones. It then deletes stored attachments whose remote id is absent from the
 * batch.
 */
package com.lordarex.zenvotia3.managers.sync

import com.lordarex.zenvotia3.model.Attachment

internal suspend fun RecordsSyncManager.processRemoteAttachmentsTransaction(
    attachments: List<Attachment>
) {
    val updatingRecordsRemoteIds = attachments.map { it.getRecordRemoteId() }.distinct()
    updatingRecordsRemoteIds.forEach { recordRemoteId ->
        val recorUuid = recordsStorage.getRecordUuid(recordRemoteId)
        if(recorUuid != null) {
            attachments.filter { it.getRecordRemoteId() == recordRemoteId }
                .forEach { it.recordUuid = recorUuid }
            val localRecordAttachments = attachmentsStorage.getAttachmentsForRecord(recorUuid)
            val localIds = localRecordAttachments.map { it.uuid }
            // The minus call drops attachments equal to a stored one, by Attachment's own
            // equality.
            val newAttachments = attachments.filter { it.recordUuid == recorUuid }.minus(localRecordAttachments)
            // This filters the whole batch by stored uuid, not only this record's attachments.
            val existingAttachmentsToUpdate = attachments.filter { localIds.contains(it.uuid) }
            attachmentsStorage.insertAll(newAttachments)
            attachmentsStorage.updateAll(existingAttachmentsToUpdate)
            // These ids span the whole batch, so a stored attachment survives if its remote id
            // appears under any record.
            val remoteAttachmentsIds = attachments.map { it.remoteId }
            val updatedLocalRecordAttachments = attachmentsStorage.getAttachmentsForRecord(recorUuid)
            // Stored attachments without a remote id are never deleted here.
            val localAttachmentsMiussingInRemote = updatedLocalRecordAttachments.filter { it.remoteId != null && !remoteAttachmentsIds.contains(it.remoteId) }
            val localAttachmentsMiussingInRemoteRemoteIds = localAttachmentsMiussingInRemote.mapNotNull { it.remoteId }
            if(localAttachmentsMiussingInRemoteRemoteIds.isNotEmpty()) {
                attachmentsStorage.deleteAll(localAttachmentsMiussingInRemoteRemoteIds)
            }
        }
    }
}
