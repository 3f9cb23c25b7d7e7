/*
 * Syncs guides from a remote service into the local database and exposes them to the UI.
 * loadApiGuides picks a request language and asks for changes since the last sync timestamp.
 * processGetGuidesResponse then merges the reply inside one database transaction: it stores the
 * featured order, inserts new guides, updates known ones while keeping their local fields, deletes
 * removed ids, queues image preloading and saves the new sync timestamp. loadGuidesForTimeline
 * reads guides back in that featured order, and observeGuides streams either all guides or only
 * published ones depending on the admin flag.
 */
package com.lordarex.zenvotia3.managers.guides

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.room.withTransaction
import com.lordarex.zenvotia3.database.AppDatabase
import com.lordarex.zenvotia3.managers.AppErrorResult
import com.lordarex.zenvotia3.managers.BaseManager
import com.lordarex.zenvotia3.managers.BaseResult
import com.lordarex.zenvotia3.managers.SuccessResult
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.model.Guide
import com.lordarex.zenvotia3.network.NetworkClient
import com.lordarex.zenvotia3.network.isOkWithBody
import com.lordarex.zenvotia3.service.guides.GuidesService
import com.lordarex.zenvotia3.service.guides.response.ApiGetGuidesResponse
import com.lordarex.zenvotia3.storage.guides.GuidesStorage
import com.lordarex.zenvotia3.storage.preferences.AppPreferencesStorage
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.workers.PreloadGuidesWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.mapLatest
import retrofit2.Response
import timber.log.Timber
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GuidesManager @Inject constructor(
    private val database: AppDatabase,
    private val guidesStorage: GuidesStorage,
    private val guidesService: GuidesService,
    @LanguageContext private val langContext: Context,
    private val userStorage: UserStorage,
    private val preferencesStorage: AppPreferencesStorage,
    private val analyticsManager: AnalyticsManager,
    networkClient: NetworkClient
) : BaseManager() {

    /**
     * Read once at construction and sent as the auth header on every guides request.
     */
    private val clientAuthHeader: String = networkClient.clientAuth

    fun observeGuides(): LiveData<List<Guide>> {
        // The admin flag is checked only when this is called, so a LiveData already returned keeps
        // its original source.
        val flow = if (userStorage.isAdminUser)
            guidesStorage.observeAllGuides()
        else
            guidesStorage.observePublishedGuides()
        // mapLatest passes each list through unchanged, and asLiveData delivers it on the main
        // dispatcher.
        return flow.asFlow().mapLatest { it }.asLiveData(Dispatchers.Main)
    }

    suspend fun loadGuidesForTimeline(): List<Guide> {
        val appGuides = guidesStorage.getGuidesForTimeline()
        val order = preferencesStorage.getFeaturedGuidesOrder()
        // Output follows the stored featured order, not storage order. Ids with no matching
        // timeline guide are dropped. For example, order [b, x, a] with guides a and b gives [b,
        // a].
        return order.mapNotNull { itemId ->
            appGuides.firstOrNull { it.remoteId == itemId }
        }
    }

    suspend fun loadApiGuides(): BaseResult = withContext(Dispatchers.IO) {
        try {
            val locale = Locale.getDefault().language
            val guidesLocale = listOf("en", "de", "fr", "es")
            // Only the four listed languages are requested; any other device language, such as
            // "it", falls back to "en".
            val lang = if (guidesLocale.contains(locale)) locale else "en"
            val validLangList = guidesStorage.getLanguages()
            val isValidLang = validLangList.contains(lang)
            // If the chosen language is not among the stored languages, the sync timestamp is
            // cleared, so the request is sent with null and fetches everything.
            if (!isValidLang) {
                userStorage.guidesLastSyncAt = null
            }
            val response = guidesService.getGuides(
                clientAuthHeader,
                lang,
                userStorage.guidesLastSyncAt
            )
            processGetGuidesResponse(response, lang)
        } catch (t: Throwable) {
            // Any throwable here, including one raised while merging the response, is logged only
            // if a Timber tree is planted and then turned into a processError result.
            if (Timber.treeCount > 0) {
                Timber.e(t, "SYNC: GET /guides: Failed with network error")
            }
            processError(t)
        }
    }

    private suspend fun processGetGuidesResponse(
        response: Response<ApiGetGuidesResponse>,
        lang: String
    ): BaseResult {
        // On a non-OK status or a missing body, nothing is written and the HTTP code is returned.
        if (!response.isOkWithBody) {
            return AppErrorResult(code = response.code())
        }

        return database.withTransaction {
            val apiFeaturedGuidesIds = response.body()?.featuredGuidesIds ?: emptyList()
            preferencesStorage.setFeaturedGuidesOrder(apiFeaturedGuidesIds)

            // The non-null assertion relies on the isOkWithBody check above.
            val apiResponse = response.body()!!

            val apiGuides: List<Guide> = apiResponse.toDbGuides(lang)
            val apiDeletedGuidesIds: List<String> = apiResponse.deletedGuidesIds

            val dbGuides = guidesStorage.getAllGuides()
            // With an empty table, every API guide is inserted and deletedGuidesIds is ignored.
            if (dbGuides.isNotEmpty()) {
                // Update DB from API
                val dbGuidesIds: MutableList<String> = dbGuides.mapNotNull { it.remoteId }.toMutableList()

                // Split by remoteId: if the DB holds r1 and the API sends r1 and r2, r1 is updated
                // and r2 is inserted.
                val guidesToUpdate = apiGuides.filter { dbGuidesIds.contains(it.remoteId) }
                val guidesToInsert = apiGuides - guidesToUpdate.toSet()

                guidesStorage.insertAll(guidesToInsert)

                guidesToUpdate.forEach { guide ->
                    val dbGuide = dbGuides.first { it.remoteId == guide.remoteId }
                    // Copies local-only fields from the stored row so the update keeps the same
                    // uuid, seen state and local timestamps.
                    guide.apply {
                        uuid = dbGuide.uuid
                        isSeen = dbGuide.isSeen
                        localUpdatedAt = dbGuide.localUpdatedAt
                        localInsertedAt = dbGuide.localInsertedAt
                    }
                }
                guidesStorage.updateAll(guidesToUpdate)

                guidesStorage.delete(apiDeletedGuidesIds)

                // Preload images for inserted and updated guides (featured + non-featured)
                preloadGuideImages(guidesToInsert + guidesToUpdate)
            } else {
                // Insert DB from API
                guidesStorage.insertAll(apiGuides)

                // Preload images for newly inserted guides
                preloadGuideImages(apiGuides)
            }

            // Saved only after the merge completes, so the next call asks only for changes since
            // this point.
            userStorage.guidesLastSyncAt = apiResponse.currentTimestamp

            SuccessResult()
        }
    }

    /**
     * Preload images for featured guides (max 10) and non-featured guides (max 5) in background.
     * For non-admin users, only published guides are preloaded.
     */
    private fun preloadGuideImages(guides: List<Guide>) {
        val isAdmin = userStorage.isAdminUser

        // Separate featured and non-featured guides
        // For non-admins, filter to only published guides
        val featuredGuides = guides.filter { it.isFeatured && (isAdmin || it.isPublished) }.take(10)
        // Caps follow list order: with 12 published featured guides, only the first 10 are queued;
        // non-admins skip unpublished ones in both groups.
        val nonFeaturedGuides = guides.filter { !it.isFeatured && (isAdmin || it.isPublished) }.take(5)

        // Combine and get UUIDs
        val guideUuids = (featuredGuides + nonFeaturedGuides).map { it.uuid }

        // Enqueue preload worker
        PreloadGuidesWorker.enqueue(langContext.applicationContext, guideUuids)
    }

    /**
     * Mark a guide as seen and track completion analytics.
     */
    suspend fun updateSeenProp(guideId: UUID) {
        withContext(Dispatchers.IO) {
            val guide = guidesStorage.getGuide(guideId)
            // Analytics is logged only when the guide exists and has a title, but the seen flag is
            // set either way.
            guide?.title?.let { guideTitle ->
                analyticsManager.logGuideComplete(guideTitle)
            }
            guidesStorage.updateSeenProp(guideId, true)
        }
    }
}
