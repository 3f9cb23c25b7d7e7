/*
 * Persists app-level settings and counters through an Esperandro-generated AppPref object, built
 * once from the injected context and preference class. Most values pass straight through as Int or
 * String. The two dates are stored as formatted text and rebuilt as date4j DateTime. The
 * featured-guides list is stored as a Gson JSON string array. Some suspend accessors switch to
 * Dispatchers.IO, while others run on the caller's dispatcher.
 */
package com.lordarex.zenvotia3.storage.preferences

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lordarex.zenvotia3.misc.annotations.BaseContext
import com.lordarex.zenvotia3.preferences.app.AppPref

import de.devland.esperandro.Esperandro
import de.devland.esperandro.SharedPreferenceActions

import hirondelle.date4j.DateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.reflect.KClass

@Singleton
class AppPrefStorage @Inject constructor(
    @BaseContext context: Context,
    clazz: KClass<out AppPref>
) : AppPreferencesStorage {

    /**
     * Every accessor below reads and writes through this one object, so they all share its backing
     * store.
     */
    val pref: AppPref = Esperandro.getPreferences(clazz.java, context)
    override suspend fun getNextWeeklyChallengeDate(): DateTime? {
        val nextChallengeDate = pref.nextWeeklyChallengeDate()
        // Null or blank text means no date was saved, so null is returned instead of building a
        // DateTime.
        return if (nextChallengeDate.isNullOrBlank()) {
            null
        } else {
            DateTime(nextChallengeDate)
        }
    }

    override suspend fun setNextWeeklyChallengeDate(v: DateTime) {
        pref.nextWeeklyChallengeDate(v.format("YYYY-MM-DD|T|hh:mm:ss.fff"))
    }

    /**
     * The IO-dispatched pairs move preference access off the calling thread. The lastUsedVersion
     * pair is not suspending, and the remaining suspend pairs call pref directly on the caller's
     * dispatcher.
     */
    override suspend fun getChallengesCount(): Int =
        withContext(Dispatchers.IO) { pref.challengesCount() }
    override suspend fun setChallengesCount(v: Int) =
        withContext(Dispatchers.IO) { pref.challengesCount(v) }

    override fun getLastUsedVersion(): Int =
        pref.lastUsedVersion()
    override fun setLastUsedVersion(v: Int) {
        pref.lastUsedVersion(v)
    }

    override suspend fun getQuotesCount(): Int =
        withContext(Dispatchers.IO) { pref.quotesCount() }
    override suspend fun setQuotesCount(v: Int) =
        withContext(Dispatchers.IO) { pref.quotesCount(v) }

    /**
     * The cast throws ClassCastException if the object from Esperandro does not implement
     * SharedPreferenceActions, and clear depends on the same cast.
     */
    override val sharedPreferences: SharedPreferences get() = (pref as SharedPreferenceActions).get()

    override suspend fun clear() = (pref as SharedPreferenceActions).clearPreferences()

    override suspend fun getGratitudeSnippetsCount(): Int =
        withContext(Dispatchers.IO) { pref.gratitudeSnippetsCount() }
    override suspend fun setGratitudeSnippetsCount(gratitudeSnippets: Int) =
        withContext(Dispatchers.IO) { pref.gratitudeSnippetsCount(gratitudeSnippets) }

    override suspend fun setInspirationRemindersCount(v: Int) {
        pref.inspirationRemindersCount(v)
    }

    override suspend fun getInspirationRemindersCount(): Int =
        pref.inspirationRemindersCount()

    override suspend fun getGratitudeSnippetGeneratedDay(): Int =
        pref.gratitudeSnippetGeneratedDay()
    override suspend fun setGratitudeSnippedGeneratedDay(v: Int) =
        pref.gratitudeSnippetGeneratedDay(v)

    override suspend fun getGratitudeSnippetsCurrentIndex(): Int =pref.gratitudeSnippetsCurrentIndex()

    override suspend fun setGratitudeSnippetsCurrentIndex(v: Int) = pref.gratitudeSnippetsCurrentIndex(v)

    override suspend fun getGratitudeSnippetsPausedUntil(): DateTime? {
        val pausedUntil = pref.gratitudeSnippetsPausedUntil()
        return if (pausedUntil.isNullOrBlank()) {
            null
        } else {
            // Unlike getNextWeeklyChallengeDate, anything DateTime throws here is caught and
            // turned into null.
            runCatching {
                DateTime(pausedUntil)
            }.getOrNull()
        }
    }

    override suspend fun setGratitudeSnippetsPausedUntil(v: DateTime?) {
        // A null argument is passed through unformatted.
        pref.gratitudeSnippetsPausedUntil(v?.format("YYYY-MM-DD|T|hh:mm:ss.fff"))
    }

    override suspend fun getFeaturedGuidesOrder(): List<String> {
        val order = pref.featuredGuidesOrder()
        // Any failure yields an empty list. For example, a stored null makes fromJson return null,
        // toList then throws, and the result is listOf().
        return runCatching {
            val type = object : TypeToken<Array<String>>() { }.type
            val result = Gson().fromJson<Array<String>>(order, type)
            result.toList()
        }.getOrDefault(listOf())
    }

    override suspend fun setFeaturedGuidesOrder(v: List<String>) {
        // The list is converted to an array so that listOf("a","b") is stored as ["a","b"], the
        // Array<String> form read back above.
        val json = Gson().toJson(v.toTypedArray())
        pref.featuredGuidesOrder(json)
    }

    override fun getDailyInspirationState(): String =
        pref.getDailyInspirationState()
    override fun setDailyInspirationState(state: String) {
        pref.setDailyInspirationState(state)
    }


    override suspend fun getDailyQuoteCounter(): Int =
        pref.closeQuoteCounter()

    /**
     * The value is stored under closeQuoteCounter, the same preference getDailyQuoteCounter reads.
     */
    override suspend fun setDailyQuoteCounter(isPause: Int) {
        pref.closeQuoteCounter(isPause)
    }


}
