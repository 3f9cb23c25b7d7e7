/*
 * Keeps the signed-in user's account details, settings and per-user UI state in one encrypted
 * SharedPreferences file, as a UserStorage implementation. Each property reads its own key on
 * every access and writes it straight back with a synchronous commit, so nothing is cached in
 * memory and the last write always wins. Missing, blank or unparseable values turn into the
 * property's default or null instead of an exception. Dates are stored as formatted strings,
 * objects as Gson JSON, and reminder lists as string sets. clear() wipes every key at once, e.g.
 * on sign-out.
 */
package com.lordarex.zenvotia3.storage.user

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.service.account_import.response.ApiImportStatusResponse
import com.lordarex.zenvotia3.ui.login.model.OldUserProfile
import com.lordarex.zenvotia3.utils.TimeUtils
import hirondelle.date4j.DateTime
import java.util.TimeZone

class UserEncryptedStorage(context: Context) : UserStorage() {
    /**
     * Keys are encrypted with AES256-SIV, which is deterministic, so the same key name always maps
     * to the same stored entry and lookups work; values use AES256-GCM. The master key is created
     * in the Android Keystore on first use and reused afterwards. The file name is fixed, so
     * renaming it would leave all stored data behind unread.
     */
    private val pref: SharedPreferences = EncryptedSharedPreferences
        .create(
            "com.lordarex.zenvotia.user_production_encrypted",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    /**
     * Reads fall back to an empty string when no token was saved, so the non-null assertion only
     * matters if a null was stored.
     */
    override var accessToken: String
        get() = pref.getString(KEY_ACCESS_TOKEN, "")!!
        set(value) {
            // Every setter in this class uses commit = true, which writes to disk before
            // returning, so a value is persisted even if the process dies right after; this blocks
            // the calling thread for the write.
            pref.edit(commit = true) {
                putString(KEY_ACCESS_TOKEN, value)
            }
        }
    override var userId: Long
        get() = pref.getLong(KEY_USER_ID, 0)
        set(value) {
            pref.edit(commit = true) {
                putLong(KEY_USER_ID, value)
            }
        }
    override var username: String
        get() = pref.getString(KEY_USERNAME, "")!!
        set(value) {
            pref.edit(commit = true) {
                putString(KEY_USERNAME, value)
            }
        }
    /**
     * A missing, empty or whitespace-only value reads as null, so callers never see a blank name.
     */
    override var firstName: String?
        get() = pref.getString(KEY_FIRSTNAME, "").let { if (it.isNullOrBlank()) null else it }
        set(value) {
            pref.edit(commit = true) {
                // A blank name is turned into null, and putString with null removes the key, so "
                // " is stored as absent and reads back as null.
                putString(KEY_FIRSTNAME, value.let { if (it.isNullOrBlank()) null else it })
            }
        }
    override var lastName: String?
        get() = pref.getString(KEY_LASTNAME, "").let { if (it.isNullOrBlank()) null else it }
        set(value) {
            pref.edit(commit = true) {
                putString(KEY_LASTNAME, value.let { if (it.isNullOrBlank()) null else it })
            }
        }

    override var isSubscribedNewsletter: Boolean
        get() = pref.getBoolean(KEY_NEWSLETTER, false)
        set(value) {
            pref.edit(commit = true) {
                putBoolean(KEY_NEWSLETTER, value)
            }
        }

    override var isGoogleConnected: Boolean
        get() = pref.getBoolean(KEY_GOOGLE_CONNECTED, false)
        set(value) {
            pref.edit(commit = true) {
                putBoolean(KEY_GOOGLE_CONNECTED, value)
            }
        }

    override var isAppleConnected: Boolean
        get() = pref.getBoolean(KEY_APPLE_CONNECTED, false)
        set(value) {
            pref.edit(commit = true) {
                putBoolean(KEY_APPLE_CONNECTED, value)
            }
        }

    override var isFacebookConnected: Boolean
        get() = pref.getBoolean(KEY_FACEBOOK_CONNECTED, false)
        set(value) {
            pref.edit(commit = true) {
                putBoolean(KEY_FACEBOOK_CONNECTED, value)
            }
        }

    override var unverifiedEmail: String?
        get() = pref.getString(KEY_UNVERIFIED_EMAIL, "").let { if (it.isNullOrBlank()) null else it }
        set(value) {
            pref.edit(commit = true) {
                putString(KEY_UNVERIFIED_EMAIL, value.let { if (it.isNullOrBlank()) null else it })
            }
        }
    /**
     * A missing key gives a null string, which Gson turns into null; any parse failure of stored
     * JSON also yields null instead of crashing.
     */
    override var v2Profile: OldUserProfile?
        get() = try {
            Gson().fromJson(pref.getString(KEY_V2_PROFILE, null), OldUserProfile::class.java)
        } catch (_: Throwable) {
            null
        }
        set(value) {
            pref.edit(commit = true) {
                // Gson writes a null profile as the text "null", which the getter parses back to
                // null.
                putString(KEY_V2_PROFILE, Gson().toJson(value))
            }
        }

    /**
     * Blank or unparseable stored text reads as null; the same parse-or-null pattern is repeated
     * for every DateTime? property below.
     */
    override var createdAt: DateTime?
        get() = pref.getString(KEY_CREATED_AT, null).let {
            if (it.isNullOrBlank()) null else try {
                DateTime(it)
            } catch (_: Throwable) {
                null
            }
        }
        set(value) {
            pref.edit(commit = true) {
                // The pipes in the pattern escape the literal T between date and time, giving
                // year-month-day, T, then hours, minutes, seconds and three fractional digits; a
                // null date stores null, which removes the key.
                putString(KEY_CREATED_AT, value?.format("YYYY-MM-DD|T|hh:mm:ss.fff"))
            }
        }


    override var updatedAt: DateTime?
        get() = pref.getString(KEY_UPDATED_AT, null).let {
            if (it.isNullOrBlank()) null else try {
                DateTime(it)
            } catch (_: Throwable) {
                null
            }
        }
        set(value) {
            pref.edit(commit = true) {
                putString(KEY_UPDATED_AT, value?.format("YYYY-MM-DD|T|hh:mm:ss.fff"))
            }
        }

    /**
     * When nothing is stored, the current local zone id is used, so an unset value follows the
     * device; an unknown id makes TimeZone.getTimeZone return GMT.
     */
    override var timezone: TimeZone
        get() = TimeZone.getTimeZone(pref.getString(KEY_TIMEZONE, TimeUtils.tzLocal.id))
        set(value) {
            pref.edit(commit = true) {
                putString(KEY_TIMEZONE, value.id)
            }
        }

    override var v2PromoOffer: Int
        get() = pref.getInt(KEY_V2_PROMO_OFFER, 0)
        set(value) {
            pref.edit(commit = true) {
                putInt(KEY_V2_PROMO_OFFER, value)
            }
        }

    override var userQuestionTitle: String?
        get() = pref.getString(KEY_USER_QUESTION_TITLE, null)
        set(value) {
            pref.edit(commit = true) {
                putString(KEY_USER_QUESTION_TITLE, value)
            }
        }
    override var disabledRecordSections: List<RecordSectionItemType>
        get() = TODO()
        set(value) {
            pref.edit(commit = true) {
                TODO()
            }
        }

    override var eveningReminderEnabled: Boolean
        get() = pref.getBoolean(KEY_REMINDER_EVENING_ENABLED, false)
        set(v) {
            pref.edit(commit = true) {
                putBoolean(KEY_REMINDER_EVENING_ENABLED, v)
            }
        }

    /**
     * The "hh:mm" text is split on the colon and each part parsed in base 10; the default "19:00"
     * becomes hour 19, minute 0, as a time-only DateTime with zero seconds and nanoseconds. A
     * non-numeric part becomes a null field.
     */
    override var eveningReminderTime: DateTime
        get() = pref.getString(KEY_REMINDER_EVENING_TIME, "19:00")!!
            .split(":")
            .map { it.toIntOrNull(10) }
            .let { (hour, minute) ->
                DateTime.forTimeOnly(hour, minute, 0, 0)
            }
        set(value) {
            pref.edit(commit = true) {
                // Only hours and minutes are kept, so any seconds on the passed value are dropped,
                // e.g. 07:30:45 is stored as "07:30".
                putString(KEY_REMINDER_EVENING_TIME, value.format("hh:mm"))
            }
        }

    override var morningReminderEnabled: Boolean
        get() = pref.getBoolean(KEY_REMINDER_MORNING_ENABLED, false)
        set(v) {
            pref.edit(commit = true) {
                putBoolean(KEY_REMINDER_MORNING_ENABLED, v)
            }
        }

    /**
     * Same parsing as the evening time, with "08:00" as the default, giving hour 8, minute 0.
     */
    override var morningReminderTime: DateTime
        get() = pref.getString(KEY_REMINDER_MORNING_TIME, "08:00")!!
            .split(":")
            .map { it.toIntOrNull(10) }
            .let { (hour, minute) ->
                DateTime.forTimeOnly(hour, minute, 0, 0)
            }
        set(value) {
            pref.edit(commit = true) {
                putString(KEY_REMINDER_MORNING_TIME, value.format("hh:mm"))
            }
        }

    override var userImageUrl: String?
        get() = pref.getString(KEY_USER_IMAGE_URL, null)
        set(value) {
            pref.edit(commit = true) {
                putString(KEY_USER_IMAGE_URL, value)
            }
        }

    override var userImageBlurhash: String?
        get() = pref.getString(KEY_USER_IMAGE_BLURHASH, null)
        set(value) {
            pref.edit(commit = true) {
                putString(KEY_USER_IMAGE_BLURHASH, value)
            }
        }


    /**
     * Passcode state is derived from the stored passcode entry rather than a flag: any non-blank
     * value means enabled, so setPasscode(null) disables it.
     */
    override val isPasscodeEnabled: Boolean
        get() = pref.getString(KEY_PASSCODE_HASH, null).isNullOrBlank() == false

    override var saveMediaToGallery: Boolean
        get() = pref.getBoolean(KEY_SAVE_MEDIA_TO_GALLERY, false)
        set(v) {
            pref.edit(commit = true) {
                putBoolean(KEY_SAVE_MEDIA_TO_GALLERY, v)
            }
        }

    override var lastSuccessSyncAt: DateTime?
        get() = pref.getString(KEY_LAST_SUCCESS_SYNC, null)
            .let {
                try { // Sometimes value could be invalid, then default to null
                    if (it.isNullOrBlank()) null else DateTime(it)
                } catch (_: Throwable) {
                    null
                }
            }
        set(value) {
            pref.edit(commit = true) {
                putString(KEY_LAST_SUCCESS_SYNC, value?.format("YYYY-MM-DD|T|hh:mm:ss.fff"))
            }
        }

    override var gratitudeResearchSnippetsEnabled: Boolean
        get() = pref.getBoolean(KEY_GRATITUDE_RESEARCH_SNIPPETS_ENABLED, true)
        set(v) {
            pref.edit(commit = true) {
                putBoolean(KEY_GRATITUDE_RESEARCH_SNIPPETS_ENABLED, v)
            }
        }

    /**
     * A null status is saved as a removed key, and a missing or blank entry reads back as null.
     */
    override var accountImportStatus: ApiImportStatusResponse?
        get() = pref.getString(KEY_IMPORT_STATUS, null).let {
            if (it.isNullOrBlank()) null else Gson().fromJson(it, ApiImportStatusResponse::class.java)
        }
        set(v) {
            pref.edit(commit = true) {
                putString(KEY_IMPORT_STATUS, v?.let { Gson().toJson(v) })
            }
        }

    /**
     * Same synchronous commit as the other setters, written in expression form.
     */
    override var welcomeScreenDismissed: Boolean
        get() = pref.getBoolean(KEY_WELCOME_DISMISSED, false)
        set(v) = pref.edit(commit = true) { putBoolean(KEY_WELCOME_DISMISSED, v) }

    override var lookbackDismissedDate: DateTime?
        get() = pref.getString(KEY_LOOKBACK_DISMISSED_AT, null).let {
            if (it.isNullOrBlank()) null else try {
                DateTime(it)
            } catch (_: Throwable) {
                null
            }
        }
        set(v) {
            pref.edit(commit = true) {
                putString(KEY_LOOKBACK_DISMISSED_AT, v?.format("YYYY-MM-DD|T|hh:mm:ss.fff"))
            }
        }

    override var lookbackGeneratedDate: DateTime?
        get() = pref.getString(KEY_LOOKBACK_GENERATED_AT, null).let {
            if (it.isNullOrBlank()) null else try {
                DateTime(it)
            } catch (_: Throwable) {
                null
            }
        }
        set(v) {
            pref.edit(commit = true) {
                putString(KEY_LOOKBACK_GENERATED_AT, v?.format("YYYY-MM-DD|T|hh:mm:ss.fff"))
            }
        }

    override var appReviewPromptViewCount: Int
        get() = pref.getInt(KEY_APP_REVIEW_PROMPT_VIEW_COUNT, 0)
        set(count) {
            pref.edit(commit = true) {
                putInt(KEY_APP_REVIEW_PROMPT_VIEW_COUNT, count)
            }
        }

    override var lastAppReviewPromptViewDate: DateTime?
        get() = pref.getString(KEY_LAST_APP_REVIEW_VIEW_DATE, null).let {
            if (it.isNullOrBlank()) null else try {
                DateTime(it)
            } catch (_: Throwable) {
                null
            }
        }
        set(v) {
            pref.edit(commit = true) {
                putString(KEY_LAST_APP_REVIEW_VIEW_DATE, v?.format("YYYY-MM-DD|T|hh:mm:ss.fff"))
            }
        }

    override var timelineOnThisDayEnabled: Boolean
        get() = pref.getBoolean(KEY_TIMELINE_ON_THIS_DAY_ENABLED, true)
        set(v) {
            pref.edit(commit = true) {
                putBoolean(KEY_TIMELINE_ON_THIS_DAY_ENABLED, v)
            }
        }

    /**
     * Stored as a string set, so duplicates collapse and insertion order is lost; the getter sorts
     * the strings, which matches time order only when they are zero-padded like "08:00". For
     * example, ["21:00", "08:00", "08:00"] reads back as ["08:00", "21:00"].
     */
    override var inspirationRemindersTimes: List<String>
        get() = pref.getStringSet(KEY_INSPIRATION_REMINDERS, emptySet())?.filterNotNull()?.sortedBy { it } ?: emptyList()
        set(v) {
            pref.edit(commit = true) {
                putStringSet(KEY_INSPIRATION_REMINDERS, v.toSet())
            }
        }

    /**
     * Zero or a negative id counts as absent, so with the default of 0 an unset key reads as null.
     */
    override var lookbackRecordRemoteId: Long?
        get() = pref.getLong(KEY_LOOKBACK_REMOTE_ID, 0).let { if (it <= 0) null else it }
        set(v) {
            pref.edit(commit = true) {
                // Null removes the key instead of storing a sentinel, which keeps the getter's "<=
                // 0 means null" rule consistent.
                if (v != null) {
                    putLong(KEY_LOOKBACK_REMOTE_ID, v)
                } else {
                    remove(KEY_LOOKBACK_REMOTE_ID)
                }
            }
        }

    override var guidesLastSyncAt: DateTime?
        get() = pref.getString(KEY_GUIDES_LAST_SYNC_AT, null).let {
            if (it.isNullOrBlank()) null else try {
                DateTime(it)
            } catch (_: Throwable) {
                null
            }
        }
        set(v) {
            pref.edit(commit = true) {
                putString(KEY_GUIDES_LAST_SYNC_AT, v?.format("YYYY-MM-DD|T|hh:mm:ss.fff"))
            }
        }

    override var dailyInspirationSeenDate: DateTime?
        get() = pref.getString(DAILY_INSPIRATION_SEEN_DATE, null).let {
            if (it.isNullOrBlank()) null else try {
                DateTime(it)
            } catch (_: Throwable) {
                null
            }
        }
        set(v) {
            pref.edit(commit = true) {
                putString(DAILY_INSPIRATION_SEEN_DATE, v?.format("YYYY-MM-DD|T|hh:mm:ss.fff"))
            }
        }

    /**
     * Without a stored value, a built-in default JSON is parsed: all item types visible except
     * note and user_question, with mood enabled. Any parse failure returns an empty JsonObject, so
     * callers must handle missing fields.
     */
    override var userPreferences: JsonObject
        get() {
        return try {
            Gson().fromJson(
                pref.getString(
                    KEY_USER_PREFERENCES_JSON,
                    "{\\\"item_visibility\\\":{\\\"gratitude\\\": true, \\\"greatness\\\": true, \\\"affirmation\\\": true, \\\"amazingness\\\": true, \\\"improvements\\\": true, \\\"note\\\": false, \\\"user_question\\\": false}, \\\"mood_enabled\\\": true}".replace(
                        "\\",
                        ""
                    )
                ),
                JsonObject::class.java
            )
        } catch (_: Throwable) {
            JsonObject()
        }
        }
        set(value) {
            pref.edit(commit = true) {
                // The whole object replaces the previous JSON, so callers change a field by
                // reading the object, editing it and assigning it back.
                putString(KEY_USER_PREFERENCES_JSON, Gson().toJson(value))
            }
        }

    /**
     * Exposes the same encrypted instance that backs every property, so other code reading or
     * listening to it sees these exact keys and values.
     */
    override val sharedPreferences: SharedPreferences
        get() = pref

    /**
     * Compares the input with the stored passcode entry by plain string equality; when no passcode
     * is set the stored value is null and the result is false.
     */
    override fun verifyPasscode(passcode: String): Boolean {
        return pref.getString(KEY_PASSCODE_HASH, null) == passcode
    }

    /**
     * Passing null removes the entry, which also makes isPasscodeEnabled false.
     */
    override fun setPasscode(passcode: String?) {
        pref.edit(commit = true) {
            putString(KEY_PASSCODE_HASH, passcode)
        }
    }


    override var analyticsEnabled: Boolean
        get() = pref.getBoolean(KEY_ANALYTICS_ENABLED, true)
        set(v) {
            pref.edit(commit = true) {
                putBoolean(KEY_ANALYTICS_ENABLED, v)
            }
        }

    override var isAdminUser: Boolean
        get() = pref.getBoolean(KEY_IS_ADMIN_USER, false)
        set(v) {
            pref.edit(commit = true) {
                putBoolean(KEY_IS_ADMIN_USER, v)
            }
        }

    override var composerSuggestionsEnabled: Boolean
        get() = pref.getBoolean(KEY_SHOW_TEXT_SUGGESTIONS, true)
        set(v) {
            pref.edit(commit = true) {
                putBoolean(KEY_SHOW_TEXT_SUGGESTIONS, v)
            }
        }

    override var composerHintsEnabled: Boolean
        get() = pref.getBoolean(KEY_SHOW_COMPOSER_HINTS, true)
        set(v) {
            pref.edit(commit = true) {
                putBoolean(KEY_SHOW_COMPOSER_HINTS, v)
            }
        }

    override var inspirationRemindersStartTime: DateTime?
        get() = pref.getString(KEY_INSPIRATION_REMINDERS_START_TIME, null).let {
            if (it.isNullOrBlank()) null else try {
                DateTime(it)
            } catch (_: Throwable) {
                null
            }
        }
        set(v) {
            pref.edit(commit = true) {
                putString(KEY_INSPIRATION_REMINDERS_START_TIME, v?.format("YYYY-MM-DD|T|hh:mm:ss.fff"))
            }
        }

    override var inspirationRemindersEndTime: DateTime?
        get() = pref.getString(KEY_INSPIRATION_REMINDERS_END_TIME, null).let {
            if (it.isNullOrBlank()) null else try {
                DateTime(it)
            } catch (_: Throwable) {
                null
            }
        }
        set(v) {
            pref.edit(commit = true) {
                putString(KEY_INSPIRATION_REMINDERS_END_TIME, v?.format("YYYY-MM-DD|T|hh:mm:ss.fff"))
            }
        }

    override var timelineShowFeaturedGuides: Boolean
        get() = pref.getBoolean(KEY_TIMELINE_SHOW_FEATURED_GUIDES, true)
        set(v) {
            pref.edit(commit = true) {
                putBoolean(KEY_TIMELINE_SHOW_FEATURED_GUIDES, v)
            }
        }

    /**
     * Removes every key in this file, including the access token, user id and passcode,
     * synchronously despite the suspend modifier; all properties then read their defaults.
     */
    override suspend fun clear() {
        pref.edit(commit = true) {
            clear()
        }
    }

    override fun observeV2Profile(): LiveData<OldUserProfile?> {
        TODO("Not yet implemented")
    }

    override val fullName: String
        get() = TODO("Not yet implemented")

    override fun observeLastSuccessfulSyncAt(): LiveData<DateTime?> {
        TODO("Not yet implemented")
    }

    /**
     * These strings are the persisted key names; renaming one makes the existing stored value
     * unreachable and that property falls back to its default.
     */
    companion object {
        const val KEY_ACCESS_TOKEN = "access_token"
            const val KEY_USER_ID = "user_id"
        const val KEY_USERNAME = "username"
        const val KEY_FIRSTNAME = "first_name"
        const val KEY_LASTNAME = "last_name"
            const val KEY_NEWSLETTER = "newsletter"
        const val KEY_GOOGLE_CONNECTED = "google_connected"
        const val KEY_APPLE_CONNECTED = "apple_connected"
        const val KEY_FACEBOOK_CONNECTED = "facebook_connected"
        const val KEY_UNVERIFIED_EMAIL = "unverified_email"
        const val KEY_V2_PROFILE = "v2_profile"
        const val KEY_CREATED_AT = "created_at"
        const val KEY_UPDATED_AT = "updated_at"
        const val KEY_TIMEZONE = "timezone"
        const val KEY_V2_PROMO_OFFER = "v2_promo_offer"
        const val KEY_USER_QUESTION_TITLE = "user_question_title"
        const val KEY_REMINDER_EVENING_ENABLED = "evening_reminder_enabled"
        const val KEY_REMINDER_EVENING_TIME = "evening_reminder_time"
        const val KEY_REMINDER_MORNING_ENABLED = "morning_reminder_enabled"
        const val KEY_REMINDER_MORNING_TIME = "morning_reminder_time"
        const val KEY_USER_IMAGE_URL = "user_image_url"
        const val KEY_USER_IMAGE_BLURHASH = "user_image_blurhash"
        const val KEY_SAVE_MEDIA_TO_GALLERY = "save_media_to_gallery"
        const val KEY_LAST_SUCCESS_SYNC = "last_success_sync"
        const val KEY_GRATITUDE_RESEARCH_SNIPPETS_ENABLED = "gratitude_research_snippets_enabled"
        const val KEY_TIMELINE_ON_THIS_DAY_ENABLED = "timeline_on_this_day_enabled"
        const val KEY_TIMELINE_SHOW_FEATURED_GUIDES = "timeline_show_featured_guides"
        const val KEY_INSPIRATION_REMINDERS_START_TIME = "inspiration_reminders_start_time"
        const val KEY_INSPIRATION_REMINDERS_END_TIME = "inspiration_reminders_end_time"

        const val KEY_ANALYTICS_ENABLED = "analytics_enabled"
        const val KEY_IMPORT_STATUS = "import_status"
        const val KEY_WELCOME_DISMISSED = "welcome_dismissed"
        const val KEY_LOOKBACK_DISMISSED_AT = "lookback_dismissed_at"
        const val KEY_LOOKBACK_GENERATED_AT = "lookback_generated_at"
        const val KEY_APP_REVIEW_PROMPT_VIEW_COUNT = "app_review_prompt_view_count"
        const val KEY_LAST_APP_REVIEW_VIEW_DATE = "last_app_review_view_date"
        const val KEY_INSPIRATION_REMINDERS = "inspiration_reminders"
        const val KEY_LOOKBACK_REMOTE_ID = "lookback_remote_id"
        /**
         * Holds the JSON object read and written by userPreferences.
         */
        const val KEY_USER_PREFERENCES_JSON = "user_preferences_json" // JSON string with user preferences
        const val KEY_GUIDES_LAST_SYNC_AT = "guides_last_sync_at"
        const val KEY_SHOW_COMPOSER_HINTS = "show_composer_hints"
        const val KEY_SHOW_TEXT_SUGGESTIONS = "show_text_suggestions"
        const val KEY_IS_ADMIN_USER = "is_admin_user"
        const val DAILY_INSPIRATION_SEEN_DATE = "daily_inspiration_seen_date"
        /**
         * Read by isPasscodeEnabled, verifyPasscode and setPasscode; its value is compared
         * directly with the entered passcode.
         */
        const val KEY_PASSCODE_HASH = "passcode_hash"
    }
}
