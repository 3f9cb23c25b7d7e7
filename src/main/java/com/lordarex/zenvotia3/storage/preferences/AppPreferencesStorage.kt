/*
 * Declares the storage contract for app-level preferences on top of BasePrefStorage, with a getter
 * and setter for each stored value; AppPrefStorage implements it. Most pairs are suspend, so
 * implementations may do disk work off the caller's thread. The lastUsedVersion and daily
 * inspiration state pairs are plain functions that can be called outside a coroutine.
 */
package com.lordarex.zenvotia3.storage.preferences

import com.lordarex.zenvotia3.storage.BasePrefStorage

import hirondelle.date4j.DateTime

interface AppPreferencesStorage : BasePrefStorage {
    suspend fun getNextWeeklyChallengeDate(): DateTime?
    suspend fun setNextWeeklyChallengeDate(v: DateTime)

    suspend fun getChallengesCount(): Int
    suspend fun setChallengesCount(v: Int)

    fun getLastUsedVersion(): Int
    fun setLastUsedVersion(v: Int)

    suspend fun getQuotesCount(): Int
    suspend fun setQuotesCount(v: Int)

    suspend fun getGratitudeSnippetsCount(): Int
    suspend fun setGratitudeSnippetsCount(gratitudeSnippets: Int)

    suspend fun setInspirationRemindersCount(v: Int)
    suspend fun getInspirationRemindersCount(): Int

    suspend fun getGratitudeSnippetGeneratedDay(): Int
    suspend fun setGratitudeSnippedGeneratedDay(v: Int)

    suspend fun getGratitudeSnippetsCurrentIndex(): Int
    suspend fun setGratitudeSnippetsCurrentIndex(v: Int)

    /**
     * A null result means no pause date is stored or, in AppPrefStorage, that building a DateTime
     * from the stored text threw.
     */
    suspend fun getGratitudeSnippetsPausedUntil(): DateTime?
    suspend fun setGratitudeSnippetsPausedUntil(v: DateTime?)

    suspend fun getFeaturedGuidesOrder(): List<String>
    suspend fun setFeaturedGuidesOrder(v: List<String>)

    fun getDailyInspirationState(): String
    fun setDailyInspirationState(state: String)

    suspend fun getDailyQuoteCounter(): Int
    suspend fun setDailyQuoteCounter(isPause: Int)
}
