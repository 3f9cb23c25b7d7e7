/*
 * Runs the main screen's lifecycle behaviour. Setup checks the profile migration for logged-out
 * users, handles logout, and watches for the step composer closing to decide whether to offer an
 * app review prompt, which fires after touch input pauses. onStart and onStop hide or reveal
 * content around the passcode, refresh widgets and log activity, and onStart also reschedules
 * reminders. Storage work runs in new IO coroutine scopes not tied to the lifecycle, switching to
 * Main for view calls. The prompt counters written by updateAppReviewFlowStoredProps feed the
 * eligibility check in initAppReview.
 */
package com.lordarex.zenvotia3.ui.main

import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.bus.TouchEventBus
import com.lordarex.zenvotia3.bus.UserLogoutBus
import com.lordarex.zenvotia3.bus.step_composer.StepComposerClosedBus
import com.lordarex.zenvotia3.managers.logs.LogsManager
import com.lordarex.zenvotia3.managers.records.DailyInspirationManager
import com.lordarex.zenvotia3.managers.records.DailyInspirationState
import com.lordarex.zenvotia3.managers.reminders.DailyRemindersManager
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.managers.user.MigrationManager
import com.lordarex.zenvotia3.storage.records.RecordsStorage
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.BaseActivityPresenter
import com.lordarex.zenvotia3.ui.widget.WidgetManager
import com.lordarex.zenvotia3.utils.dateTimeNowLocal
import com.lordarex.zenvotia3.utils.dateTimeTodayLocal
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainPresenter @Inject constructor(
    private val app: App,
    internal val userStorage: UserStorage,
    private val migrationManager: MigrationManager,
    private val dailyInspirationManager: DailyInspirationManager,
    private val userLogoutBus: UserLogoutBus,
    private val stepComposerClosedBus: StepComposerClosedBus,
    internal val recordsStorage: RecordsStorage,
    private val subscriptionManager: SubscriptionManager,
    private val widgetManager: WidgetManager,
    internal val dailyRemindersManager: DailyRemindersManager,
    private val logsManager: LogsManager,
    private val touchEventBus: TouchEventBus
) : BaseActivityPresenter<MainView>() {

    fun init() {
        // The v2 profile migration is only checked when nobody is logged in.
        if (!userStorage.isLoggedIn()) checkV2UserProfile()

        userLogoutBus.observe(getViewLifecycleOwner()) {
            logoutUser()
        }

        initAppReview()
    }

    private fun initAppReview() {
        stepComposerClosedBus.observe(getViewLifecycleOwner()) {
            CoroutineScope(Dispatchers.IO).launch {
                //check if user has minimum number of records for review prompt flow
                val start = dateTimeNowLocal().minusDays(10)
                val end = dateTimeNowLocal()

                val records = recordsStorage.getTimelineRecordsInRange(start, end)
                val numberOfRecords = records.size

                val promptViewCount = userStorage.appReviewPromptViewCount
                val lastPromptViewDate = userStorage.lastAppReviewPromptViewDate
                val frequencyInDays = 7
                // A null date means no prompt was ever shown, so the check passes; a prompt last
                // shown on day 1 passes again from day 8, since day 1 plus 7 is at or before
                // today.
                val enoughTimePassedSinceLastPromptView =
                    lastPromptViewDate?.plusDays(frequencyInDays)
                        ?.lteq(dateTimeTodayLocal()) ?: true

                // The count must be at most 3 and grows by one per shown prompt, so counts 0
                // through 3 allow up to four prompts in total.
                if (numberOfRecords >= 1 && promptViewCount <= 3 && enoughTimePassedSinceLastPromptView) {
                    scheduleStartReviewFlow()
                }
            }
        }
    }

    internal fun scheduleStartReviewFlow() {
        getViewLifecycleOwner().lifecycleScope.launch {
            // debounce(2000) emits only after 2 seconds with no new touch event, so the review
            // starts once the user pauses; cancel() then stops the launched coroutine so the flow
            // starts only once.
            touchEventBus.asFlow().debounce(2000).collectLatest {
                view?.startReviewFlow()
                cancel()
            }
        }
    }

    /**
     * Records a shown prompt: bumps the count and stamps the time that the 7-day spacing check in
     * initAppReview reads.
     */
    fun updateAppReviewFlowStoredProps() {
        val promptViewCount = userStorage.appReviewPromptViewCount
        userStorage.appReviewPromptViewCount = promptViewCount + 1
        userStorage.lastAppReviewPromptViewDate = dateTimeNowLocal()
    }

    private fun logoutUser() {
        // Clearing runs asynchronously, so the subscription reset and navigation below can happen
        // before storage is emptied.
        CoroutineScope(Dispatchers.IO).launch {
            userStorage.clear()
            recordsStorage.deleteAll()

            // Set after clear() so the clear does not wipe it.
            userStorage.welcomeScreenDismissed = true
        }

        subscriptionManager.reset()

        view?.navigateTo(R.id.action_global_initFragment)
    }

    private fun checkV2UserProfile() {
        CoroutineScope(Dispatchers.IO).launch {
            migrationManager.checkMigrateV2UserProfile()
        }
    }

    private fun checkPasscode(): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            // The passcode is only asked for when the app was in the background and a passcode is
            // enabled; otherwise content hidden by onStop is shown again.
            val needPasscode = app.wasInBackground && userStorage.isPasscodeEnabled
            if (needPasscode) {
                withContext(Dispatchers.Main) {
                    view?.showPasscodeScreen()
                }
            } else {
                //no passcode needed: show content
                withContext(Dispatchers.Main) {
                    view?.toggleShowHideContent(false)
                }
            }
        }
    }

    fun onStart() {
        rescheduleReminders()
        checkPasscode()
        widgetManager.triggerUpdate()
        logsManager.logActivityAsync()
    }

    fun onStop() {
        CoroutineScope(Dispatchers.IO).launch {
            // Hiding content whenever a passcode is enabled keeps it covered until checkPasscode
            // runs on the next start.
            val needHideContents = userStorage.isPasscodeEnabled
            if (needHideContents) {
                withContext(Dispatchers.Main) {
                    view?.toggleShowHideContent(true)
                }
            }
        }
        widgetManager.triggerUpdate()
        logsManager.logActivityAsync()
    }

    fun initDailyQuotes() {
        CoroutineScope(Dispatchers.IO).launch {
            val state = dailyInspirationManager.getDailyInspirationState()
            // Only a paused state becomes active; any other state is left unchanged.
            if (state == DailyInspirationState.PAUSE.state) {
                dailyInspirationManager.setDailyInspirationState(DailyInspirationState.ACTIVE.state)
            }
        }
    }

    fun rescheduleReminders() {
        CoroutineScope(Dispatchers.IO).launch {
            if (userStorage.isLoggedIn()) {
                // The login check runs on IO, but the rescheduling calls are made on Main.
                withContext(Dispatchers.Main) {
                    dailyRemindersManager.rescheduleNotificationsIfEnabled()
                    dailyRemindersManager.rescheduleInspirationRemindersIfEnabled()
                }
            }
        }
    }
}
