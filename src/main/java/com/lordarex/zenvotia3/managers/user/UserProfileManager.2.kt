package com.lordarex.zenvotia3.managers.user

import com.lordarex.zenvotia3.managers.records.RecordsManager
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.service.user.request.UserPreferencesJsonHelper
import com.lordarex.zenvotia3.service.user.response.ApiUserData
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.utils.TimeUtils
import java.util.TimeZone

/**
 * Copies the server's user record into local storage, then re-identifies the subscription session.
 */
suspend fun UserStorage.updateFromResponseData(data: ApiUserData, recordsManager: RecordsManager, subscriptionManager: SubscriptionManager) {
    userId = data.id
    data.user.let {
        username = it.email
        firstName = it.firstName
        lastName = it.lastName
        isAdminUser = it.isAdmin ?: false
        userImageUrl = it.avatarUrl
        userImageBlurhash = it.avatarBlurhash
        isSubscribedNewsletter = it.isSubscribedToNewsletter
        isFacebookConnected = it.facebookConnected
        isAppleConnected = it.appleConnected
        isGoogleConnected = it.googleConnected
        unverifiedEmail = it.unverifiedEmail
        // A missing zone falls back to the device zone; an unrecognised ID makes
        // TimeZone.getTimeZone return GMT.
        timezone = if (it.timezone == null) TimeUtils.tzLocal else TimeZone.getTimeZone(it.timezone)
        createdAt = it.createdAt
        updatedAt = it.updatedAt
        v2PromoOffer = it.v2PromoOffer
        userQuestionTitle = it.userQuestionTitle
        // Null preferences keep whatever is already stored instead of clearing it.
        userPreferences = it.preferences ?: userPreferences
        val disabledSections = UserPreferencesJsonHelper.getDisabledSections(it.preferences)
        recordsManager.setDisabledSections(disabledSections)
    }
    // Runs after every field above is written, so identify sees the new user data.
    subscriptionManager.identify()
}
