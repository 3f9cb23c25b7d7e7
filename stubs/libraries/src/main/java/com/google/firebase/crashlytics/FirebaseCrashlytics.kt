/*
 * Stand-in for Firebase Crashlytics, a crash-reporting service: the served one needs the app's Firebase
 * project (a configured FirebaseApp and its registrars) and Google's servers, which this host lacks. It keeps
 * what the app reports in memory and sends nothing on.
 */
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

class FirebaseCrashlytics private constructor() {

    val logs = mutableListOf<String>()
    val exceptions = mutableListOf<Throwable>()
    val customKeys = mutableMapOf<String, Any>()
    var userId: String? = null
        private set
    var isCollectionEnabled = true
        private set

    fun log(message: String) {
        logs += message
    }

    fun recordException(throwable: Throwable) {
        exceptions += throwable
    }

    fun setCustomKey(key: String, value: Long) {
        customKeys[key] = value
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        isCollectionEnabled = enabled
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
