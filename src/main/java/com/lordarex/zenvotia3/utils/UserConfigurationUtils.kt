package com.lordarex.zenvotia3.utils

import android.content.Context
import java.util.Locale

/**
 * The device facts that the onboarding content is asked for with.
 */
object UserConfigurationUtils {

    /**
     * "tablet" from a smallest width of 600dp on, else "phone".
     */
    fun getDeviceType(context: Context): String =
        if (context.resources.configuration.smallestScreenWidthDp >= 600) "tablet" else "phone"

    fun getThemeMode(context: Context): String = if (context.isNightMode()) "dark" else "light"

    /**
     * The language code of the app's current locale, e.g. "en".
     */
    fun getUserLanguage(context: Context): String =
        context.resources.configuration.locales[0]?.language ?: Locale.getDefault().language
}
