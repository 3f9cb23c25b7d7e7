/*
 * Common suspending write operations shared by entity storages such as AttachmentsStorage.
 */
package com.lordarex.zenvotia3.storage

interface BaseDbStorage<T> {
    suspend fun insert(obj: T): Long

    suspend fun insertAll(obj: List<T>)

    suspend fun delete(obj: T): Int

    suspend fun update(obj: T): Int

    suspend fun updateAll(entities: List<T>): Int
}
