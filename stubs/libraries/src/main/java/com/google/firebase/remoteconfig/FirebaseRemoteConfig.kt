// Stand-in for Firebase Remote Config (not served): keeps the values it is given (setDefaultsAsync) and answers
// getString; there is no server here, so fetchAndActivate completes at once and activates nothing new.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

class FirebaseRemoteConfig private constructor() {

    private val values = mutableMapOf<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        defaults.forEach { (key, value) -> values[key] = value.toString() }
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        // The settings are kept but nothing reads them, whereas the real client uses the minimum
        // fetch interval to limit its fetches.
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = values[key] ?: ""

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
