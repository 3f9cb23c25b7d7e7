/*
 * Puts crash-reporting calls behind an interface: logging, exception recording and user tagging.
 */
package com.lordarex.zenvotia3.proxy

interface FirebaseCrashlyticsProxy {
    fun setCrashlyticsCollectionEnabled(isCrashlyticsCollectionEnable: Boolean)
    fun log(message: String)
    fun recordException(t: Throwable)
    fun setUserId(identifier: String)
    fun setCustomKey(userIdKey: String, userIdLong: Long)
}
