/*
 * Declares the user's stored settings and profile fields as an Esperandro preferences interface.
 * Each value is a getter annotated with @Get and a same-named setter annotated with @Put, and both
 * point at one string key. Callers read and write through an implementation of this interface
 * instead of handling keys, so the key string, not the method name, decides where a value lives.
 * Getters marked @Default return that value while their key is absent, and nullable ones with a
 * null default report absence as null. Times, dates and JSON are all held as plain strings, so
 * their format is only a convention between whoever writes and reads them.
 */
package com.lordarex.zenvotia3.preferences.user

import de.devland.esperandro.annotations.Default
import de.devland.esperandro.annotations.Get
import de.devland.esperandro.annotations.Put

interface UserPref {

    /**
     * Values are stored under the key strings written here. Changing a key string loses any value
     * already saved under the old key, while renaming only the method keeps it.
     */
    @Default(ofBoolean = false)
    @Get("isAdmin")
    fun isAdmin(): Boolean

    @Put("isAdmin")
    fun isAdmin(v: Boolean)

    @Default(ofBoolean = false)
    @Get("subscribedNewsletter")
    fun subscribedNewsletter(): Boolean

    @Put("subscribedNewsletter")
    fun subscribedNewsletter(v: Boolean)

    @Default(ofBoolean = false)
    @Get("saveMediaToGallery")
    fun saveMediaToGallery(): Boolean

    @Put("saveMediaToGallery")
    fun saveMediaToGallery(v: Boolean)

    @Default(ofBoolean = true)
    @Get("analyticsEnabled")
    fun analyticsEnabled(): Boolean

    @Put("analyticsEnabled")
    fun analyticsEnabled(v: Boolean)

    @Default(ofBoolean = true)
    @Get("morningReminderEnabled")
    fun morningReminderEnabled(): Boolean

    @Put("morningReminderEnabled")
    fun morningReminderEnabled(v: Boolean)

    /**
     * The reminder time is kept as text such as "08:00". Nothing here checks the format, so
     * whatever string is put is returned unchanged.
     */
    @Default(ofString = "08:00")
    @Get("morningReminderTime")
    fun morningReminderTime(): String

    @Put("morningReminderTime")
    fun morningReminderTime(v: String)

    @Default(ofBoolean = true)
    @Get("eveningReminderEnabled")
    fun eveningReminderEnabled(): Boolean

    @Put("eveningReminderEnabled")
    fun eveningReminderEnabled(v: Boolean)

    /**
     * The default of "19:00" follows the same unchecked text rule as the morning time.
     */
    @Default(ofString = "19:00")
    @Get("eveningReminderTime")
    fun eveningReminderTime(): String

    @Put("eveningReminderTime")
    fun eveningReminderTime(v: String)

    @Default(ofBoolean = true)
    @Get("gratitudeResearchSnippetsEnabled")
    fun gratitudeResearchSnippetsEnabled(): Boolean

    @Put("gratitudeResearchSnippetsEnabled")
    fun gratitudeResearchSnippetsEnabled(v: Boolean)

    @Default(ofBoolean = true)
    @Get("timelineShowFeaturedGuides")
    fun timelineShowFeaturedGuides(): Boolean

    @Put("timelineShowFeaturedGuides")
    fun timelineShowFeaturedGuides(v: Boolean)

    @Default(ofBoolean = true)
    @Get("timelineOnThisDayEnabled")
    fun timelineOnThisDayEnabled(): Boolean

    @Put("timelineOnThisDayEnabled")
    fun timelineOnThisDayEnabled(v: Boolean)

    /**
     * An unset value reads as an empty string, so a missing value and a stored empty string cannot
     * be told apart.
     */
    @Default(ofString = "")
    @Get("inspirationReminders")
    fun inspirationReminders(): String

    @Put("inspirationReminders")
    fun inspirationReminders(v: String)


    /**
     * With a null default, no stored start or end time reads as null rather than as a placeholder
     * string.
     */
    @Default(ofStatement = "null")
    @Get("inspirationRemindersStartTime")
    fun inspirationRemindersStartTime(): String?

    @Put("inspirationRemindersStartTime")
    fun inspirationRemindersStartTime(v: String?)

    @Default(ofStatement = "null")
    @Get("inspirationRemindersEndTime")
    fun inspirationRemindersEndTime(): String?

    @Put("inspirationRemindersEndTime")
    fun inspirationRemindersEndTime(v: String?)

    @Default(ofStatement = "null")
    @Get("accountImportStatus")
    fun accountImportStatus(): String?

    @Put("accountImportStatus")
    fun accountImportStatus(v: String?)

    @Default(ofStatement = "null")
    @Get("lastSuccessSyncAt")
    fun lastSuccessSyncAt(): String?

    @Put("lastSuccessSyncAt")
    fun lastSuccessSyncAt(v: String?)

    @Default(ofBoolean = false)
    @Get("welcomeDismissed")
    fun welcomeDismissed(): Boolean

    @Put("welcomeDismissed")
    fun welcomeDismissed(v: Boolean)

    @Default(ofStatement = "null")
    @Get("lookbackDismissedAt")
    fun lookbackDismissedAt(): String?

    @Put("lookbackDismissedAt")
    fun lookbackDismissedAt(v: String?)

    @Default(ofStatement = "null")
    @Get("lookbackGeneratedAt")
    fun lookbackGeneratedAt(): String?

    @Put("lookbackGeneratedAt")
    fun lookbackGeneratedAt(v: String?)

    /**
     * With a default of 0, a stored 0 reads the same as no record id at all.
     */
    @Default(ofLong = 0L)
    @Get("lookbackRemoteRecordId")
    fun lookbackRemoteRecordId(): Long

    @Put("lookbackRemoteRecordId")
    fun lookbackRemoteRecordId(v: Long)

    @Default(ofStatement = "null")
    @Get("guidesLastSyncAt")
    fun guidesLastSyncAt(): String?

    @Put("guidesLastSyncAt")
    fun guidesLastSyncAt(v: String?)

    /**
     * The seen date is a nullable string and is null until first put, so any comparison against
     * today must handle null.
     */
    @Default(ofStatement = "null")
    @Get("dailyInspirationSeenDate")
    fun dailyInspirationSeenDate(): String?

    @Put("dailyInspirationSeenDate")
    fun dailyInspirationSeenDate(v: String?)

    @Get("firstName")
    fun firstName(): String?

    @Put("firstName")
    fun firstName(v: String?)

    @Get("lastName")
    fun lastName(): String?

    @Put("lastName")
    fun lastName(v: String?)

    // This can contain an email that is not verified
    @Get("unverifiedEmail")
    fun unverifiedEmail(): String?

    @Put("unverifiedEmail")
    fun unverifiedEmail(v: String?)

    /**
     * The setter takes a non-null String while the getter returns String?, so this method cannot
     * write null. The same holds for timezone below.
     */
    @Get("v2Profile")
    fun v2Profile(): String?

    @Put("v2Profile")
    fun v2Profile(v: String)

    @Get("userImageUrl")
    fun userImageUrl(): String?

    @Put("userImageUrl")
    fun userImageUrl(v: String?)

    @Get("userImageBlurhash")
    fun userImageBlurhash(): String?

    @Put("userImageBlurhash")
    fun userImageBlurhash(v: String?)

    @Get("updatedAt")
    fun updatedAt() : String?

    @Put("updatedAt")
    fun updatedAt(v: String?)

    @Get("createdAt")
    fun createdAt() : String?

    @Put("createdAt")
    fun createdAt(v: String?)

    @Get("timezone")
    fun timezone(): String?

    @Put("timezone")
    fun timezone(v: String)

    @Default(ofBoolean = false)
    @Get("facebookConnected")
    fun facebookConnected(): Boolean

    @Put("facebookConnected")
    fun facebookConnected(v: Boolean)

    @Default(ofBoolean = false)
    @Get("appleConnected")
    fun appleConnected(): Boolean

    @Put("appleConnected")
    fun appleConnected(v: Boolean)

    @Default(ofBoolean = false)
    @Get("googleConnected")
    fun googleConnected(): Boolean

    @Put("googleConnected")
    fun googleConnected(v: Boolean)

    /**
     * A stored 0 and a missing key both read as 0.
     */
    @Default(ofLong = 0)
    @Get("userId")
    fun userId(): Long

    @Put("userId")
    fun userId(v: Long)

    @Default(ofString = "")
    @Get("username")
    fun username(): String

    @Put("username")
    fun username(v: String)

    /**
     * An absent token reads as an empty string, not null, unlike accessToken in V2UserPref, which
     * defaults to null.
     */
    @Default(ofString = "")
    @Get("accessToken")
    fun accessToken() : String

    @Put("accessToken")
    fun accessToken(v: String)

    @Get("passCodeHash")
    fun passCodeHash() : String?

    @Default(ofStatement = "null")
    @Put("passCodeHash")
    fun passCodeHash(v: String?)

    @Get("userQuestionTitle")
    fun userQuestionTitle(): String?

    @Put("userQuestionTitle")
    fun userQuestionTitle(v: String?)

    // JSON holding the preferences for visible items
    @Default(ofString = "{\\\"item_visibility\\\":{\\\"gratitude\\\": true, \\\"greatness\\\": true, \\\"affirmation\\\": true, \\\"amazingness\\\": true, \\\"improvements\\\": true, \\\"note\\\": false, \\\"user_question\\\": false}, \\\"mood_enabled\\\": true}")
    @Get("userPrefsJson")
    fun userPrefsJson(): String

    /**
     * Writing replaces the whole JSON string, including the default shown above. A writer must
     * therefore include every field it wants kept, such as mood_enabled and each item_visibility
     * entry.
     */
    @Put("userPrefsJson")
    fun userPrefsJson(v: String)

    @Default(ofBoolean = true)
    @Get("showComposerSuggestions")
    fun showComposerSuggestions(): Boolean

    @Put("showComposerSuggestions")
    fun showComposerSuggestions(v: Boolean)

    @Default(ofBoolean = true)
    @Get("showComposerHints")
    fun showComposerHints(): Boolean

    @Put("showComposerHints")
    fun showComposerHints(v: Boolean)

    /**
     * The count is a plain Int with default 0. Changing it takes a separate get and put, since
     * this interface has no increment.
     */
    @Default(ofInt = 0)
    @Get("appReviewPromptViewCount")
    fun appReviewPromptViewCount(): Int

    @Put("appReviewPromptViewCount")
    fun appReviewPromptViewCount(v: Int)


    @Default(ofStatement = "null")
    @Get("lastAppReviewPromptViewDate")
    fun lastAppReviewPromptViewDate(): String?

    @Put("lastAppReviewPromptViewDate")
    fun lastAppReviewPromptViewDate(v: String?)


    /**
     * Stored as an Int that reads 0 until a value is put.
     */
    @Default(ofInt = 0)
    @Get("v2PromoOffer")
    fun v2PromoOffer(): Int

    @Put("v2PromoOffer")
    fun v2PromoOffer(v: Int)
}
