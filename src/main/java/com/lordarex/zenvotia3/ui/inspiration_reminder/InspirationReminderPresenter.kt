/*
 * Keeps the inspiration read from the launch intent and builds share intents for the view.
 * loadData must run before any share click, because type is lateinit and the share record needs
 * it. Each share click logs an analytics event, then asks DailyInspirationManager for a share
 * intent from a main-dispatcher coroutine. A null result does nothing, and for stories the
 * result's data and type are rewrapped as an Instagram story intent.
 */
package com.lordarex.zenvotia3.ui.inspiration_reminder

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.managers.records.DailyInspirationManager
import com.lordarex.zenvotia3.model.RecordDailyInspiration
import com.lordarex.zenvotia3.model.RecordInspirationType
import com.lordarex.zenvotia3.ui.BaseActivityPresenter
import com.lordarex.zenvotia3.utils.IntentUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InspirationReminderPresenter @Inject constructor(
    private val dailyInspirationManager: DailyInspirationManager,
    private val analyticsManager: AnalyticsManager
) : BaseActivityPresenter<InspirationReminderView>() {

    /**
     * Stays 0 when the id extra is missing.
     */
    private var id: Int = 0
    private lateinit var type: RecordInspirationType
    private lateinit var title: String
    private lateinit var text: String

    fun loadData(intent: Intent) {
        id = intent.getIntExtra(InspirationReminderActivity.ARG_INSPIRATION_ID, 0)
        // The type extra is required, because a missing or wrong-typed value makes this cast
        // throw.
        type =
            intent.getSerializableExtra(InspirationReminderActivity.ARG_INSPIRATION_TYPE) as RecordInspirationType
        title = intent.getStringExtra(InspirationReminderActivity.ARG_INSPIRATION_TITLE) ?: ""
        text = intent.getStringExtra(InspirationReminderActivity.ARG_INSPIRATION_TEXT) ?: ""

        // Skipped when no view is attached.
        view?.setTexts(title, text)
    }

    fun onShareClick(activity: Activity, quoteRenderView: View) {
        launchShare(activity, quoteRenderView, false)
    }

    fun onShareInstagramClick(activity: Activity, quoteRenderView: View) {
        launchShare(activity, quoteRenderView, true)
    }

    private fun launchShare(activity: Activity, quoteRenderView: View, isInstagramStory: Boolean) {
        // The event is logged before the intent is built, so it counts even when no intent
        // results.
        analyticsManager.logJournalInspirationShare()
        // Each click starts its own coroutine on the main dispatcher, so the view is called on the
        // main thread.
        CoroutineScope(Dispatchers.Main).launch {
            dailyInspirationManager.getDailyInspirationShareIntent(
                activity,
                RecordDailyInspiration(id, type),
                quoteRenderView,
                isInstagramStory
            )?.also { intent ->
                view?.launchShareInspiration(
                    if (isInstagramStory) IntentUtils.getInstagramStoryIntent(intent.data, intent.type) else intent
                )
            }
        }
    }
}
