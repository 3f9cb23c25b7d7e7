/*
 * Implements UserStorage on top of a preferences object that Esperandro generates for the UserPref
 * subtype passed in, which is created once in init. Each property maps to one preference key and
 * converts between its stored form and the typed value callers use. Timestamps are stored as
 * date4j strings in one fixed pattern and parsed back, with any parse failure read as null.
 * JSON-shaped values go through a new Gson instance on each access, lists are joined with
 * semicolons, and several string fields treat blank as absent. sharedPreferences and clear reach
 * the raw SharedPreferences through Esperandro's SharedPreferenceActions.
 */
package com.lordarex.zenvotia3.storage.user

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.LiveData

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lordarex.zenvotia3.misc.annotations.BaseContext
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.preferences.user.UserPref
import com.lordarex.zenvotia3.service.account_import.response.ApiImportStatusResponse
import com.lordarex.zenvotia3.ui.login.model.OldUserProfile
import com.lordarex.zenvotia3.utils.TimeUtils

import de.devland.esperandro.Esperandro
import de.devland.esperandro.SharedPreferenceActions

import hirondelle.date4j.DateTime

import java.util.TimeZone

import kotlin.reflect.KClass

class UserLegacyStorage(
    @BaseContext context: Context,
    clazz: KClass<out UserPref>
) : UserStorage() {

    /**
     * Assigned in init before any accessor can run, and every getter and setter below reads or
     * writes through it.
     */
    val pref: UserPref

    /**
     * Only works if the generated implementation also implements SharedPreferenceActions, because
     * a failed cast throws ClassCastException. Each read makes the cast again instead of caching
     * the result.
     */
    override val sharedPreferences: SharedPreferences
        get() = (pref as SharedPreferenceActions).get()

    /**
     * Declared suspend to match the parent contract, but clearPreferences runs on the calling
     * thread with no suspension point.
     */
    override suspend fun clear() {
        return (pref as SharedPreferenceActions).clearPreferences()
    }

    override fun observeLastSuccessfulSyncAt(): LiveData<DateTime?> {
        TODO("Not yet implemented")
    }

    override var accessToken: String
        get() = pref.accessToken()
        set(value) {
            pref.accessToken(value)
        }

    override var username: String
        get() = pref.username()
        set(value) {
            pref.username(value)
        }

    override var userImageUrl: String?
        get() = pref.userImageUrl()
        set(value) {
            pref.userImageUrl(value)
        }

    override var userImageBlurhash: String?
        get() = pref.userImageBlurhash()
        set(value) {
            pref.userImageBlurhash(value)
        }

    /**
     * Blank is treated as absent in both directions, so writing "  " stores null and a stored ""
     * reads back as null. lastName and unverifiedEmail follow the same rule.
     */
    override var firstName: String?
        get() = pref.firstName().takeIf { !it.isNullOrBlank() }
        set(value) {
            pref.firstName(value.takeIf { !it.isNullOrBlank() })
        }

    override var lastName: String?
        get() = pref.lastName().takeIf { !it.isNullOrBlank() }
        set(value) {
            pref.lastName(value.takeIf { !it.isNullOrBlank() })
        }

    /**
     * Parses and serialises on every access with a fresh Gson, so editing the returned JsonObject
     * changes nothing until it is assigned back.
     */
    override var userPreferences: JsonObject
        get() = Gson().fromJson(pref.userPrefsJson(), JsonObject::class.java)
        set(value) {
            pref.userPrefsJson(Gson().toJson(value))
        }

    override var isSubscribedNewsletter: Boolean
        get() = pref.subscribedNewsletter()
        set(value) {
            pref.subscribedNewsletter(value)
        }

    override var userId: Long
        get() = pref.userId()
        set(value) {
            pref.userId(value)
        }

    override var isGoogleConnected: Boolean
        get() = pref.googleConnected()
        set(value) {
            pref.googleConnected(value)
        }

    override var isAppleConnected: Boolean
        get() = pref.appleConnected()
        set(value) {
            pref.appleConnected(value)
        }

    override var isFacebookConnected: Boolean
        get() = pref.facebookConnected()
        set(value) {
            pref.facebookConnected(value)
        }

    override var unverifiedEmail: String?
        get() = pref.unverifiedEmail().takeIf { !it.isNullOrBlank() }
        set(value) {
            pref.unverifiedEmail(value.takeIf { !it.isNullOrBlank() })
        }

    /**
     * Any failure while parsing the stored JSON yields null instead of propagating.
     */
    override var v2Profile: OldUserProfile?
        get() = try {
            Gson().fromJson(pref.v2Profile(), OldUserProfile::class.java)
        } catch (t: Throwable){
            null
        }
        set(value) {
            // Gson serialises a null value as the text "null", and parsing that text gives null
            // again, so clearing the profile round-trips to null.
            pref.v2Profile(Gson().toJson(value))
        }

    override fun observeV2Profile(): LiveData<OldUserProfile?> {
        TODO("Not yet implemented")
    }

    override val fullName: String
        get() = TODO("Not yet implemented")

    /**
     * Reads back the string the setter writes. A missing, blank or unparsable value gives null
     * instead of an exception.
     */
    override var createdAt: DateTime?
        get() = pref.createdAt().takeIf { !it.isNullOrBlank() }?.let {
            try { DateTime(it) } catch (t: Throwable){ null }
        }
        set(value) {
            // In this date4j pattern the pipes mark the literal T, and fff is milliseconds, so 5
            // March 2021 14:07:09.123 is stored as "2021-03-05T14:07:09.123". The other timestamp
            // properties below use the same pattern and the same lenient read.
            pref.createdAt(value?.format("YYYY-MM-DD|T|hh:mm:ss.fff"))
        }
    /**
     * A blank or missing id falls back to TimeUtils.tzLocal. An id that TimeZone does not
     * recognise yields GMT, following java.util.TimeZone's own behaviour.
     */
    override var timezone: TimeZone
        get() = pref.timezone().let { if (it.isNullOrBlank()) TimeUtils.tzLocal else TimeZone.getTimeZone(it) }
        set(value) {
            // Stores only the zone id, for example "Europe/Berlin", so the getter can rebuild the
            // zone from it.
            pref.timezone(value.id)
        }
    override var updatedAt: DateTime?
        get() = pref.updatedAt().takeIf { !it.isNullOrBlank() }?.let {
            try { DateTime(it) } catch (t: Throwable){ null }
        }
        set(value) {
            pref.updatedAt(value?.format("YYYY-MM-DD|T|hh:mm:ss.fff"))
        }

    override var userQuestionTitle: String?
        get() = pref.userQuestionTitle()
        set(value) {
            pref.userQuestionTitle(value)
        }
    override var v2PromoOffer: Int
        get() = pref.v2PromoOffer()
        set(value) {
            pref.v2PromoOffer(value)
        }

    override var saveMediaToGallery: Boolean
        get() = pref.saveMediaToGallery()
        set(value) {
            pref.saveMediaToGallery(value)
        }

    override var composerHintsEnabled: Boolean
        get() = pref.showComposerHints()
        set(value) {
            pref.showComposerHints(value)
        }
    override var composerSuggestionsEnabled: Boolean
        get() = pref.showComposerSuggestions()
        set(value) {
            pref.showComposerSuggestions(value)
        }

    override fun setPasscode(passcode: String?) {
        pref.passCodeHash(passcode)
    }

    override fun verifyPasscode(passcode: String): Boolean {
        return passcode == pref.passCodeHash()
    }

    /**
     * A null or blank stored value counts as no passcode.
     */
    override val isPasscodeEnabled: Boolean
        get() = !pref.passCodeHash().isNullOrBlank()

    override var analyticsEnabled:Boolean
        get() = pref.analyticsEnabled()
        set(value) {
            pref.analyticsEnabled(value)
        }
    override var lastSuccessSyncAt: DateTime?
        get() = pref.lastSuccessSyncAt().takeIf { !it.isNullOrBlank() }?.let {
            try {
                DateTime(it)
            } catch (e: Throwable) {
                null
            }
        }
        set(value) {
            pref.lastSuccessSyncAt(value?.format("YYYY-MM-DD|T|hh:mm:ss.fff"))
        }
    /**
     * Absent or blank stored text reads as null. Otherwise the JSON is parsed into a new response
     * object on each access.
     */
    override var accountImportStatus: ApiImportStatusResponse?
        get() = pref.accountImportStatus()?.let {
            if (it.isNotBlank()) Gson().fromJson(it, ApiImportStatusResponse::class.java) else null
        }
        set(value) {
            // Writing null stores null instead of the text "null", so the getter's null check
            // covers both cases.
            pref.accountImportStatus(value?.let { Gson().toJson(it) })
        }
    override var welcomeScreenDismissed: Boolean
        get() = pref.welcomeDismissed()
        set(value) {
            pref.welcomeDismissed(value)
        }
    override var lookbackDismissedDate: DateTime?
        get() = pref.lookbackDismissedAt().takeIf { !it.isNullOrBlank() }?.let {
            try {
                DateTime(it)
            } catch (e: Throwable) {
                null
            }
        }
        set(value) {
            pref.lookbackDismissedAt(value?.format("YYYY-MM-DD|T|hh:mm:ss.fff"))
        }
    override var lookbackGeneratedDate: DateTime?
        get() = pref.lookbackGeneratedAt().takeIf { !it.isNullOrBlank() }?.let {
            try {
                DateTime(it)
            } catch (e: Throwable) {
                null
            }
        }
        set(value) {
            pref.lookbackGeneratedAt(value?.format("YYYY-MM-DD|T|hh:mm:ss.fff"))
        }
    /**
     * A null id is stored as 0 and read back as 0, not null, so callers must treat 0 as absent.
     */
    override var lookbackRecordRemoteId: Long?
        get() = pref.lookbackRemoteRecordId()
        set(value) {
            pref.lookbackRemoteRecordId(value ?: 0)
        }

    override var eveningReminderEnabled: Boolean
        get() = pref.eveningReminderEnabled()
        set(value) {
            pref.eveningReminderEnabled(value)
        }
    /**
     * A stored "21:30" splits into ["21", "30"] and becomes a time-only DateTime of 21:30:00. A
     * part that is not a number becomes null and is passed to forTimeOnly as it is.
     */
    override var eveningReminderTime: DateTime
        get() = pref.eveningReminderTime()
            .split(":")
            .map { it.toIntOrNull(10) }
            .let { DateTime.forTimeOnly(it[0], it[1], 0, 0) }
        set(value) {
            // Writes only hour and minute, in the two-part form the getter splits on the colon.
            pref.eveningReminderTime(value.format("hh:mm"))
        }
    override var morningReminderEnabled: Boolean
        get() = pref.morningReminderEnabled()
        set(value) {
            pref.morningReminderEnabled(value)
        }
    /**
     * Uses the same "hh:mm" round trip as eveningReminderTime.
     */
    override var morningReminderTime: DateTime
        get() = pref.morningReminderTime()
            .split(":")
            .map { it.toIntOrNull(10) }
            .let { DateTime.forTimeOnly(it[0], it[1], 0, 0) }
        set(value) {
            pref.morningReminderTime(value.format("hh:mm"))
        }

    override var gratitudeResearchSnippetsEnabled: Boolean
        get() = pref.gratitudeResearchSnippetsEnabled()
        set(value) {
            pref.gratitudeResearchSnippetsEnabled(value)
        }
    override var timelineOnThisDayEnabled: Boolean
        get() = pref.timelineOnThisDayEnabled()
        set(value) {
            pref.timelineOnThisDayEnabled(value)
        }
    override var disabledRecordSections: List<RecordSectionItemType>
        get() = TODO()
        set(value) {
            TODO()
        }

    override var timelineShowFeaturedGuides: Boolean
        get() = pref.timelineShowFeaturedGuides()
        set(value) {
            pref.timelineShowFeaturedGuides(value)
        }

    /**
     * A blank string maps to an empty list, because splitting "" would return a list holding one
     * empty entry.
     */
    override var inspirationRemindersTimes: List<String>
        get() = pref.inspirationReminders().let { list ->
            if (list.isBlank()) listOf() else list.split(";")
        }
        set(value) {
            // ["08:00", "12:30"] is stored as "08:00;12:30". Entries must not contain a semicolon,
            // or they come back split apart.
            pref.inspirationReminders(value.joinToString(";"))
        }
    override var inspirationRemindersStartTime: DateTime?
        get() = pref.inspirationRemindersStartTime().takeIf { !it.isNullOrBlank() }?.let {
            try {
                DateTime(it)
            } catch (e: Throwable) {
                null
            }
        }
        set(value) {
            pref.inspirationRemindersStartTime(value?.format("YYYY-MM-DD|T|hh:mm:ss.fff"))
        }
    override var inspirationRemindersEndTime: DateTime?
        get() = pref.inspirationRemindersEndTime().takeIf { !it.isNullOrBlank() }?.let {
            try {
                DateTime(it)
            } catch (e: Throwable) {
                null
            }
        }
        set(value) {
            pref.inspirationRemindersEndTime(value?.format("YYYY-MM-DD|T|hh:mm:ss.fff"))
        }


    /**
     * Uses the same timestamp format and null-on-failure read as createdAt.
     */
    override var guidesLastSyncAt: DateTime?
        get() = pref.guidesLastSyncAt().takeIf { !it.isNullOrBlank() }?.let {
            try {
                DateTime(it)
            } catch (e: Throwable) {
                null
            }
        }
        set(value) {
            pref.guidesLastSyncAt(value?.format("YYYY-MM-DD|T|hh:mm:ss.fff"))
        }
    override var dailyInspirationSeenDate: DateTime?
        get() = pref.dailyInspirationSeenDate().takeIf { !it.isNullOrBlank() }?.let {
            try {
                DateTime(it)
            } catch (e: Throwable) {
                null
            }
        }
        set(value) {
            pref.dailyInspirationSeenDate(value?.format("YYYY-MM-DD|T|hh:mm:ss.fff"))
        }

    override var appReviewPromptViewCount: Int
        get() = pref.appReviewPromptViewCount()
        set(count) {
            pref.appReviewPromptViewCount(count)
        }
    /**
     * Together with appReviewPromptViewCount, it records how often and when the review prompt was
     * last shown. A blank or unparsable value reads as null.
     */
    override var lastAppReviewPromptViewDate: DateTime?
        get() = pref.lastAppReviewPromptViewDate().takeIf { !it.isNullOrBlank() }?.let {
            try {
                DateTime(it)
            } catch (e: Throwable) {
                null
            }
        }
        set(value) {
            pref.lastAppReviewPromptViewDate(value?.format("YYYY-MM-DD|T|hh:mm:ss.fff"))
        }
    override var isAdminUser: Boolean
        get() = pref.isAdmin()
        set(value) {
            pref.isAdmin(value)
        }

    init {
        // The runtime class of clazz selects which generated preferences implementation backs this
        // instance. The context is used only here, to obtain it.
        pref = Esperandro.getPreferences(clazz.java, context)
    }
}
