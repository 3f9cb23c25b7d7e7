package com.lordarex.zenvotia3.utils

import android.content.Context

/**
 * Plain string settings shared between screens: the device type, theme and language that the
 * main activity saves and the welcome and onboarding screens send with their content requests.
 */
object PrefUtil {
    private const val PREFERENCES = "PREF_UTIL"

    fun saveString(context: Context, key: String, value: String) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    fun getString(context: Context, key: String): String =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, null) ?: ""
}
