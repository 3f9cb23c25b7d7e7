package com.lordarex.zenvotia3.managers.app_upgrade

import android.content.Context

import com.lordarex.zenvotia3.managers.BaseManager
import com.lordarex.zenvotia3.managers.records.DailyInspirationManager
import com.lordarex.zenvotia3.misc.annotations.BaseContext
import com.lordarex.zenvotia3.storage.preferences.AppPreferencesStorage
import com.lordarex.zenvotia3.storage.records.RecordsStorage
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.workers.V2UpgradeAndCleanupWorker

import java.util.SortedMap

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class AppUpgradeManager @Inject constructor(
    @BaseContext private val appContext: Context,
    private val appPreferencesStorage: AppPreferencesStorage,
    private val dailyInspirationManager: DailyInspirationManager,
    private val recordsStorage: RecordsStorage,
    private val userStorage: UserStorage
) : BaseManager() {
    /**
     * Keys are version codes. The sorted map keeps the filtered entries in ascending order, so
     * migrations run oldest first.
     */
    private val migrations: SortedMap<Int, (suspend () -> Unit)> = sortedMapOf(
        v3_2_5 to ::migration325,
        v3_5_3 to ::migration353,
    )

    /**
     * Runs on every launch but upgrades only when the stored version is below the current code.
     * The weekly challenge setup is told whether this launch is an upgrade.
     */
    fun checkUpgrade() {
        val lastUsedVersion = appPreferencesStorage.getLastUsedVersion()
        // Current version code of the app.
        val shouldUpgrade = (lastUsedVersion < 104994116)
        dailyInspirationManager.initWeeklyChallenge(shouldUpgrade)
        if (shouldUpgrade) {
            // When the old journal storage is found, the v2 worker is queued instead of these
            // migrations.
            if (!checkV2Upgrade()) {
                //Apply the migrations newer than the last used version.
                CoroutineScope(Dispatchers.IO).launch {
                    // For example, a stored version of 103300000 selects only the 103530000
                    // migration.
                    val toApply = migrations.filter { lastUsedVersion < it.key }
                    toApply.forEach { it.value.invoke() }
                }
            }

            // Stored so that the next launch skips the upgrade path.
            appPreferencesStorage.setLastUsedVersion(104994116)
        }
    }

    /**
     * Only if the previous journal storage is available.
     */
    private fun checkV2Upgrade(): Boolean {
        var v2Upgrade = false
        with(appContext.getSharedPreferences("com.lordarex.zenvotia.journal_app_pref", Context.MODE_PRIVATE)
        ) {
            // The default of -2 means any stored value, even -1, counts as old storage being
            // present.
            if (getInt("lastUsedVersion",-2) > -2) {
                //If our old preferences are ready, we are up for upgrading our outdated entries.
                V2UpgradeAndCleanupWorker.enqueueWork(appContext)
                // Clearing the old preferences means this detection succeeds only once.
                this.edit().clear().apply()
                v2Upgrade = true
            }
        }

        return v2Upgrade
    }

    /**
     * Marks records with pending attachment uploads as pending upload.
     */
    private suspend fun migration325() {
        withContext(Dispatchers.IO) {
            recordsStorage.markRecordsWithPendingUploadAttachmentsAsPendingUpload()
        }
    }

    /**
     * Clears the last guides sync time.
     */
    private suspend fun migration353() {
        withContext(Dispatchers.IO) {
            userStorage.guidesLastSyncAt = null
        }
    }

    companion object {
        const val v3_2_5 = 103250000     //Version code of the 3.2.5 migration.
        const val v3_5_3 = 103530000     //Version code of the 3.5.3 migration.
    }
}
