/*
 * Attachment storage contract built on the generic BaseDbStorage writes. StorageModule binds it to
 * the Room DAO, whose queries define each member's filters. Members mix suspend calls, LiveData
 * streams for observing changes, and one non-suspending deleteAll.
 */
package com.lordarex.zenvotia3.storage.attachments

import androidx.lifecycle.LiveData
import com.lordarex.zenvotia3.model.Attachment
import com.lordarex.zenvotia3.storage.BaseDbStorage
import com.lordarex.zenvotia3.storage.attachments.model.AttachmentStats
import com.lordarex.zenvotia3.storage.attachments.model.AttachmentWithDate
import java.util.UUID

interface AttachmentsStorage : BaseDbStorage<Attachment> {

    suspend fun getAttachmentsForRecord(recordUuid: UUID): List<Attachment>

    fun observeAttachmentsForRecordSection(sectionUuid: UUID): LiveData<List<Attachment>>

    suspend fun getDeletedAttachmentsIds(): List<Long>

    suspend fun getPendingAttachmentsForRecordWithState(
        recordUuid: UUID,
        pendingState: Attachment.PendingState
    ): List<Attachment>

    suspend fun deleteAllPendingDelete()

    fun observePhotoGridAttachments(): LiveData<List<AttachmentWithDate>>

    /**
     * Marks rather than removes; pair with deleteAllPendingDelete to purge.
     */
    suspend fun setPendingDelete(uuid: UUID)

    suspend fun getAttachmentsPerRecordSections(recordUuid: UUID): List<AttachmentStats>

    suspend fun getAttachmentsPendingDelete(): List<Attachment>

    fun deleteAll(toDelete: List<Long>): Int

    /**
     * Rotation applies to a whole record's attachments, keyed by record UUID in the Room version.
     */
    suspend fun setRotation(uuid: UUID, rotation: Int)

    suspend fun getAttachmentsWithRotationPending(): List<Attachment>

    suspend fun getAttachments(attachmentUUIDs: List<UUID>): List<Attachment>
}
