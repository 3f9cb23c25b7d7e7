/*
 * Persists user flags in a Preferences DataStore: a home paywall flag with the time it was
 * written, and a flag for having seen the what's-new content. Reads take one snapshot of the store
 * with first(), and writes go through edit. A stored paywall flag counts for one day only, after
 * which a read clears it and reports false.
 */
package com.lordarex.zenvotia3.data.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import com.lordarex.zenvotia3.domain.storage.UserPreferences
import kotlinx.coroutines.flow.first
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal val HOME_PAYWALL_DISABLE_KEY = booleanPreferencesKey("home_paywall_disable")
/**
 * Written in the same edit as the paywall flag, so the two stay paired; 0 means no recorded write.
 */
internal val LAST_UPDATE_TIME_KEY = longPreferencesKey("home_paywall_last_update")
internal val HAS_SEEN_WHATS_NEW = booleanPreferencesKey("has_seen_whats_new")

/**
 * Stores user preferences data
 */
class UserPreferencesImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : UserPreferences {

    override suspend fun setHomePaywallState(isVisible: Boolean) {
        dataStore.edit { preferences ->
            preferences[HOME_PAYWALL_DISABLE_KEY] = isVisible
            /** We want to reset paywall state once per day */
            preferences[LAST_UPDATE_TIME_KEY] = System.currentTimeMillis()
        }
    }

    override suspend fun getHomePaywallState(): Boolean {
        val currentTIme = System.currentTimeMillis()
        val preferences = dataStore.data.first()
        val elapsedDays = TimeUnit.DAYS.toMillis(1)
        val lastUpdateTime = preferences[LAST_UPDATE_TIME_KEY] ?: 0L
        val isPaywallInvisible = preferences[HOME_PAYWALL_DISABLE_KEY] ?: false
        // For example, a flag written at T and read at T plus 25 hours differs by more than
        // 86,400,000 ms, so it is cleared and false is returned; a timestamp of 0 skips expiry.
        return if ((currentTIme - lastUpdateTime) > elapsedDays && lastUpdateTime > 0) {
            resetHomePaywallState()
            false
        } else if (isPaywallInvisible) {
            true
        } else false
    }

    override suspend fun hasSeenWhatsNew(): Boolean {
        val preferences = dataStore.data.first()
        return preferences[HAS_SEEN_WHATS_NEW] ?: false
    }

    override suspend fun setHasSeenWhatsNew() {
        dataStore.edit { preferences ->
            preferences[HAS_SEEN_WHATS_NEW] = true
        }
    }

    // Zeroing the timestamp keeps later reads off the expiry branch until the flag is set again.
    private suspend fun resetHomePaywallState() {
        dataStore.edit { preferences ->
            preferences[HOME_PAYWALL_DISABLE_KEY] = false
            preferences[LAST_UPDATE_TIME_KEY] = 0L
        }
    }
}
