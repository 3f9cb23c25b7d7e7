/*
 * Abstract Room database exposing the storage DAOs for records, media attachments and guides, with
 * non-primitive column values converted through DatabaseConverters.
 */
package com.lordarex.zenvotia3.database

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.lordarex.zenvotia3.storage.attachments.AttachmentsRoomStorage
import com.lordarex.zenvotia3.storage.guides.GuidesRoomStorage
import com.lordarex.zenvotia3.storage.records.RecordsRoomStorage

@TypeConverters(DatabaseConverters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun recordsDao(): RecordsRoomStorage
    abstract fun mediaDao(): AttachmentsRoomStorage
    abstract fun guidesDao(): GuidesRoomStorage

}
