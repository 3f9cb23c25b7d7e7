package com.lordarex.zenvotia3.utils

import android.content.Context

/**
 * Plain strings kept in the app's default preferences file; a missing key reads as "".
 */
object PrefUtil {

    private fun preferences(context: Context) =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun getString(context: Context, key: String): String = preferences(context).getString(key, "") ?: ""

    fun saveString(context: Context, key: String, value: String) {
        preferences(context).edit().putString(key, value).apply()
    }
}
