/*
 * An AttachmentsStorage with no database or state behind it, overriding every interface member and
 * the inherited BaseDbStorage ones. It has no @Inject constructor and is not the type
 * StorageModule binds.
 */
package com.lordarex.zenvotia3.storage.attachments

import androidx.lifecycle.LiveData
import com.lordarex.zenvotia3.model.Attachment
import com.lordarex.zenvotia3.storage.attachments.model.AttachmentStats
import com.lordarex.zenvotia3.storage.attachments.model.AttachmentWithDate
import java.util.UUID

class AttachmentsTestStorage : AttachmentsStorage {

    override suspend fun getAttachmentsForRecord(recordUuid: UUID): List<Attachment> {
        TODO("Not yet implemented")
    }

    override fun observeAttachmentsForRecordSection(sectionUuid: UUID): LiveData<List<Attachment>> {
        TODO("Not yet implemented")
    }

    override suspend fun insert(obj: Attachment): Long {
        TODO("Not yet implemented")
    }

    override suspend fun insertAll(obj: List<Attachment>) {
        TODO("Not yet implemented")
    }

    override suspend fun delete(obj: Attachment): Int {
        TODO("Not yet implemented")
    }

    override suspend fun update(obj: Attachment): Int {
        TODO("Not yet implemented")
    }

    override suspend fun updateAll(entities: List<Attachment>): Int {
        TODO("Not yet implemented")
    }

    override suspend fun getDeletedAttachmentsIds(): List<Long> {
        TODO("Not yet implemented")
    }

    override suspend fun deleteAllPendingDelete() {
        TODO("Not yet implemented")
    }

    override suspend fun getPendingAttachmentsForRecordWithState(recordUuid: UUID, pendingState: Attachment.PendingState): List<Attachment> {
        TODO("Not yet implemented")
    }

    override suspend fun setPendingDelete(uuid: UUID) {
        TODO("Not yet implemented")
    }

    override fun observePhotoGridAttachments(): LiveData<List<AttachmentWithDate>> {
        TODO("Not yet implemented")
    }

    override suspend fun getAttachmentsPerRecordSections(recordUuid: UUID): List<AttachmentStats> {
        TODO("Not yet implemented")
    }

    override fun deleteAll(toDelete: List<Long>): Int {
        TODO("Not yet implemented")
    }

    override suspend fun getAttachmentsPendingDelete(): List<Attachment> {
        TODO("Not yet implemented")
    }

    override suspend fun getAttachments(attachmentUUIDs: List<UUID>): List<Attachment> {
        TODO("Not yet implemented")
    }

    override suspend fun setRotation(uuid: UUID, rotation: Int) {
        TODO("Not yet implemented")
    }

    override suspend fun getAttachmentsWithRotationPending(): List<Attachment> {
        TODO("Not yet implemented")
    }
}
