/*
 * Implements the crash-reporting proxy by passing every call unchanged to the wrapped
 * FirebaseCrashlytics instance. Callers and tests can then work against the interface alone.
 */
package com.lordarex.zenvotia3.proxy

import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseCrashlyticsProxyImpl(
    private val realFirebaseCrashlytics: FirebaseCrashlytics
) : FirebaseCrashlyticsProxy {

    override fun setCrashlyticsCollectionEnabled(isCrashlyticsCollectionEnable: Boolean) {
        realFirebaseCrashlytics.setCrashlyticsCollectionEnabled(isCrashlyticsCollectionEnable)
    }

    override fun log(message: String) {
        realFirebaseCrashlytics.log(message)
    }

    override fun recordException(t: Throwable) {
        realFirebaseCrashlytics.recordException(t)
    }

    override fun setUserId(identifier: String) {
        realFirebaseCrashlytics.setUserId(identifier)
    }

    /**
     * Attaches a Long custom key to later crash reports, with the key name chosen by the caller.
     */
    override fun setCustomKey(userIdKey: String, userIdLong: Long) {
        realFirebaseCrashlytics.setCustomKey(userIdKey, userIdLong)
    }
}
