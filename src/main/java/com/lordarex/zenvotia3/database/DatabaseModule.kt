package com.lordarex.zenvotia3.database

import android.app.Application
import androidx.room.Room
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {

    /**
     * Room finds the generated AppDatabase_Impl by name. The schema has no migrations, so the file
     * is opened at version 7 as it is.
     */
    @Provides
    @Singleton
    fun providesAppDatabase(application: Application): AppDatabase =
        Room.databaseBuilder(application, AppDatabase::class.java, "zenvotia.db").build()
}
