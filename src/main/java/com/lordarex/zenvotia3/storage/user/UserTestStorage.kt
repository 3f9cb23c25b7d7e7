/*
 * Keeps a signed-in user's id, token, names, newsletter flag and social-connection flags in plain
 * in-memory fields, logging each read and write through Timber when a tree is planted. Each
 * implemented property pairs a private backing field with a getter and setter that log and then
 * return or assign that field, so the state lasts only as long as the instance. clear() resets
 * those fields to the same defaults they start with, which makes the inherited isLoggedIn() return
 * false again. createdAt is computed from the current local time on every read rather than stored.
 */
package com.lordarex.zenvotia3.storage.user

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.service.account_import.response.ApiImportStatusResponse
import com.lordarex.zenvotia3.ui.login.model.OldUserProfile
import com.lordarex.zenvotia3.utils.dateTimeNowLocal
import hirondelle.date4j.DateTime
import java.util.TimeZone
import timber.log.Timber

/**
 * Extends UserStorage, so isLoggedIn() runs unchanged here and reads through the logging
 * accessToken getter below.
 */
class UserTestStorage : UserStorage() {
    // Backing values, reset directly by clear() without going through the logging accessors
    private var storedUserId: Long = 0
    /**
     * Empty by default, so a new instance reports isLoggedIn() as false until accessToken is given
     * a non-blank value.
     */
    private var token: String = ""
    private var storedUsername: String = ""
    /**
     * Nullable names start as null rather than empty and go back to null on clear().
     */
    private var storedFirstName: String? = null
    private var storedLastName: String? = null
    /**
     * Newsletter and connection flags all default to false, matching what clear() writes.
     */
    private var newsletter = false
    private var facebook = false
    private var google = false
    private var apple = false

    /**
     * Every implemented accessor follows one shape: log when Timber has at least one tree planted,
     * then read or write the backing field with no validation, so any value, including negatives,
     * is kept as given.
     */
    override var userId: Long
        get() {
            // Checking treeCount first skips building the interpolated message when no tree is
            // planted, since Timber.d would discard it anyway.
            if (Timber.treeCount > 0) {
                Timber.d("getUserId $storedUserId")
            }
            return storedUserId
        }
        set(v) {
            if (Timber.treeCount > 0) {
                Timber.d("setUserId $v")
            }
            storedUserId = v
        }

    /**
     * Unlike the other accessors, both log lines here name only the call and leave out the token
     * value.
     */
    override var accessToken: String
        get() {
            if (Timber.treeCount > 0) {
                Timber.d("getAccessToken")
            }
            return token
        }
        set(v) {
            if (Timber.treeCount > 0) {
                Timber.d("setAccessToken")
            }
            // Assigning "" or a blank string makes isLoggedIn() return false; any non-blank string
            // makes it return true.
            token = v
        }

    /**
     * Non-null like accessToken; clear() returns it to an empty string rather than null.
     */
    override var username: String
        get() {
            if (Timber.treeCount > 0) {
                Timber.d("getUsername $storedUsername")
            }
            return storedUsername
        }
        set(v) {
            if (Timber.treeCount > 0) {
                Timber.d("setUsername $v")
            }
            storedUsername = v
        }

    /**
     * A null value passes through unchanged and is logged as the text null.
     */
    override var firstName: String?
        get() {
            if (Timber.treeCount > 0) {
                Timber.d("getFirstName $storedFirstName")
            }
            return storedFirstName
        }
        set(v) {
            if (Timber.treeCount > 0) {
                Timber.d("setFirstName $v")
            }
            storedFirstName = v
        }

    override var lastName: String?
        get() {
            if (Timber.treeCount > 0) {
                Timber.d("getLastName $storedLastName")
            }
            return storedLastName
        }
        set(v) {
            if (Timber.treeCount > 0) {
                Timber.d("setLastName $v")
            }
            storedLastName = v
        }

    /**
     * The log tags here and in the three connection flags use short words (Newsletter, Facebook,
     * Google, Apple) rather than the property names, so logs must be searched by those words.
     */
    override var isSubscribedNewsletter: Boolean
        get() {
            if (Timber.treeCount > 0) {
                Timber.d("getNewsletter $newsletter")
            }
            return newsletter
        }
        set(v) {
            if (Timber.treeCount > 0) {
                Timber.d("setNewsletter $v")
            }
            newsletter = v
        }

    override var isFacebookConnected: Boolean
        get() {
            if (Timber.treeCount > 0) {
                Timber.d("getFacebook $facebook")
            }
            return facebook
        }
        set(v) {
            if (Timber.treeCount > 0) {
                Timber.d("setFacebook $v")
            }
            facebook = v
        }

    override var isGoogleConnected: Boolean
        get() {
            if (Timber.treeCount > 0) {
                Timber.d("getGoogle $google")
            }
            return google
        }
        set(v) {
            if (Timber.treeCount > 0) {
                Timber.d("setGoogle $v")
            }
            google = v
        }

    /**
     * Each connection flag has its own backing field, so setting one never changes the others.
     */
    override var isAppleConnected: Boolean
        get() {
            if (Timber.treeCount > 0) {
                Timber.d("getApple $apple")
            }
            return apple
        }
        set(v) {
            if (Timber.treeCount > 0) {
                Timber.d("setApple $v")
            }
            apple = v
        }

    private var isVerifiedEmail = false
    override val sharedPreferences: SharedPreferences
        get() = TODO("Not yet implemented")

    override var unverifiedEmail: String?
        get() {
            TODO("Not yet implemented")
        }
        set(v) {
            TODO("Not yet implemented")
        }

    override var userImageUrl: String?
        get() {
            TODO("Not yet implemented")
        }
        set(v) {
            TODO("Not yet implemented")
        }

    override var userImageBlurhash: String?
        get() {
            TODO("Not yet implemented")
        }
        set(v) {
            TODO("Not yet implemented")
        }

    /**
     * Writes the backing fields directly, so unlike the setters it logs nothing; afterwards userId
     * is 0, the names are empty or null, every flag is false and isLoggedIn() returns false. It is
     * suspend because it overrides a suspending declaration, but the body never suspends.
     */
    override suspend fun clear() {
        storedUserId = 0
        token = ""
        isVerifiedEmail = false
        storedUsername = ""
        storedFirstName = null
        storedLastName = null
        newsletter = false
        facebook = false
        google = false
        apple = false
    }

    override var v2Profile: OldUserProfile?
        get() {
            TODO("Not yet implemented")
        }
        set(v) {
            TODO("Not yet implemented")
        }

    /**
     * The getter builds a new value from the local clock on each read, 30 days before that moment,
     * so two reads a second apart return different values and nothing stored affects the result.
     */
    override var createdAt: DateTime?
        get() = dateTimeNowLocal().minusDays(30)
        set(v) {
            TODO("Not yet implemented")
        }

    override var updatedAt: DateTime?
        get() {
            TODO("Not yet implemented")
        }
        set(v) {
            TODO("Not yet implemented")
        }

    override var timezone: TimeZone
        get() = TODO("Not yet implemented")
        set(v) {
            TODO("Not yet implemented")
        }

    override var v2PromoOffer: Int
        get() = TODO("Not yet implemented")
        set(v) {
            TODO("Not yet implemented")
        }

    override var userQuestionTitle: String?
        get() = TODO("Not yet implemented")
        set(v) {
            TODO("Not yet implemented")
        }

    override fun observeV2Profile(): LiveData<OldUserProfile?> {
        TODO("Not yet implemented")
    }

    override fun observeLastSuccessfulSyncAt(): LiveData<DateTime?> {
        TODO("Not yet implemented")
    }

    override val fullName: String?
        get() = TODO("Not yet implemented")

    override var disabledRecordSections: List<RecordSectionItemType>
        get() {
            TODO("Not yet implemented")
        }
        set(v) {
            TODO("Not yet implemented")
        }

    override var eveningReminderEnabled: Boolean
        get() {
            TODO("Not yet implemented")
        }
        set(value) {
            TODO("Not yet implemented")
        }

    override var eveningReminderTime: DateTime
        get() {
            TODO("Not yet implemented")
        }
        set(v) {
            TODO("Not yet implemented")
        }

    override var morningReminderEnabled: Boolean
        get() {
            TODO("Not yet implemented")
        }
        set(value) {
            TODO("Not yet implemented")
        }

    override var morningReminderTime: DateTime
        get() {
            TODO("Not yet implemented")
        }
        set(v) {
            TODO("Not yet implemented")
        }

    override var saveMediaToGallery: Boolean
        get() {
            TODO("Not yet implemented")
        }
        set(value) {
            TODO("Not yet implemented")
        }

    override fun setPasscode(passcode: String?) {
        TODO("Not yet implemented")
    }

    override val isPasscodeEnabled: Boolean
        get() {
            TODO("Not yet implemented")
        }

    override fun verifyPasscode(passcode: String): Boolean {
        TODO("Not yet implemented")
    }

    override var analyticsEnabled: Boolean
        get() {
            TODO("Not yet implemented")
        }
        set(value) {
            TODO("Not yet implemented")
        }

    override var lastSuccessSyncAt: DateTime?
        get() = TODO("Not yet implemented")
        set(value) {
            TODO("Not yet implemented")
        }

    override var accountImportStatus: ApiImportStatusResponse?
        get() = TODO("Not yet implemented")
        set(value) {
            TODO("Not yet implemented")
        }

    override var welcomeScreenDismissed: Boolean
        get() {
            TODO("Not yet implemented")
        }
        set(value) {
            TODO("Not yet implemented")
        }

    override var lookbackDismissedDate: DateTime?
        get() {
            TODO("Not yet implemented")
        }
        set(value) {
            TODO("Not yet implemented")
        }

    override var composerHintsEnabled: Boolean
        get() {
            TODO("Not yet implemented")
        }
        set(value) {
            TODO("Not yet implemented")
        }

    override var composerSuggestionsEnabled: Boolean
        get() {
            TODO("Not yet implemented")
        }
        set(value) {
            TODO("Not yet implemented")
        }

    override var gratitudeResearchSnippetsEnabled: Boolean
        get() {
            TODO("Not yet implemented")
        }
        set(value) {
            TODO("Not yet implemented")
        }

    override var userPreferences: JsonObject
        get() {
            TODO("Not yet implemented")
        }
        set(json) {
            TODO("Not yet implemented")
        }

    override var inspirationRemindersTimes: List<String>
        get() {
            TODO("Not yet implemented")
        }
        set(v) {
            TODO("Not yet implemented")
        }

    override var lookbackGeneratedDate: DateTime?
        get() {
            TODO("Not yet implemented")
        }
        set(value) {
            TODO("Not yet implemented")
        }

    override var lookbackRecordRemoteId: Long?
        get() {
            TODO("Not yet implemented")
        }
        set(value) {
            TODO("Not yet implemented")
        }

    override var guidesLastSyncAt: DateTime?
        get() {
            TODO("Not yet implemented")
        }
        set(value) {
            TODO("Not yet implemented")
        }

    override var timelineOnThisDayEnabled: Boolean
        get() {
            TODO("Not yet implemented")
        }
        set(value) {
            TODO("Not yet implemented")
        }

    override var appReviewPromptViewCount: Int
        get() {
            TODO("Not yet implemented")
        }
        set(count) {
            TODO("Not yet implemented")
        }

    override var lastAppReviewPromptViewDate: DateTime?
        get() {
            TODO("Not yet implemented")
        }
        set(value) {
            TODO("Not yet implemented")
        }

    override var dailyInspirationSeenDate: DateTime?
        get() {
            TODO("Not yet implemented")
        }
        set(value) {
            TODO("Not yet implemented")
        }

    override var isAdminUser: Boolean
        get() {
            TODO("Not yet implemented")
        }
        set(value) {
            TODO("Not yet implemented")
        }

    override var inspirationRemindersEndTime: DateTime?
        get() {
            TODO("Not yet implemented")
        }
        set(value) {
            TODO("Not yet implemented")
        }

    override var inspirationRemindersStartTime: DateTime?
        get() {
            TODO("Not yet implemented")
        }
        set(value) {
            TODO("Not yet implemented")
        }

    override var timelineShowFeaturedGuides: Boolean
        get() {
            TODO("Not yet implemented")
        }
        set(value) {
            TODO("Not yet implemented")
        }
}
