/*
 * Room DAO that implements GuidesStorage by mapping each method to SQL over the guides table. The
 * observe methods return LiveData that Room re-emits whenever the table changes, while the suspend
 * methods run one query per call. The timeline query is one shared companion constant, so its
 * suspend and LiveData forms always return the same rows.
 */
package com.lordarex.zenvotia3.storage.guides

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.lordarex.zenvotia3.model.Guide
import java.util.UUID

@Dao
abstract class GuidesRoomStorage : GuidesStorage {

    @Query("SELECT * FROM guides")
    abstract override fun observeAllGuides(): LiveData<List<Guide>>

    @Query("SELECT * FROM guides")
    abstract override suspend fun getAllGuides(): List<Guide>

    /**
     * Same filter and order as the timeline query, but also drops guides marked seen, so
     * updateSeenProp(uuid, true) removes a guide from this stream.
     */
    @Query("SELECT * FROM guides WHERE g_is_featured = 1 AND g_is_published = 1 AND g_is_seen = 0 ORDER BY DATETIME(g_server_created_at) DESC")
    abstract override fun observePublishedGuides(): LiveData<List<Guide>>

    @Query("SELECT DISTINCT g_lang FROM guides")
    abstract override suspend fun getLanguages(): List<String>

    @Query("SELECT * FROM guides WHERE g_uuid = :uuid")
    abstract override suspend fun getGuide(uuid: UUID): Guide

    @Query("UPDATE guides SET g_is_seen = :isSeen WHERE g_uuid = :uuid")
    abstract override suspend fun updateSeenProp(uuid: UUID, isSeen: Boolean)

    @Query("SELECT * FROM guides WHERE g_uuid IN (:guidesUUIDs)")
    abstract override suspend fun getGuides(guidesUUIDs: List<UUID>): List<Guide>

    @Query(publishedGuidesForTimeline)
    abstract override suspend fun getGuidesForTimeline(): List<Guide>

    @Query(publishedGuidesForTimeline)
    abstract override fun observeGuidesForTimeline(): LiveData<List<Guide>>

    @Query("DELETE FROM guides WHERE g_remote_id IN (:remoteIds)")
    abstract override suspend fun delete(remoteIds: List<String>)

    /**
     * Deletes by uuid through deleteId and returns the number of rows removed, which is 0 when the
     * guide was not stored.
     */
    override suspend fun delete(guide: Guide): Int = deleteId(guide.uuid)

    @Query("DELETE FROM guides WHERE g_uuid = :id")
    abstract fun deleteId(id: UUID): Int

    @Query("DELETE FROM guides")
    abstract override suspend fun deleteAll()

    companion object {
        // Only featured and published guides, newest first by their parsed server creation time;
        // seen guides stay in, unlike in observePublishedGuides.
        const val publishedGuidesForTimeline = "SELECT * FROM guides WHERE g_is_featured = 1 AND g_is_published = 1 ORDER BY DATETIME(g_server_created_at) DESC"
    }
}
