/*
 * Room DAO implementing AttachmentsStorage over the media table, with Room generating each body
 * from its query. Removal is staged: setPendingDelete flags a row, several reads then skip it, and
 * deleteAllPendingDelete purges flagged rows later. The LiveData methods re-emit when the media
 * table changes.
 */
package com.lordarex.zenvotia3.storage.attachments

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.lordarex.zenvotia3.model.Attachment
import com.lordarex.zenvotia3.storage.attachments.model.AttachmentStats
import com.lordarex.zenvotia3.storage.attachments.model.AttachmentWithDate
import java.util.UUID

@Dao
abstract class AttachmentsRoomStorage : AttachmentsStorage {

    /**
     * Returns only question rows (isQuestion = 1), the inverse of the photo grid and stats
     * queries, and ignores the pending flags.
     */
    @Query("SELECT * FROM media WHERE isQuestion = 1 AND recordUuid = :recordUuid")
    abstract override suspend fun getAttachmentsForRecord(recordUuid: UUID): List<Attachment>

    @Query("SELECT * FROM media WHERE sectionId = :sectionUuid AND pendingDelete = 0 ORDER BY creationDate ASC")
    abstract override fun observeAttachmentsForRecordSection(sectionUuid: UUID): LiveData<List<Attachment>>

    @Query("SELECT id FROM media WHERE isDeleted = 1")
    abstract override suspend fun getDeletedAttachmentsIds(): List<Long>

    @Query("SELECT * FROM media WHERE pendingRecordUrl IS NOT null AND pendingRecordUrl_state = :pendingState AND recordUuid = :recordUuid AND pendingDelete = 0")
    abstract override suspend fun getPendingAttachmentsForRecordWithState(
        recordUuid: UUID,
        pendingState: Attachment.PendingState
    ): List<Attachment>

    @Query("DELETE FROM media WHERE pendingDelete = 1")
    abstract override suspend fun deleteAllPendingDelete()

    /**
     * Sets both flags at once. pendingDelete hides the row from filtered reads, and isDeleted
     * makes it visible to getDeletedAttachmentsIds. The row stays until deleteAllPendingDelete
     * runs.
     */
    @Query("UPDATE media SET pendingDelete = 1, isDeleted = 1 WHERE id = :uuid")
    abstract override suspend fun setPendingDelete(uuid: UUID)

    /**
     * Newest first, ordering on creationDate converted to epoch seconds by strftime.
     */
    @Query("SELECT *  FROM media WHERE isDeleted = 0 AND isQuestion = 0 ORDER BY strftime('%s', creationDate) DESC ")
    abstract override fun observePhotoGridAttachments(): LiveData<List<AttachmentWithDate>>

    /**
     * Counts per section of one record. itemType 0, 1 and 3 become photos, videos and notes, while
     * numberOfItem counts every matching row, e.g. two 0s and one 2 give 3, 2, 0, 0. Rows with a
     * NULL section, any flag not 0, questions or nonzero rotation are left out.
     */
    @Query("SELECT recordUuid, sectionID, count(*) as numberOfItem, SUM(CASE WHEN itemType = 0 THEN 1 ELSE 0 END) as photos, SUM(CASE WHEN itemType = 1 THEN 1 ELSE 0 END) as videos, SUM(CASE WHEN itemType = 3 THEN 1 ELSE 0 END) as notes FROM media WHERE recordUuid = :recordUuid and sectionID IS NOT NULL and pendingRemoteDelete IS 0 and pendingDelete IS 0 and isDeleted IS 0 and isQuestion IS 0 and rotation IS 0 GROUP BY recordUuid, sectionId ORDER BY sectionId")
    abstract override suspend fun getAttachmentsPerRecordSections(recordUuid: UUID): List<AttachmentStats>

    @Query("SELECT * FROM media WHERE pendingDelete = 1")
    abstract override suspend fun getAttachmentsPendingDelete(): List<Attachment>

    /**
     * Not suspend, so the caller picks the thread; returns how many rows Room deleted.
     */
    @Query("DELETE FROM media WHERE id IN (:toDelete)")
    abstract override fun deleteAll(toDelete: List<Long>): Int

    @Query("UPDATE media SET rotation = :rotation WHERE recordUuid = :uuid")
    abstract override suspend fun setRotation(uuid: UUID, rotation: Int)

    @Query("SELECT * FROM media WHERE rotation IS NOT 0")
    abstract override suspend fun getAttachmentsWithRotationPending(): List<Attachment>

    @Query("SELECT * FROM media WHERE id IN (:attachmentUUIDs) AND (pendingDelete IS 0 OR pendingDelete IS NULL)")
    abstract override suspend fun getAttachments(attachmentUUIDs: List<UUID>): List<Attachment>
}
