package com.lordarex.zenvotia3.utils

import android.app.Activity
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.browser.customtabs.CustomTabsIntent

object BrowserUtils {

    /**
     * Opens the link in a Custom Tab whose toolbar has the given colour. Throws
     * ActivityNotFoundException when no app can show the link.
     */
    fun openCompatUrl(activity: Activity, @ColorInt toolbarColor: Int, url: String) {
        CustomTabsIntent.Builder().setToolbarColor(toolbarColor).build().launchUrl(activity, Uri.parse(url))
    }
}
