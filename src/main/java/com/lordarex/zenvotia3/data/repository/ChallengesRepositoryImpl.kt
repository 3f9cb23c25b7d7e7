/*
 * Exposes the five-day challenge progress as a cold flow built from local records. Each collection
 * first asks the sync manager to start syncing records, then emits the stored record count as the
 * number of completed days.
 */
package com.lordarex.zenvotia3.data.repository

import com.lordarex.zenvotia3.domain.repository.ChallengesRepository
import com.lordarex.zenvotia3.managers.sync.RecordsSyncManager
import com.lordarex.zenvotia3.storage.records.RecordsStorage

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChallengesRepositoryImpl @Inject constructor(private val recordsStorage: RecordsStorage, private val recordsSyncManager: RecordsSyncManager) : ChallengesRepository {
    override suspend fun get5DaysChallengeCompletedDays(): Flow<Int> {
        // Nothing runs until collection, and every new collector repeats the sync request and
        // count read.
        return flow {
            recordsSyncManager.startSync()
            emit(recordsStorage.getRecordCount())
        }
    }
}
