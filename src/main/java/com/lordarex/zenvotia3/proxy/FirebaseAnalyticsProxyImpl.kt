/*
 * Implements the analytics proxy by forwarding each call to the wrapped FirebaseAnalytics
 * instance.
 */
package com.lordarex.zenvotia3.proxy

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsProxyImpl(
    private val realAnalytics: FirebaseAnalytics
) : FirebaseAnalyticsProxy {

    override fun setAnalyticsCollectionEnabled(isAnalyticsCollectionEnable: Boolean) {
        realAnalytics.setAnalyticsCollectionEnabled(isAnalyticsCollectionEnable)
    }

    /**
     * The property name is the literal "userIdLong" and its value is userId.
     */
    override fun setUserProperty(userIdLong: String, userId: String) {
        realAnalytics.setUserProperty("userIdLong", userId)
    }

    override fun setUserId(userName: String) {
        realAnalytics.setUserId(userName)
    }
}
