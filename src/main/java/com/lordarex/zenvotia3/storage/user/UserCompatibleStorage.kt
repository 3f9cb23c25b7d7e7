/*
 * Exposes one set of user settings and account fields while keeping the data in one of two
 * backends, chosen once at construction. It uses UserEncryptedStorage when isMarshmallow() returns
 * true, and otherwise UserLegacyStorage built with the given preference class. Almost every
 * property reads and writes straight through to that backend, so the backend alone holds the
 * persisted state. A few setters add side effects: the image URL and admin flag are pushed to
 * their buses, while the profile and last sync time are posted to LiveData that the observe
 * methods return. Some properties also normalize values on the way in or out, and passcodes pass
 * through md5() before they reach the backend.
 */
package com.lordarex.zenvotia3.storage.user

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.lordarex.zenvotia3.bus.UserAdminStatusUpdated
import com.lordarex.zenvotia3.bus.UserImageUpdatedBus
import com.lordarex.zenvotia3.misc.annotations.BaseContext
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.preferences.user.UserPref
import com.lordarex.zenvotia3.service.account_import.response.ApiImportStatusResponse
import com.lordarex.zenvotia3.service.user.request.UserPreferencesJsonHelper
import com.lordarex.zenvotia3.ui.login.model.OldUserProfile
import com.lordarex.zenvotia3.utils.isMarshmallow
import com.lordarex.zenvotia3.utils.md5
import de.devland.esperandro.SharedPreferenceActions
import hirondelle.date4j.DateTime
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KClass

@Singleton
class UserCompatibleStorage @Inject constructor(
    @BaseContext context: Context,
    userPref: KClass<out UserPref>,
    private val userImageUpdatedBus: UserImageUpdatedBus,
    private val userAdminStatusUpdated: UserAdminStatusUpdated,
) : UserStorage() {

    /**
     * This must stay declared above the init block and both LiveData fields. Kotlin runs
     * initializers top to bottom, and those initializers read this field through the property
     * getters, so moving it below them would leave it null when they read it.
     */
    private val storage: UserStorage = if (isMarshmallow()) {
        UserEncryptedStorage(context)
    } else {
        UserLegacyStorage(context, userPref)
    }

    //notify listeners with initial values
    init {
        // Pushes the stored image URL and admin flag at construction, so bus subscribers see the
        // current values before any setter runs.
        userImageUpdatedBus.emit(storage.userImageUrl)
        userAdminStatusUpdated.emit(storage.isAdminUser)
    }

    override val sharedPreferences: SharedPreferences
        get() = storage.sharedPreferences

    override suspend fun clear() {
        // Only the backend is cleared here; the buses and LiveData keep their last values until a
        // setter sends new ones.
        storage.clear()
    }

    override var accessToken: String
        get() = storage.accessToken
        set(value) {
            storage.accessToken = value
        }

    override var username: String
        get() = storage.username
        set(value) {
            storage.username = value
        }

    override var firstName: String?
        get() = storage.firstName
        set(value) {
            storage.firstName = value
        }

    override var lastName: String?
        get() = storage.lastName
        set(value) {
            storage.lastName = value
        }

    override var isSubscribedNewsletter: Boolean
        get() = storage.isSubscribedNewsletter
        set(v) {
            storage.isSubscribedNewsletter = v
        }

    override var userId: Long
        get() = storage.userId
        set(value) {
            storage.userId = value
        }

    override var isGoogleConnected: Boolean
        get() = storage.isGoogleConnected
        set(v) {
            storage.isGoogleConnected = v
        }

    override var isAppleConnected: Boolean
        get() = storage.isAppleConnected
        set(v) {
            storage.isAppleConnected = v
        }

    override var isFacebookConnected: Boolean
        get() = storage.isFacebookConnected
        set(v) {
            storage.isFacebookConnected = v
        }

    override var unverifiedEmail: String?
        get() = storage.unverifiedEmail
        set(value) {
            storage.unverifiedEmail = value
        }

    override var userImageUrl: String?
        get() = storage.userImageUrl
        set(value) {
            storage.userImageUrl = value
            // Emits on every set, even when the value equals what was already stored, unlike
            // isAdminUser, which checks first.
            userImageUpdatedBus.emit(value)
        }

    override var userImageBlurhash: String?
        get() = storage.userImageBlurhash
        set(value) {
            storage.userImageBlurhash = value
        }

    override var v2Profile: OldUserProfile?
        get() = storage.v2Profile
        set(value) {
            storage.v2Profile = value
            // postValue can be called from any thread and delivers on the main thread later; if
            // several posts land before delivery, observers see only the last one.
            v2ProfileLiveData.postValue(value)
        }
    /**
     * Seeded from the backend's current profile at construction; later changes arrive only through
     * the v2Profile setter.
     */
    private val v2ProfileLiveData = MutableLiveData(v2Profile)

    override fun observeLastSuccessfulSyncAt(): LiveData<DateTime?> {
        return lastSyncAtLiveData
    }
    /**
     * Starts from the persisted lastSuccessSyncAt and is updated only by that property's setter.
     */
    private val lastSyncAtLiveData = MutableLiveData<DateTime?>(lastSuccessSyncAt)

    override var createdAt: DateTime?
        get() = storage.createdAt
        set(value) {
            storage.createdAt = value
        }

    override var updatedAt: DateTime?
        get() = storage.updatedAt
        set(value) {
            storage.updatedAt = value
        }

    override var timezone: TimeZone
        get() = storage.timezone
        set(value) {
            storage.timezone = value
        }

    override var v2PromoOffer: Int
        get() = storage.v2PromoOffer
        set(value) {
            storage.v2PromoOffer = value
        }

    override var userQuestionTitle: String?
        get() = storage.userQuestionTitle.let { return@let if (it.isNullOrBlank()) null else it }
        set(value) {
            // Blank input is stored as null, so the backend never keeps a whitespace-only title.
            storage.userQuestionTitle = if (value.isNullOrBlank()) null else value
        }

    override var disabledRecordSections: List<RecordSectionItemType>
        get() {
            // The disabled list is derived from the whole preferences object by the helper rather
            // than stored as its own field.
            val profile = this@UserCompatibleStorage.userPreferences
            return UserPreferencesJsonHelper.getDisabledSections(profile)
        }
        set(value) {
            val profile = this@UserCompatibleStorage.userPreferences
            // The new list becomes an item_visibility JSON section. Any old key is removed first
            // so the object holds just this section, and the whole object is then written back
            // through userPreferences so the backend saves it.
            val section = UserPreferencesJsonHelper.createItemVisibilitySection(value)

            if (profile.has("item_visibility")) {
                profile.remove("item_visibility")
            }
            profile.add("item_visibility", section)
            this@UserCompatibleStorage.userPreferences = profile
        }

    override var eveningReminderEnabled: Boolean
        get() = storage.eveningReminderEnabled
        set(value) {
            storage.eveningReminderEnabled = value
        }

    override var eveningReminderTime: DateTime
        get() = storage.eveningReminderTime
        set(value) {
            storage.eveningReminderTime = value
        }

    override var morningReminderEnabled: Boolean
        get() = storage.morningReminderEnabled
        set(value) {
            storage.morningReminderEnabled = value
        }

    override var morningReminderTime: DateTime
        get() = storage.morningReminderTime
        set(value) {
            storage.morningReminderTime = value
        }

    override fun observeV2Profile(): LiveData<OldUserProfile?> {
        return v2ProfileLiveData
    }

    override val fullName: String?
        get() = listOf(firstName, lastName)
            .filter { !it.isNullOrBlank() }
            .let { return@let if (it.isEmpty()) null else it.joinToString(" ") }

    override var saveMediaToGallery: Boolean
        get() = storage.saveMediaToGallery
        set(value) {
            storage.saveMediaToGallery = value
        }

    override var composerHintsEnabled: Boolean
        get() = storage.composerHintsEnabled
        set(value) {
            storage.composerHintsEnabled = value
        }

    override var composerSuggestionsEnabled: Boolean
        get() = storage.composerSuggestionsEnabled
        set(value) {
            storage.composerSuggestionsEnabled = value
        }

    override fun setPasscode(passcode: String?) {
        // The passcode is hashed with md5() before it is stored, while a null passcode is passed
        // on as null.
        storage.setPasscode(passcode?.run { md5() })
    }

    override val isPasscodeEnabled: Boolean
        get() = storage.isPasscodeEnabled

    override fun verifyPasscode(passcode: String): Boolean {
        // The candidate is hashed the same way as in setPasscode so the backend compares two
        // hashed values. Changing one hash without the other would make every stored passcode fail
        // to match.
        return storage.verifyPasscode(passcode.md5())
    }

    override var analyticsEnabled: Boolean
        get() = storage.analyticsEnabled
        set(value) {
            storage.analyticsEnabled = value
        }

    override var lastSuccessSyncAt: DateTime?
        get() = storage.lastSuccessSyncAt
        set(value) {
            storage.lastSuccessSyncAt = value
            // Posts only after the backend has been written, so an observer never receives a time
            // the backend does not yet hold.
            lastSyncAtLiveData.postValue(value)
        }

    override var accountImportStatus: ApiImportStatusResponse?
        get() = storage.accountImportStatus
        set(value) {
            storage.accountImportStatus = value
        }

    override var welcomeScreenDismissed: Boolean
        get() = storage.welcomeScreenDismissed
        set(value) {
            storage.welcomeScreenDismissed = value
        }

    override var lookbackDismissedDate: DateTime?
        get() = storage.lookbackDismissedDate
        set(value) {
            storage.lookbackDismissedDate = value
        }

    override var gratitudeResearchSnippetsEnabled: Boolean
        get() = storage.gratitudeResearchSnippetsEnabled
        set(value) {
            storage.gratitudeResearchSnippetsEnabled = value
        }

    override var userPreferences: JsonObject
        get() = storage.userPreferences
        set(value) {
            storage.userPreferences = value
        }

    override var inspirationRemindersTimes: List<String>
        get() = storage.inspirationRemindersTimes
        set(value) {
            storage.inspirationRemindersTimes = value
        }

    override var lookbackGeneratedDate: DateTime?
        get() = storage.lookbackGeneratedDate
        set(value) {
            storage.lookbackGeneratedDate = value
        }

    override var lookbackRecordRemoteId: Long?
        get() = storage.lookbackRecordRemoteId.let { return@let if (it == null || it <=0) null else it }
        set(value) {
            if (value == null) {
                // Null is stored as 0, and the getter maps that back to null; assigning 0 directly
                // also reads back as null.
                storage.lookbackRecordRemoteId = 0
            } else {
                storage.lookbackRecordRemoteId = value
            }
        }

    override var guidesLastSyncAt: DateTime?
        get() = storage.guidesLastSyncAt
        set(value) {
            storage.guidesLastSyncAt = value
        }

    override var timelineOnThisDayEnabled: Boolean
        get() = storage.timelineOnThisDayEnabled
        set(value) {
            storage.timelineOnThisDayEnabled = value
        }

    override var appReviewPromptViewCount: Int
        get() = storage.appReviewPromptViewCount
        set(value) {
            storage.appReviewPromptViewCount = value
        }

    override var lastAppReviewPromptViewDate: DateTime?
        get() = storage.lastAppReviewPromptViewDate
        set(value) {
            storage.lastAppReviewPromptViewDate = value
        }

    override var dailyInspirationSeenDate: DateTime?
        get() = storage.dailyInspirationSeenDate
        set(value) {
            storage.dailyInspirationSeenDate = value
        }

    override var isAdminUser: Boolean
        get() = storage.isAdminUser
        set(v) {
            // The old value is read before writing so the check below can see whether the stored
            // flag changed. With true stored, true on the bus and true set, nothing is emitted.
            // With true stored, false on the bus and true set, it emits to bring the bus back in
            // line.
            val oldValue = storage.isAdminUser
            storage.isAdminUser = v

            if (oldValue != v || userAdminStatusUpdated.value != v) {
                //emit when the stored value changed or the bus holds a different value
                userAdminStatusUpdated.emit(v)
            }
        }

    override var inspirationRemindersEndTime: DateTime?
        get() = storage.inspirationRemindersEndTime
        set(value) {
            storage.inspirationRemindersEndTime = value
        }

    override var inspirationRemindersStartTime: DateTime?
        get() = storage.inspirationRemindersStartTime
        set(value) {
            storage.inspirationRemindersStartTime = value
        }

    override var timelineShowFeaturedGuides: Boolean
        get() = storage.timelineShowFeaturedGuides
        set(value) {
            storage.timelineShowFeaturedGuides = value
        }
}
