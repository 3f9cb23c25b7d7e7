/*
 * Declares the contract for user state: account identity and access token, profile and
 * social-login flags, feature toggles, reminder times, sync and prompt bookkeeping, and passcode
 * handling. Implementations supply every property and both LiveData observers. The subclass's
 * overrides show that BasePrefStorage also requires a sharedPreferences property and a suspending
 * clear(). The one concrete member, isLoggedIn(), derives login state from accessToken alone, so
 * an implementation signals logout by storing a blank token.
 */
package com.lordarex.zenvotia3.storage.user

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.service.account_import.response.ApiImportStatusResponse
import com.lordarex.zenvotia3.storage.BasePrefStorage
import com.lordarex.zenvotia3.ui.login.model.OldUserProfile
import hirondelle.date4j.DateTime
import java.util.TimeZone

abstract class UserStorage : BasePrefStorage {
    abstract var userId: Long
    /**
     * Non-null; an empty or whitespace-only value is what isLoggedIn() reads as signed out.
     */
    abstract var accessToken: String
    abstract var username: String
    abstract var firstName: String?
    abstract var lastName: String?
    abstract var unverifiedEmail: String?
    abstract var isSubscribedNewsletter: Boolean
    abstract var isFacebookConnected: Boolean
    abstract var isGoogleConnected: Boolean
    abstract var isAppleConnected: Boolean
    abstract var userImageUrl: String?
    abstract var userImageBlurhash: String?
    abstract var v2Profile: OldUserProfile?
    abstract var createdAt: DateTime?
    abstract var updatedAt: DateTime?
    abstract var timezone: TimeZone
    abstract var v2PromoOffer: Int
    abstract var userQuestionTitle : String?
    abstract var isAdminUser : Boolean
    /**
     * Read-only here: the interface offers no setter, so setPasscode, whose parameter accepts
     * null, is the way to change it, and verifyPasscode checks input against it.
     */
    abstract val isPasscodeEnabled: Boolean
    abstract var analyticsEnabled: Boolean
    abstract var lastSuccessSyncAt: DateTime?
    abstract var accountImportStatus: ApiImportStatusResponse?
    abstract var welcomeScreenDismissed: Boolean
    abstract var lookbackDismissedDate: DateTime?
    abstract var composerHintsEnabled: Boolean
    abstract var composerSuggestionsEnabled: Boolean
    abstract var gratitudeResearchSnippetsEnabled: Boolean

    /**
     * Non-null, so implementations must return an object even when no preferences were ever set.
     */
    abstract var userPreferences: JsonObject

    abstract var inspirationRemindersTimes: List<String>
    abstract var lookbackGeneratedDate: DateTime?
    abstract var lookbackRecordRemoteId: Long?
    abstract var guidesLastSyncAt: DateTime?
    abstract var timelineOnThisDayEnabled: Boolean
    abstract var timelineShowFeaturedGuides: Boolean

    abstract var appReviewPromptViewCount: Int
    abstract var lastAppReviewPromptViewDate: DateTime?
    abstract var dailyInspirationSeenDate: DateTime?

    abstract val fullName : String?
    abstract var disabledRecordSections: List<RecordSectionItemType>
    abstract var eveningReminderEnabled: Boolean
    abstract var eveningReminderTime: DateTime
    abstract var morningReminderEnabled: Boolean
    abstract var morningReminderTime: DateTime
    abstract var saveMediaToGallery: Boolean
    abstract var inspirationRemindersStartTime: DateTime?
    abstract var inspirationRemindersEndTime: DateTime?

    abstract fun observeV2Profile(): LiveData<OldUserProfile?>
    abstract fun observeLastSuccessfulSyncAt(): LiveData<DateTime?>

    abstract fun setPasscode(passcode: String?)

    abstract fun verifyPasscode(passcode: String): Boolean

    /**
     * isNotBlank treats "", " " and "\t" alike, so each returns false while "abc" returns true;
     * the value comes through the implementation's accessToken getter.
     */
    fun isLoggedIn(): Boolean {
        return accessToken.isNotBlank()
    }
}
