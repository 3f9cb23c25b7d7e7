/*
 * Puts the app's analytics calls behind an interface.
 */
package com.lordarex.zenvotia3.proxy

interface FirebaseAnalyticsProxy {
    fun setAnalyticsCollectionEnabled(isAnalyticsCollectionEnable: Boolean)
    fun setUserProperty(userIdLong: String, userId: String)
    fun setUserId(userName: String)
}
