/*
 * Dagger module that takes DAOs from the single AppDatabase and provides them as singleton storage
 * objects. StorageModule then binds these concrete types to their interfaces.
 */
package com.lordarex.zenvotia3.storage

import com.lordarex.zenvotia3.database.AppDatabase
import com.lordarex.zenvotia3.storage.attachments.AttachmentsRoomStorage
import com.lordarex.zenvotia3.storage.guides.GuidesRoomStorage
import com.lordarex.zenvotia3.storage.records.RecordsRoomStorage
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RoomStorageModule {

    @Provides
    @Singleton
    fun providesRecordsStorage(db: AppDatabase): RecordsRoomStorage = db.recordsDao()

    /**
     * The attachments storage comes from the database's mediaDao, which matches the media table
     * that AttachmentsRoomStorage queries.
     */
    @Provides
    @Singleton
    fun providesMediaStorage(db: AppDatabase): AttachmentsRoomStorage = db.mediaDao()

    @Provides
    @Singleton
    fun providesGuidesStorage(db: AppDatabase): GuidesRoomStorage = db.guidesDao()
}
