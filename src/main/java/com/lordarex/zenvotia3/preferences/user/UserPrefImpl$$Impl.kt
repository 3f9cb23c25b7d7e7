/*
 * Keeps a user's settings in one private Android SharedPreferences file and exposes each setting
 * as a getter/setter pair under a literal key name. Each getter returns a fixed default when its
 * key is absent, and each setter writes through an editor with apply. The bulk methods reuse these
 * pairs. initDefaults writes every current or default value back to the file, clearPreferences and
 * clearAll delete keys, and getValue and setValue route a string resource's text to the matching
 * pair. A key literal must be spelled the same in its accessor pair, the removal list, the
 * defaults list and both dispatch tables.
 */
package com.lordarex.zenvotia3.preferences.user

import android.content.Context

import de.devland.esperandro.SharedPreferenceActions

// Esperandro looks this class up by the name "UserPrefImpl$$Impl".
class `UserPrefImpl$$Impl`(context: Context) : UserPrefImpl, SharedPreferenceActions {
/**
 * This field is set once in init and never reassigned, so every accessor, listener registration
 * and bulk operation works on the same preferences instance.
 */
private val preferences: android.content.SharedPreferences
    /**
     * Hands out the underlying SharedPreferences for operations not wrapped here. Writes made
     * through it share keys with the accessors below, so they must use the same value type for
     * each key.
     */
    override fun get() = preferences

    init {
        // The file name matches the name given in the @SharedPreferences annotation on
        // UserPrefImpl. MODE_PRIVATE limits access to the calling app. Android returns one shared
        // instance per file name within a process, so several objects of this class see each
        // other's writes.
        preferences = context.getSharedPreferences("com.lordarex.zenvotia.user", Context.MODE_PRIVATE)
    }

    /**
     * Returns the empty string when the key is absent. If the key holds a value of another type,
     * getString throws ClassCastException, so every writer of a key must use the type its getter
     * reads.
     */
    override fun v2Profile(): String? {
        return preferences.getString("v2Profile", "")
    }

    /**
     * apply updates the in-memory values at once, so the next getter call sees the new value. The
     * disk write happens later in the background, and a failure there is not reported to this
     * caller.
     */
    override fun v2Profile(v2Profile: String) {
        preferences.edit().putString("v2Profile",  v2Profile).apply()
    }

    override fun lastName(): String? {
        return preferences.getString("lastName", "")
    }

    /**
     * Passing null to putString is the same as removing the key. So lastName(null) followed by
     * lastName() returns the default empty string, not null. The same holds for every nullable
     * String setter in this class.
     */
    override fun lastName(lastName: String?) {
        preferences.edit().putString("lastName",  lastName).apply()
    }

    override fun userImageUrl(): String? {
        return preferences.getString("userImageUrl", "")
    }

    override fun userImageUrl(userImageUrl: String?) {
        preferences.edit().putString("userImageUrl",  userImageUrl).apply()
    }

    /**
     * Defaults to true, so an absent key reads as enabled. The key is absent when it was never
     * written or after clearPreferences or clearAll removed it.
     */
    override fun gratitudeResearchSnippetsEnabled(): Boolean {
        return preferences.getBoolean("gratitudeResearchSnippetsEnabled", true)
    }

    override fun gratitudeResearchSnippetsEnabled(gratitudeResearchSnippetsEnabled: Boolean) {
        preferences.edit().putBoolean("gratitudeResearchSnippetsEnabled",  gratitudeResearchSnippetsEnabled).apply()
    }

    override fun showComposerSuggestions(): Boolean {
        return preferences.getBoolean("showComposerSuggestions", true)
    }

    override fun showComposerSuggestions(showComposerSuggestions: Boolean) {
        preferences.edit().putBoolean("showComposerSuggestions",  showComposerSuggestions).apply()
    }

    /**
     * Has a null default, so the result is null whenever the key is absent. Callers can therefore
     * tell "never set" apart from any stored string, including an empty one, which the
     * empty-string defaults elsewhere cannot do.
     */
    override fun lookbackGeneratedAt(): String? {
        return preferences.getString("lookbackGeneratedAt", null)
    }

    override fun lookbackGeneratedAt(lookbackGeneratedAt: String?) {
        preferences.edit().putString("lookbackGeneratedAt",  lookbackGeneratedAt).apply()
    }

    /**
     * Returns "" when absent. The setter accepts only a non-null String, so this pair can replace
     * a stored timezone but cannot remove it; remove("timezone") brings back the empty default.
     */
    override fun timezone(): String? {
        return preferences.getString("timezone", "")
    }

    override fun timezone(timezone: String) {
        preferences.edit().putString("timezone",  timezone).apply()
    }

    override fun inspirationRemindersStartTime(): String? {
        return preferences.getString("inspirationRemindersStartTime", null)
    }

    override fun inspirationRemindersStartTime(inspirationRemindersStartTime: String?) {
        preferences.edit().putString("inspirationRemindersStartTime",  inspirationRemindersStartTime).apply()
    }

    override fun dailyInspirationSeenDate(): String? {
        return preferences.getString("dailyInspirationSeenDate", null)
    }

    override fun dailyInspirationSeenDate(dailyInspirationSeenDate: String?) {
        preferences.edit().putString("dailyInspirationSeenDate",  dailyInspirationSeenDate).apply()
    }

    /**
     * Defaults to false, so the flag reads as unset until true is stored, and reads false again
     * after the key is removed.
     */
    override fun welcomeDismissed(): Boolean {
        return preferences.getBoolean("welcomeDismissed", false)
    }

    override fun welcomeDismissed(welcomeDismissed: Boolean) {
        preferences.edit().putBoolean("welcomeDismissed",  welcomeDismissed).apply()
    }

    override fun saveMediaToGallery(): Boolean {
        return preferences.getBoolean("saveMediaToGallery", false)
    }

    override fun saveMediaToGallery(saveMediaToGallery: Boolean) {
        preferences.edit().putBoolean("saveMediaToGallery",  saveMediaToGallery).apply()
    }

    override fun googleConnected(): Boolean {
        return preferences.getBoolean("googleConnected", false)
    }

    override fun googleConnected(googleConnected: Boolean) {
        preferences.edit().putBoolean("googleConnected",  googleConnected).apply()
    }

    override fun userPrefsJson(): String {
        // The !! cannot fail here. With a non-null default, getString returns that default for an
        // absent key, and a null can never be stored because putString with null removes the key.
        // The default is a JSON object whose item_visibility map turns on five item kinds and
        // turns off note and user_question, with mood_enabled true. This default is only returned,
        // never written, unless initDefaults or the setter stores it.
        return preferences.getString("userPrefsJson", "{\"item_visibility\":{\"gratitude\": true, \"greatness\": true, \"affirmation\": true, \"amazingness\": true, \"improvements\": true, \"note\": false, \"user_question\": false}, \"mood_enabled\": true}")!!
    }

    override fun userPrefsJson(userPrefsJson: String) {
        preferences.edit().putString("userPrefsJson",  userPrefsJson).apply()
    }

    override fun lastSuccessSyncAt(): String? {
        return preferences.getString("lastSuccessSyncAt", null)
    }

    override fun lastSuccessSyncAt(lastSuccessSyncAt: String?) {
        preferences.edit().putString("lastSuccessSyncAt",  lastSuccessSyncAt).apply()
    }

    override fun eveningReminderEnabled(): Boolean {
        return preferences.getBoolean("eveningReminderEnabled", true)
    }

    override fun eveningReminderEnabled(eveningReminderEnabled: Boolean) {
        preferences.edit().putBoolean("eveningReminderEnabled",  eveningReminderEnabled).apply()
    }

    /**
     * Returns the stored text, or "08:00" when absent. The value is kept as plain text, and
     * nothing here checks its format.
     */
    override fun morningReminderTime(): String {
        return preferences.getString("morningReminderTime", "08:00")!!
    }

    override fun morningReminderTime(morningReminderTime: String) {
        preferences.edit().putString("morningReminderTime",  morningReminderTime).apply()
    }

    override fun createdAt(): String? {
        return preferences.getString("createdAt", "")
    }

    override fun createdAt(createdAt: String?) {
        preferences.edit().putString("createdAt",  createdAt).apply()
    }

    override fun userQuestionTitle(): String? {
        return preferences.getString("userQuestionTitle", "")
    }

    override fun userQuestionTitle(userQuestionTitle: String?) {
        preferences.edit().putString("userQuestionTitle",  userQuestionTitle).apply()
    }

    /**
     * An Int counter that defaults to 0. The setter stores the given number as it is, so a caller
     * counts up by reading, adding one and writing back, for example reading 2 and storing 3.
     */
    override fun appReviewPromptViewCount(): Int {
        return preferences.getInt("appReviewPromptViewCount", 0)
    }

    override fun appReviewPromptViewCount(appReviewPromptViewCount: Int) {
        preferences.edit().putInt("appReviewPromptViewCount",  appReviewPromptViewCount).apply()
    }

    override fun userImageBlurhash(): String? {
        return preferences.getString("userImageBlurhash", "")
    }

    override fun userImageBlurhash(userImageBlurhash: String?) {
        preferences.edit().putString("userImageBlurhash",  userImageBlurhash).apply()
    }

    /**
     * Returns "19:00" when absent. As with the morning time, a non-null default means the !! only
     * ever sees a non-null string.
     */
    override fun eveningReminderTime(): String {
        return preferences.getString("eveningReminderTime", "19:00")!!
    }

    override fun eveningReminderTime(eveningReminderTime: String) {
        preferences.edit().putString("eveningReminderTime",  eveningReminderTime).apply()
    }

    /**
     * A non-null String with an empty default, so an unset value and an explicitly stored empty
     * string read the same.
     */
    override fun inspirationReminders(): String {
        return preferences.getString("inspirationReminders", "")!!
    }

    override fun inspirationReminders(inspirationReminders: String) {
        preferences.edit().putString("inspirationReminders",  inspirationReminders).apply()
    }

    override fun timelineOnThisDayEnabled(): Boolean {
        return preferences.getBoolean("timelineOnThisDayEnabled", true)
    }

    override fun timelineOnThisDayEnabled(timelineOnThisDayEnabled: Boolean) {
        preferences.edit().putBoolean("timelineOnThisDayEnabled",  timelineOnThisDayEnabled).apply()
    }

    override fun guidesLastSyncAt(): String? {
        return preferences.getString("guidesLastSyncAt", null)
    }

    override fun guidesLastSyncAt(guidesLastSyncAt: String?) {
        preferences.edit().putString("guidesLastSyncAt",  guidesLastSyncAt).apply()
    }

    override fun subscribedNewsletter(): Boolean {
        return preferences.getBoolean("subscribedNewsletter", false)
    }

    override fun subscribedNewsletter(subscribedNewsletter: Boolean) {
        preferences.edit().putBoolean("subscribedNewsletter",  subscribedNewsletter).apply()
    }

    override fun timelineShowFeaturedGuides(): Boolean {
        return preferences.getBoolean("timelineShowFeaturedGuides", true)
    }

    override fun timelineShowFeaturedGuides(timelineShowFeaturedGuides: Boolean) {
        preferences.edit().putBoolean("timelineShowFeaturedGuides",  timelineShowFeaturedGuides).apply()
    }

    override fun updatedAt(): String? {
        return preferences.getString("updatedAt", "")
    }

    override fun updatedAt(updatedAt: String?) {
        preferences.edit().putString("updatedAt",  updatedAt).apply()
    }

    override fun analyticsEnabled(): Boolean {
        return preferences.getBoolean("analyticsEnabled", true)
    }

    override fun analyticsEnabled(analyticsEnabled: Boolean) {
        preferences.edit().putBoolean("analyticsEnabled",  analyticsEnabled).apply()
    }

    /**
     * Reads as 0 when absent, so 0 stands for "no record stored". getLong throws
     * ClassCastException if the key holds an Int, which matters for values written through get().
     */
    override fun lookbackRemoteRecordId(): Long {
        return preferences.getLong("lookbackRemoteRecordId", 0)
    }

    override fun lookbackRemoteRecordId(lookbackRemoteRecordId: Long) {
        preferences.edit().putLong("lookbackRemoteRecordId",  lookbackRemoteRecordId).apply()
    }

    /**
     * Returns "" when absent. Storing null through the setter removes the key, so the next read
     * gives "" again.
     */
    override fun unverifiedEmail(): String? {
        return preferences.getString("unverifiedEmail", "")
    }

    override fun unverifiedEmail(unverifiedEmail: String?) {
        preferences.edit().putString("unverifiedEmail",  unverifiedEmail).apply()
    }

    override fun facebookConnected(): Boolean {
        return preferences.getBoolean("facebookConnected", false)
    }

    override fun facebookConnected(facebookConnected: Boolean) {
        preferences.edit().putBoolean("facebookConnected",  facebookConnected).apply()
    }

    override fun inspirationRemindersEndTime(): String? {
        return preferences.getString("inspirationRemindersEndTime", null)
    }

    override fun inspirationRemindersEndTime(inspirationRemindersEndTime: String?) {
        preferences.edit().putString("inspirationRemindersEndTime",  inspirationRemindersEndTime).apply()
    }

    override fun isAdmin(): Boolean {
        return preferences.getBoolean("isAdmin", false)
    }

    override fun isAdmin(isAdmin: Boolean) {
        preferences.edit().putBoolean("isAdmin",  isAdmin).apply()
    }

    /**
     * Returns a non-null String with an empty-string default. An absent key reads as "", not null,
     * so callers must test for emptiness rather than null.
     */
    override fun accessToken(): String {
        return preferences.getString("accessToken", "")!!
    }

    override fun accessToken(accessToken: String) {
        preferences.edit().putString("accessToken",  accessToken).apply()
    }

    /**
     * Reads 0 when no user id has been stored, which includes the state after clearPreferences or
     * clearAll removed the key.
     */
    override fun userId(): Long {
        return preferences.getLong("userId", 0)
    }

    override fun userId(userId: Long) {
        preferences.edit().putLong("userId",  userId).apply()
    }

    override fun firstName(): String? {
        return preferences.getString("firstName", "")
    }

    override fun firstName(firstName: String?) {
        preferences.edit().putString("firstName",  firstName).apply()
    }

    override fun lastAppReviewPromptViewDate(): String? {
        return preferences.getString("lastAppReviewPromptViewDate", null)
    }

    override fun lastAppReviewPromptViewDate(lastAppReviewPromptViewDate: String?) {
        preferences.edit().putString("lastAppReviewPromptViewDate",  lastAppReviewPromptViewDate).apply()
    }

    override fun morningReminderEnabled(): Boolean {
        return preferences.getBoolean("morningReminderEnabled", true)
    }

    override fun morningReminderEnabled(morningReminderEnabled: Boolean) {
        preferences.edit().putBoolean("morningReminderEnabled",  morningReminderEnabled).apply()
    }

    override fun lookbackDismissedAt(): String? {
        return preferences.getString("lookbackDismissedAt", null)
    }

    override fun lookbackDismissedAt(lookbackDismissedAt: String?) {
        preferences.edit().putString("lookbackDismissedAt",  lookbackDismissedAt).apply()
    }

    override fun showComposerHints(): Boolean {
        return preferences.getBoolean("showComposerHints", true)
    }

    override fun showComposerHints(showComposerHints: Boolean) {
        preferences.edit().putBoolean("showComposerHints",  showComposerHints).apply()
    }

    /**
     * Stores whatever string it is given and returns "" when absent. An empty result therefore
     * means nothing has been stored, or it was removed, or an empty string was stored.
     */
    override fun passCodeHash(): String? {
        return preferences.getString("passCodeHash", "")
    }

    override fun passCodeHash(passCodeHash: String?) {
        preferences.edit().putString("passCodeHash",  passCodeHash).apply()
    }

    /**
     * Null when absent. Storing null through the setter removes the key, so a null result always
     * means the key is absent.
     */
    override fun accountImportStatus(): String? {
        return preferences.getString("accountImportStatus", null)
    }

    override fun accountImportStatus(accountImportStatus: String?) {
        preferences.edit().putString("accountImportStatus",  accountImportStatus).apply()
    }

    override fun appleConnected(): Boolean {
        return preferences.getBoolean("appleConnected", false)
    }

    override fun appleConnected(appleConnected: Boolean) {
        preferences.edit().putBoolean("appleConnected",  appleConnected).apply()
    }

    /**
     * Stored with putInt and read with getInt. setValue also casts to Int for this key, so passing
     * a Long fails that cast.
     */
    override fun v2PromoOffer(): Int {
        return preferences.getInt("v2PromoOffer", 0)
    }

    override fun v2PromoOffer(v2PromoOffer: Int) {
        preferences.edit().putInt("v2PromoOffer",  v2PromoOffer).apply()
    }

    override fun username(): String {
        return preferences.getString("username", "")!!
    }

    override fun username(username: String) {
        preferences.edit().putString("username",  username).apply()
    }

    /**
     * Reports whether the key exists in the file, not whether its value differs from the default.
     * After initDefaults, keys with non-null defaults exist even if never set on purpose, while
     * keys with null defaults still may not.
     */
    override fun contains(key: String): Boolean {
        return preferences.contains(key)
    }

    /**
     * Removes one key through apply. The next getter call for that key returns its default.
     */
    override fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    /**
     * SharedPreferences holds listeners only weakly, so the caller must keep its own reference for
     * callbacks to keep arriving. The listener fires for changes made through this class and
     * through get().
     */
    override fun registerOnChangeListener(listener: android.content.SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnChangeListener(listener: android.content.SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Empties the whole file, including keys that no accessor here declares. clearPreferences, by
     * contrast, removes only the declared keys.
     */
    override fun clearAll() {
        preferences.edit().clear().apply();
    }

    /**
     * Removes all 45 declared keys through one editor, so they go in a single apply. Keys written
     * through get() under other names survive. Afterwards every getter returns its default; for
     * example, eveningReminderTime() gives "19:00".
     */
    override fun clearPreferences() {
        val editor = preferences.edit()
        editor.remove("v2Profile")
        editor.remove("lastName")
        editor.remove("userImageUrl")
        editor.remove("gratitudeResearchSnippetsEnabled")
        editor.remove("showComposerSuggestions")
        editor.remove("lookbackGeneratedAt")
        editor.remove("timezone")
        editor.remove("inspirationRemindersStartTime")
        editor.remove("dailyInspirationSeenDate")
        editor.remove("welcomeDismissed")
        editor.remove("saveMediaToGallery")
        editor.remove("googleConnected")
        editor.remove("userPrefsJson")
        editor.remove("lastSuccessSyncAt")
        editor.remove("eveningReminderEnabled")
        editor.remove("morningReminderTime")
        editor.remove("createdAt")
        editor.remove("userQuestionTitle")
        editor.remove("appReviewPromptViewCount")
        editor.remove("userImageBlurhash")
        editor.remove("eveningReminderTime")
        editor.remove("inspirationReminders")
        editor.remove("timelineOnThisDayEnabled")
        editor.remove("guidesLastSyncAt")
        editor.remove("subscribedNewsletter")
        editor.remove("timelineShowFeaturedGuides")
        editor.remove("updatedAt")
        editor.remove("analyticsEnabled")
        editor.remove("lookbackRemoteRecordId")
        editor.remove("unverifiedEmail")
        editor.remove("facebookConnected")
        editor.remove("inspirationRemindersEndTime")
        editor.remove("isAdmin")
        editor.remove("accessToken")
        editor.remove("userId")
        editor.remove("firstName")
        editor.remove("lastAppReviewPromptViewDate")
        editor.remove("morningReminderEnabled")
        editor.remove("lookbackDismissedAt")
        editor.remove("showComposerHints")
        editor.remove("passCodeHash")
        editor.remove("accountImportStatus")
        editor.remove("appleConnected")
        editor.remove("v2PromoOffer")
        editor.remove("username")
        // None of the queued removals take effect until this call. If the editor were dropped
        // without apply, every removal would be lost.
        editor.apply()
    }

    /**
     * Writes the current value of every declared key back into the file, which stores each default
     * that was only implied by an absent key. For example, an unset morningReminderTime becomes a
     * stored "08:00". All values are read through the getters, and the editor's pending puts are
     * not visible to those reads. So each getter sees the file as it was when the method began.
     */
    override fun initDefaults() {
        val editor = preferences.edit()
        // Each put reuses the matching getter, so the value written equals what a read returns
        // now. A value that is already stored is written back unchanged.
        editor.putString("v2Profile",  v2Profile())
        editor.putString("lastName",  lastName())
        editor.putString("userImageUrl",  userImageUrl())
        editor.putBoolean("gratitudeResearchSnippetsEnabled",  gratitudeResearchSnippetsEnabled())
        editor.putBoolean("showComposerSuggestions",  showComposerSuggestions())
        // Getters with a null default return null for an absent key, and putString with null
        // removes the key. So keys such as lookbackGeneratedAt stay absent after this method.
        editor.putString("lookbackGeneratedAt",  lookbackGeneratedAt())
        editor.putString("timezone",  timezone())
        editor.putString("inspirationRemindersStartTime",  inspirationRemindersStartTime())
        editor.putString("dailyInspirationSeenDate",  dailyInspirationSeenDate())
        editor.putBoolean("welcomeDismissed",  welcomeDismissed())
        editor.putBoolean("saveMediaToGallery",  saveMediaToGallery())
        editor.putBoolean("googleConnected",  googleConnected())
        // Stores the full default JSON when the key is absent, so later reads no longer rely on
        // the literal in the getter.
        editor.putString("userPrefsJson",  userPrefsJson())
        editor.putString("lastSuccessSyncAt",  lastSuccessSyncAt())
        editor.putBoolean("eveningReminderEnabled",  eveningReminderEnabled())
        editor.putString("morningReminderTime",  morningReminderTime())
        editor.putString("createdAt",  createdAt())
        editor.putString("userQuestionTitle",  userQuestionTitle())
        editor.putInt("appReviewPromptViewCount",  appReviewPromptViewCount())
        editor.putString("userImageBlurhash",  userImageBlurhash())
        editor.putString("eveningReminderTime",  eveningReminderTime())
        editor.putString("inspirationReminders",  inspirationReminders())
        editor.putBoolean("timelineOnThisDayEnabled",  timelineOnThisDayEnabled())
        editor.putString("guidesLastSyncAt",  guidesLastSyncAt())
        editor.putBoolean("subscribedNewsletter",  subscribedNewsletter())
        editor.putBoolean("timelineShowFeaturedGuides",  timelineShowFeaturedGuides())
        editor.putString("updatedAt",  updatedAt())
        editor.putBoolean("analyticsEnabled",  analyticsEnabled())
        editor.putLong("lookbackRemoteRecordId",  lookbackRemoteRecordId())
        editor.putString("unverifiedEmail",  unverifiedEmail())
        editor.putBoolean("facebookConnected",  facebookConnected())
        editor.putString("inspirationRemindersEndTime",  inspirationRemindersEndTime())
        editor.putBoolean("isAdmin",  isAdmin())
        editor.putString("accessToken",  accessToken())
        editor.putLong("userId",  userId())
        editor.putString("firstName",  firstName())
        editor.putString("lastAppReviewPromptViewDate",  lastAppReviewPromptViewDate())
        editor.putBoolean("morningReminderEnabled",  morningReminderEnabled())
        editor.putString("lookbackDismissedAt",  lookbackDismissedAt())
        editor.putBoolean("showComposerHints",  showComposerHints())
        editor.putString("passCodeHash",  passCodeHash())
        editor.putString("accountImportStatus",  accountImportStatus())
        editor.putBoolean("appleConnected",  appleConnected())
        editor.putInt("v2PromoOffer",  v2PromoOffer())
        editor.putString("username",  username())
        // commit writes synchronously and returns a success flag, which is ignored here. Unlike
        // the apply used elsewhere, the values are on disk by the time this method returns, but it
        // blocks the calling thread.
        editor.commit()
    }

    /**
     * Looks up a key by the text of a string resource. That text must equal one of the key
     * literals exactly, otherwise UnknownKeyException is thrown. V is erased at runtime, so the
     * cast does not check the type. For example, a caller that asks for an Int under "userId"
     * receives a Long and fails only where it uses the value as an Int.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(SharedPreferenceActions.UnknownKeyException::class)
    override fun <V> getValue(context: Context, prefId: Int): V {
        // If prefId is not a valid string resource, getString throws Resources.NotFoundException
        // before any key is matched.
        val key = context.getString(prefId)
        when (key) {
            "v2Profile" -> return v2Profile() as V
            "lastName" -> return lastName() as V
            "userImageUrl" -> return userImageUrl() as V
            "gratitudeResearchSnippetsEnabled" -> return gratitudeResearchSnippetsEnabled() as V
            "showComposerSuggestions" -> return showComposerSuggestions() as V
            "lookbackGeneratedAt" -> return lookbackGeneratedAt() as V
            "timezone" -> return timezone() as V
            "inspirationRemindersStartTime" -> return inspirationRemindersStartTime() as V
            "dailyInspirationSeenDate" -> return dailyInspirationSeenDate() as V
            "welcomeDismissed" -> return welcomeDismissed() as V
            "saveMediaToGallery" -> return saveMediaToGallery() as V
            "googleConnected" -> return googleConnected() as V
            "userPrefsJson" -> return userPrefsJson() as V
            "lastSuccessSyncAt" -> return lastSuccessSyncAt() as V
            "eveningReminderEnabled" -> return eveningReminderEnabled() as V
            "morningReminderTime" -> return morningReminderTime() as V
            "createdAt" -> return createdAt() as V
            "userQuestionTitle" -> return userQuestionTitle() as V
            "appReviewPromptViewCount" -> return appReviewPromptViewCount() as V
            "userImageBlurhash" -> return userImageBlurhash() as V
            "eveningReminderTime" -> return eveningReminderTime() as V
            "inspirationReminders" -> return inspirationReminders() as V
            "timelineOnThisDayEnabled" -> return timelineOnThisDayEnabled() as V
            "guidesLastSyncAt" -> return guidesLastSyncAt() as V
            "subscribedNewsletter" -> return subscribedNewsletter() as V
            "timelineShowFeaturedGuides" -> return timelineShowFeaturedGuides() as V
            "updatedAt" -> return updatedAt() as V
            "analyticsEnabled" -> return analyticsEnabled() as V
            "lookbackRemoteRecordId" -> return lookbackRemoteRecordId() as V
            "unverifiedEmail" -> return unverifiedEmail() as V
            "facebookConnected" -> return facebookConnected() as V
            "inspirationRemindersEndTime" -> return inspirationRemindersEndTime() as V
            "isAdmin" -> return isAdmin() as V
            "accessToken" -> return accessToken() as V
            "userId" -> return userId() as V
            "firstName" -> return firstName() as V
            "lastAppReviewPromptViewDate" -> return lastAppReviewPromptViewDate() as V
            "morningReminderEnabled" -> return morningReminderEnabled() as V
            "lookbackDismissedAt" -> return lookbackDismissedAt() as V
            "showComposerHints" -> return showComposerHints() as V
            "passCodeHash" -> return passCodeHash() as V
            "accountImportStatus" -> return accountImportStatus() as V
            "appleConnected" -> return appleConnected() as V
            "v2PromoOffer" -> return v2PromoOffer() as V
            "username" -> return username() as V
        }
        // Reached only when no branch matched, since every branch returns directly. The exception
        // carries the unmatched key text.
        throw SharedPreferenceActions.UnknownKeyException(key)
    }

    /**
     * Routes keys the same way getValue does, but casts pref to the setter's parameter type before
     * writing, so a value of the wrong type throws ClassCastException before anything is stored.
     * For keys cast to a non-null String, a null pref fails the cast. For keys cast to String?,
     * null passes and removes the key.
     */
    @Throws(SharedPreferenceActions.UnknownKeyException::class)
    override fun <V> setValue(context: Context, prefId: Int, pref: V) {
        val key = context.getString(prefId)
        when (key) {
            "v2Profile" -> v2Profile(pref as String)
            "lastName" -> lastName(pref as String)
            "userImageUrl" -> userImageUrl(pref as String)
            "gratitudeResearchSnippetsEnabled" -> gratitudeResearchSnippetsEnabled(pref as Boolean)
            "showComposerSuggestions" -> showComposerSuggestions(pref as Boolean)
            "lookbackGeneratedAt" -> lookbackGeneratedAt(pref as String?)
            "timezone" -> timezone(pref as String)
            "inspirationRemindersStartTime" -> inspirationRemindersStartTime(pref as String?)
            "dailyInspirationSeenDate" -> dailyInspirationSeenDate(pref as String?)
            "welcomeDismissed" -> welcomeDismissed(pref as Boolean)
            "saveMediaToGallery" -> saveMediaToGallery(pref as Boolean)
            "googleConnected" -> googleConnected(pref as Boolean)
            "userPrefsJson" -> userPrefsJson(pref as String)
            "lastSuccessSyncAt" -> lastSuccessSyncAt(pref as String?)
            "eveningReminderEnabled" -> eveningReminderEnabled(pref as Boolean)
            "morningReminderTime" -> morningReminderTime(pref as String)
            "createdAt" -> createdAt(pref as String)
            "userQuestionTitle" -> userQuestionTitle(pref as String)
            "appReviewPromptViewCount" -> appReviewPromptViewCount(pref as Int)
            "userImageBlurhash" -> userImageBlurhash(pref as String)
            "eveningReminderTime" -> eveningReminderTime(pref as String)
            "inspirationReminders" -> inspirationReminders(pref as String)
            "timelineOnThisDayEnabled" -> timelineOnThisDayEnabled(pref as Boolean)
            "guidesLastSyncAt" -> guidesLastSyncAt(pref as String?)
            "subscribedNewsletter" -> subscribedNewsletter(pref as Boolean)
            "timelineShowFeaturedGuides" -> timelineShowFeaturedGuides(pref as Boolean)
            "updatedAt" -> updatedAt(pref as String)
            "analyticsEnabled" -> analyticsEnabled(pref as Boolean)
            "lookbackRemoteRecordId" -> lookbackRemoteRecordId(pref as Long)
            "unverifiedEmail" -> unverifiedEmail(pref as String)
            "facebookConnected" -> facebookConnected(pref as Boolean)
            "inspirationRemindersEndTime" -> inspirationRemindersEndTime(pref as String?)
            "isAdmin" -> isAdmin(pref as Boolean)
            "accessToken" -> accessToken(pref as String)
            "userId" -> userId(pref as Long)
            "firstName" -> firstName(pref as String)
            "lastAppReviewPromptViewDate" -> lastAppReviewPromptViewDate(pref as String?)
            "morningReminderEnabled" -> morningReminderEnabled(pref as Boolean)
            "lookbackDismissedAt" -> lookbackDismissedAt(pref as String?)
            "showComposerHints" -> showComposerHints(pref as Boolean)
            "passCodeHash" -> passCodeHash(pref as String)
            "accountImportStatus" -> accountImportStatus(pref as String?)
            "appleConnected" -> appleConnected(pref as Boolean)
            "v2PromoOffer" -> v2PromoOffer(pref as Int)
            "username" -> username(pref as String)
            else -> throw SharedPreferenceActions.UnknownKeyException(key)
        }
    }
}
