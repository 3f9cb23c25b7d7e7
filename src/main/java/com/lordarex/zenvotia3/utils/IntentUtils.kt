/*
 * Builds Instagram "add to story" share intents.
 */
package com.lordarex.zenvotia3.utils

import android.content.Intent
import android.net.Uri

object IntentUtils {
    fun actionInstagramAddToStory(): Intent {
        return Intent("com.instagram.share.ADD_TO_STORY").apply {
            type = "image/jpeg"
        }
    }

    /**
     * The uri is set as both the data and the STREAM extra, and the intent is limited to the
     * Instagram package.
     */
    fun getInstagramStoryIntent(uri: Uri?, mimeType: String?): Intent {
        val intent = Intent("com.instagram.share.ADD_TO_STORY")
        intent.addFlags(1)
        intent.setDataAndType(uri, mimeType)
        intent.setPackage("com.instagram.android")
        intent.putExtra("source_application", "com.lordarex.zenvotia")
        intent.putExtra("android.intent.extra.STREAM", uri)
        return intent
    }
}
