/*
 * Loads three timeline settings (daily inspiration, On This Day and featured guides) from storage
 * on the IO dispatcher and pushes them to the view. Each value is held as a Deferred that
 * reloadData replaces. Each toggle handler writes storage, then calls reloadData and then
 * loadData, so the view is refreshed from the newly stored values.
 */
package com.lordarex.zenvotia3.ui.settings.timeline

import com.lordarex.zenvotia3.managers.records.DailyInspirationState
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.storage.preferences.AppPreferencesStorage
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsTimelinePresenter @Inject constructor(
    val appPrefStorage: AppPreferencesStorage,
    private val userStorage: UserStorage,
    private val subscriptionManager: SubscriptionManager
) : BaseFragmentPresenter<SettingsTimelineView>() {
    /**
     * These are lateinit and only reloadData assigns them, so init must run before loadData or any
     * toggle handler, or reading them throws.
     */
    private lateinit var gratitudeSnippetsEnabled: Deferred<Boolean>
    private lateinit var onThisDayEnabled: Deferred<Boolean>
    private lateinit var showFeaturedGuidesEnabled: Deferred<Boolean>

    fun init() {
        reloadData()
    }

    /**
     * The gratitude value is read fresh here rather than taken from its Deferred, while the other
     * two are awaited. The view calls run on Main and are skipped when no view is attached.
     */
    fun loadData(): Job = CoroutineScope(Dispatchers.IO).launch {
        val isGratitudeSnippetsEnabled: Boolean = isDailyQuoteEnabled()
        val isOnThisDayEnabled: Boolean = onThisDayEnabled.await()
        val isShowFeaturedGuidesEnabled: Boolean = showFeaturedGuidesEnabled.await()
        withContext(Dispatchers.Main) {
            view?.setGratitudeSnippets(isGratitudeSnippetsEnabled)
            view?.setOnThisDay(isOnThisDayEnabled)
            view?.setShowFeaturedGuides(isShowFeaturedGuidesEnabled)
        }
    }

    fun reloadData() {
        // Each call starts new IO work at once; earlier Deferreds are replaced, not cancelled.
        gratitudeSnippetsEnabled = CoroutineScope(Dispatchers.IO).async {
            isDailyQuoteEnabled()
        }
        onThisDayEnabled = CoroutineScope(Dispatchers.IO).async {
            // Enabled only when the stored flag and an active subscription are both true; a true
            // flag with no subscription gives false.
            userStorage.timelineOnThisDayEnabled && subscriptionManager.hasActiveSubscription()
        }
        showFeaturedGuidesEnabled = CoroutineScope(Dispatchers.IO).async {
            userStorage.timelineShowFeaturedGuides
        }
    }

    fun onGratitudeSnippetsToggleClick(isEnable: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            // A true argument stores DISABLE and a false one stores ACTIVE.
            if (isEnable) {
                appPrefStorage.setDailyInspirationState(DailyInspirationState.DISABLE.state)
            } else {
                appPrefStorage.setDailyInspirationState(DailyInspirationState.ACTIVE.state)
            }
            // reloadData runs first so that the awaits in loadData and later toggles see the value
            // just written.
            reloadData()
            loadData()
        }
    }

    fun onOnThisDayToggleClick() {
        // Without a subscription, nothing is written and the view is asked to show the promo.
        if (subscriptionManager.hasActiveSubscription()) {
            CoroutineScope(Dispatchers.IO).launch {
                // Flips the effective value, which already includes the subscription check, not
                // the raw stored flag.
                val currentValue = onThisDayEnabled.await()
                userStorage.timelineOnThisDayEnabled = !currentValue
                // Turning the feature off also clears the stored dismissed date.
                if (currentValue) userStorage.lookbackDismissedDate = null
                reloadData()
                loadData()
            }
        } else {
            view?.launchSubscriptionPromo()
        }
    }

    fun onFeaturedGuidesToggleClick() {
        CoroutineScope(Dispatchers.IO).launch {
            val currentValue = showFeaturedGuidesEnabled.await()
            userStorage.timelineShowFeaturedGuides = !currentValue
            reloadData()
            loadData()
        }
    }

    /**
     * Any stored state other than ACTIVE counts as disabled.
     */
    private suspend fun isDailyQuoteEnabled(): Boolean = withContext(Dispatchers.IO) {
        val state =
            appPrefStorage.getDailyInspirationState()
        state == DailyInspirationState.ACTIVE.state
    }
}
