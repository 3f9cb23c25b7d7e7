/*
 * Implements AppPref over one private SharedPreferences file, with a getter and a setter for each
 * key. Every setter opens its own editor and calls apply, so a write is visible in memory at once
 * and reaches disk asynchronously; only initDefaults blocks, by using commit. The getters repeat
 * the defaults that the interface declares. getValue and setValue route a string resource's text
 * to these same methods, so a new key has to be added to the accessors, clearPreferences,
 * initDefaults and both when blocks together.
 */
package com.lordarex.zenvotia3.preferences.app

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import de.devland.esperandro.SharedPreferenceActions

@SuppressLint("ApplySharedPref")
class `AppPref$$Impl`(context: Context)
    : AppPref, SharedPreferenceActions {

    /**
     * The file name must match the name in the AppPref annotation so that both sides read the same
     * stored values.
     */
    private val preferences: android.content.SharedPreferences = context.getSharedPreferences("com.lordarex.zenvotia", android.content.Context.MODE_PRIVATE)

    override fun lastUsedVersion(): Int = preferences.getInt("lastUsedVersion", 0)

    override fun lastUsedVersion(lastUsedVersion: Int) {
        preferences.edit().putInt("lastUsedVersion", lastUsedVersion).apply()
    }

    override fun gratitudeSnippetsPausedUntil(): String? {
        return preferences.getString("gratitudeSnippetsPausedUntil", null)
    }

    /**
     * Passing null removes the key, because SharedPreferences treats a null string as a removal,
     * so the next read gives the null default again.
     */
    override fun gratitudeSnippetsPausedUntil(gratitudeSnippetsPausedUntil: String?) {
        preferences.edit().putString("gratitudeSnippetsPausedUntil", gratitudeSnippetsPausedUntil).apply()
    }

    override fun getDailyInspirationState(): String {
        // The !! always holds here, because getString is given a non-null default, which it
        // returns until a state is written.
        return preferences.getString("dailyInspirationState", "active")!!
    }

    override fun setDailyInspirationState(dailyInspirationState: String) {
        preferences.edit().putString("dailyInspirationState", dailyInspirationState).apply()
    }

    override fun closeQuoteCounter(): Int {
        return preferences.getInt("closeQuoteCounter", 0)
    }

    override fun closeQuoteCounter(closeQuoteCounter: Int) {
        preferences.edit().putInt("closeQuoteCounter", closeQuoteCounter).apply()
    }

    override fun gratitudeSnippetGeneratedDay(): Int {
        return preferences.getInt("gratitudeSnippetGeneratedDay", 0)
    }

    override fun gratitudeSnippetGeneratedDay(gratitudeSnippetGeneratedDay: Int) {
        preferences.edit().putInt("gratitudeSnippetGeneratedDay", gratitudeSnippetGeneratedDay).apply()
    }

    override fun featuredGuidesOrder(): String = preferences.getString("featuredGuidesOrder", "[]")!!

    override fun featuredGuidesOrder(order: String) {
        preferences.edit().putString("featuredGuidesOrder", order).apply()
    }

    override fun gratitudeSnippetsCount(): Int {
        return preferences.getInt("gratitudeSnippetsCount", 0)
    }

    override fun gratitudeSnippetsCount(gratitudeSnippetsCount: Int) {
        preferences.edit().putInt("gratitudeSnippetsCount", gratitudeSnippetsCount).apply()
    }

    override fun challengesCount(): Int {
        return preferences.getInt("challengesCount", 0)
    }

    override fun challengesCount(challengesCount: Int) {
        preferences.edit().putInt("challengesCount", challengesCount).apply()
    }

    override fun quotesCount(): Int {
        return preferences.getInt("quotesCount", 0)
    }

    override fun quotesCount(quotesCount: Int) {
        preferences.edit().putInt("quotesCount", quotesCount).apply()
    }

    override fun inspirationRemindersCount(): Int {
        return preferences.getInt("inspirationRemindersCount", 0)
    }

    override fun inspirationRemindersCount(inspirationRemindersCount: Int) {
        preferences.edit().putInt("inspirationRemindersCount", inspirationRemindersCount).apply()
    }

    override fun nextWeeklyChallengeDate(): String {
        // A missing key reads as an empty string rather than null, so callers cannot tell an unset
        // date from one stored as empty.
        return preferences.getString("nextWeeklyChallengeDate", "")!!
    }

    override fun nextWeeklyChallengeDate(nextWeeklyChallengeDate: String) {
        preferences.edit().putString("nextWeeklyChallengeDate", nextWeeklyChallengeDate).apply()
    }

    override fun gratitudeSnippetsCurrentIndex(): Int {
        // With a default of -1, a caller can tell that no index is stored apart from a stored 0.
        return preferences.getInt("gratitudeSnippetsCurrentIndex", -1)
    }

    override fun gratitudeSnippetsCurrentIndex(gratitudeSnippetsCurrentIndex: Int) {
        preferences.edit().putInt("gratitudeSnippetsCurrentIndex", gratitudeSnippetsCurrentIndex).apply()
    }

    /**
     * contains and remove take raw key strings and do not check them against the twelve keys
     * declared here.
     */
    override fun contains(key: String): Boolean {
        return preferences.contains(key)
    }

    override fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    /**
     * SharedPreferences keeps only a weak reference to a listener, so the caller must hold a
     * strong reference for callbacks to keep arriving.
     */
    override fun registerOnChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Writes made through the returned object bypass these accessors and their typed defaults.
     */
    override fun get(): SharedPreferences = preferences

    /**
     * Wipes every key in the file, including any not declared here. clearPreferences, by contrast,
     * removes only the twelve AppPref keys.
     */
    override fun clearAll() {
        preferences.edit().clear().apply()
    }

    override fun clearPreferences() {
        preferences.edit().apply {
            remove("lastUsedVersion")
            remove("gratitudeSnippetsPausedUntil")
            remove("dailyInspirationState")
            remove("closeQuoteCounter")
            remove("gratitudeSnippetGeneratedDay")
            remove("featuredGuidesOrder")
            remove("gratitudeSnippetsCount")
            remove("challengesCount")
            remove("quotesCount")
            remove("inspirationRemindersCount")
            remove("nextWeeklyChallengeDate")
            remove("gratitudeSnippetsCurrentIndex")
            // A single apply commits all twelve removals as one batch.
            apply()
        }
    }

    /**
     * Reads each value, stored or default, and writes it back, so that afterwards the keys
     * physically exist and contains returns true for them. For example, on a fresh install
     * gratitudeSnippetsCurrentIndex is absent, reads as -1, and -1 is then stored. commit blocks
     * until the write finishes.
     */
    override fun initDefaults() {
        preferences.edit().apply {
            putInt("lastUsedVersion", lastUsedVersion())
            // When no pause is set, this puts null, which acts as a removal, so this key stays
            // absent even after initDefaults.
            putString("gratitudeSnippetsPausedUntil", gratitudeSnippetsPausedUntil())
            putString("dailyInspirationState", getDailyInspirationState())
            putInt("closeQuoteCounter", closeQuoteCounter())
            putInt("gratitudeSnippetGeneratedDay", gratitudeSnippetGeneratedDay())
            putString("featuredGuidesOrder", featuredGuidesOrder())
            putInt("gratitudeSnippetsCount", gratitudeSnippetsCount())
            putInt("challengesCount", challengesCount())
            putInt("quotesCount", quotesCount())
            putInt("inspirationRemindersCount", inspirationRemindersCount())
            putString("nextWeeklyChallengeDate", nextWeeklyChallengeDate())
            putInt("gratitudeSnippetsCurrentIndex", gratitudeSnippetsCurrentIndex())
            commit()
        }
    }

    /**
     * Resolves prefId to its string text and matches that text against the key names. V is not
     * checked, so the caller must choose the key's own type or a ClassCastException appears where
     * the result is used. An unknown name throws UnknownKeyException.
     */
    override fun <V : Any?> getValue(context: android.content.Context, prefId: Int): V {
        val prefName = context.getString(prefId)
        when(prefName) {
            "lastUsedVersion" -> return lastUsedVersion() as V
            "gratitudeSnippetsPausedUntil" -> return gratitudeSnippetsPausedUntil() as V
            "dailyInspirationState" -> return getDailyInspirationState() as V
            "closeQuoteCounter" -> return closeQuoteCounter() as V
            "gratitudeSnippetGeneratedDay" -> return gratitudeSnippetGeneratedDay() as V
            "featuredGuidesOrder" -> return featuredGuidesOrder() as V
            "gratitudeSnippetsCount" -> return gratitudeSnippetsCount() as V
            "challengesCount" -> return challengesCount() as V
            "quotesCount" -> return quotesCount() as V
            "inspirationRemindersCount" -> return inspirationRemindersCount() as V
            "nextWeeklyChallengeDate" -> return nextWeeklyChallengeDate() as V
            "gratitudeSnippetsCurrentIndex" -> return gratitudeSnippetsCurrentIndex() as V
            else -> throw SharedPreferenceActions.UnknownKeyException(prefName)
        }
    }

    /**
     * pref is cast to the key's type before the setter runs, so a wrong type throws before
     * anything is written. A null pref also throws for every key except
     * gratitudeSnippetsPausedUntil, the only one cast to a nullable type.
     */
    override fun <V : Any?> setValue(context: android.content.Context, prefId: Int, pref: V) {
        val prefName = context.getString(prefId)
        when(prefName) {
            "lastUsedVersion" -> lastUsedVersion(pref as Int)
            "gratitudeSnippetsPausedUntil" -> gratitudeSnippetsPausedUntil(pref as String?)
            "dailyInspirationState" -> setDailyInspirationState(pref as String)
            "closeQuoteCounter" -> closeQuoteCounter(pref as Int)
            "gratitudeSnippetGeneratedDay" -> gratitudeSnippetGeneratedDay(pref as Int)
            "featuredGuidesOrder" -> featuredGuidesOrder(pref as String)
            "gratitudeSnippetsCount" -> gratitudeSnippetsCount(pref as Int)
            "challengesCount" -> challengesCount(pref as Int)
            "quotesCount" -> quotesCount(pref as Int)
            "inspirationRemindersCount" -> inspirationRemindersCount(pref as Int)
            "nextWeeklyChallengeDate" -> nextWeeklyChallengeDate(pref as String)
            "gratitudeSnippetsCurrentIndex" -> gratitudeSnippetsCurrentIndex(pref as Int)
            else -> throw SharedPreferenceActions.UnknownKeyException(prefName)
        }

    }

}
