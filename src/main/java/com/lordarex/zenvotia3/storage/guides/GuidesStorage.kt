/*
 * Declares guide persistence on top of BaseDbStorage<Guide>: LiveData streams for observers,
 * suspend calls for one-off reads and writes, and deletion by remote id or all at once.
 */
package com.lordarex.zenvotia3.storage.guides

import androidx.lifecycle.LiveData
import com.lordarex.zenvotia3.model.Guide
import com.lordarex.zenvotia3.storage.BaseDbStorage
import java.util.UUID

interface GuidesStorage: BaseDbStorage<Guide> {

    fun observeAllGuides(): LiveData<List<Guide>>

    suspend fun getAllGuides(): List<Guide>

    fun observePublishedGuides(): LiveData<List<Guide>>

    suspend fun getLanguages(): List<String>

    suspend fun getGuide(uuid: UUID): Guide

    /**
     * Sets the seen flag of one guide.
     */
    suspend fun updateSeenProp(uuid: UUID, isSeen: Boolean)

    suspend fun getGuides(guidesUUIDs: List<UUID>): List<Guide>

    suspend fun getGuidesForTimeline(): List<Guide>

    fun observeGuidesForTimeline(): LiveData<List<Guide>>

    /**
     * Matches on the server-side remote id, not the local uuid.
     */
    suspend fun delete(remoteIds: List<String>)

    suspend fun deleteAll()
}
