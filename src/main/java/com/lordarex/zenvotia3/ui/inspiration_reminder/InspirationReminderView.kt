/*
 * Callbacks through which the presenter fills in the texts and starts a share intent.
 */
package com.lordarex.zenvotia3.ui.inspiration_reminder

import android.content.Intent
import com.lordarex.zenvotia3.ui.BaseActivityView

interface InspirationReminderView: BaseActivityView {

    fun setTexts(title: String, text: String)
    fun launchShareInspiration(intent: Intent)
}
