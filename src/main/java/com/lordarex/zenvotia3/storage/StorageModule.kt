/*
 * Dagger module that binds each storage interface to one implementation, so consumers inject only
 * the interface. @Binds needs no body: Dagger supplies the argument type wherever the return type
 * is requested. @Singleton keeps one instance per component. The three Room storages arrive from
 * RoomStorageModule. The preference and user storages are not built here, so Dagger must be able
 * to construct them through other means.
 */
package com.lordarex.zenvotia3.storage

import com.lordarex.zenvotia3.storage.attachments.AttachmentsRoomStorage
import com.lordarex.zenvotia3.storage.attachments.AttachmentsStorage
import com.lordarex.zenvotia3.storage.guides.GuidesRoomStorage
import com.lordarex.zenvotia3.storage.guides.GuidesStorage
import com.lordarex.zenvotia3.storage.preferences.AppPrefStorage
import com.lordarex.zenvotia3.storage.preferences.AppPreferencesStorage
import com.lordarex.zenvotia3.storage.records.RecordsRoomStorage
import com.lordarex.zenvotia3.storage.records.RecordsStorage
import com.lordarex.zenvotia3.storage.user.UserCompatibleStorage
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.storage.v2_user.V2UserPrefStorage
import com.lordarex.zenvotia3.storage.v2_user.V2UserStorage
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class StorageModule {

    @Binds
    @Singleton
    abstract fun providesAppPreferencesStorage(storage: AppPrefStorage): AppPreferencesStorage

    @Binds
    @Singleton
    abstract fun providesRecordsStorage(storage: RecordsRoomStorage): RecordsStorage

    @Binds
    @Singleton
    abstract fun providesGuidesStorage(storage: GuidesRoomStorage): GuidesStorage

    @Binds
    @Singleton
    abstract fun providesMediaStorage(storage: AttachmentsRoomStorage): AttachmentsStorage

    /**
     * UserStorage and V2UserStorage are separate bindings, so both can be injected side by side.
     */
    @Binds
    @Singleton
    abstract fun providesV2UserStorage(storage: V2UserPrefStorage): V2UserStorage

    @Binds
    @Singleton
    abstract fun providesUserStorage(storage: UserCompatibleStorage): UserStorage
}
