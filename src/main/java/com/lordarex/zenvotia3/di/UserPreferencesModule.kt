/*
 * Supplies the preferences DataStore backed by the "user_prefs" file and wraps it in
 * UserPreferencesImpl. The DataStore provider feeds the UserPreferences provider, and both are
 * singletons.
 */
package com.lordarex.zenvotia3.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.lordarex.zenvotia3.data.storage.UserPreferencesImpl
import com.lordarex.zenvotia3.domain.storage.UserPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class UserPreferencesModule {

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_prefs")

    @Provides
    @Singleton
    fun provideDataStore(@ApplicationContext context: Context): DataStore<Preferences> {
        return context.dataStore
    }

    @Provides
    @Singleton
    fun provideUserPreferences(dataStore: DataStore<Preferences>): UserPreferences {
        // Receives the singleton DataStore above, so every UserPreferences user reads and writes
        // the same stored values.
        return UserPreferencesImpl(dataStore)
    }
}
