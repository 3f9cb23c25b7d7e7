/*
 * Drives one mood page of the step composer. It loads the record's mood for the morning or evening
 * sequence, shows it under a title that may include the user's name, and sends edits out over
 * buses. init must run before loadData, because loadData reads recordUuid and firstName, which are
 * lateinit. When the page bus reports this page's position, the presenter turns itself into an
 * assertive live region, may emit a pending default mood, and publishes the forward state and
 * actions. The field mood is shared state: the observed record, slider changes and the remove
 * action all write it.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.mood_tracker

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.bus.step_composer.Action
import com.lordarex.zenvotia3.bus.step_composer.RecordMoodUpdatedBus
import com.lordarex.zenvotia3.bus.step_composer.StepComposerActionsBus
import com.lordarex.zenvotia3.bus.step_composer.StepComposerForwardState
import com.lordarex.zenvotia3.bus.step_composer.StepComposerForwardStateBus
import com.lordarex.zenvotia3.bus.step_composer.StepComposerPageChangedBus
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.managers.records.RecordsManager
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID
import javax.inject.Inject

class MoodComposerPresenter @Inject constructor(
    @LanguageContext private val context: Context,
    private val stepComposerPageChangedBus: StepComposerPageChangedBus,
    private val stepComposerForwardStateBus: StepComposerForwardStateBus,
    private val stepComposerActionsBus: StepComposerActionsBus,
    private val userStorage: UserStorage,
    private val recordsManager: RecordsManager,
    private val recordMoodUpdatedBus: RecordMoodUpdatedBus,
    private val subscriptionManager: SubscriptionManager,
    private val analyticsManager: AnalyticsManager
) : BaseFragmentPresenter<MoodComposerView>() {

    class ActionRemoveMood(onClick: () -> Unit) : Action(
        R.drawable.ic_remove_mood,
        R.color.colorOnPrimary,
        R.color.colorSecondaryVariant,
        onClick, R.string.composer_remove_mood
    )

    /**
     * Set only when the observed record has no mood and a subscription is active. It is used once,
     * the next time this page becomes current, to emit the held mood (4 unless already changed).
     */
    private var saveDefaultMoodIfNull = false
    private val ACTION_MOOD_REMOVE = ActionRemoveMood(this::onMoodRemoveClick)
    private var position: Int = 0;
    private var isMorningSequence: Boolean = true
    private lateinit var firstName: Deferred<String?>
    private lateinit var recordUuid : UUID
    /**
     * A value of 0 means no mood is chosen: it disables the forward state and hides the remove
     * action. The starting value is 4.
     */
    private var mood: Int = 4

    fun init(recordUuid: UUID, position: Int, isMorningSequence: Boolean = true) {
        this.isMorningSequence = isMorningSequence
        this.position = position

        this.recordUuid = recordUuid

        // Starts reading the first name on the IO dispatcher right away, so loadData can await it
        // off the main thread.
        this.firstName = CoroutineScope(Dispatchers.IO).async {
            userStorage.firstName
        }
    }

    fun initListeners() {
        stepComposerPageChangedBus.observe(this.getViewLifecycleOwner()) {
            // A null position is treated like another page's position, so this page steps out of
            // the live region.
            if (it == null || this@MoodComposerPresenter.position != it)
                // Hide self to allow screen readers read next item
                view?.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_NONE)
            else {
                if (saveDefaultMoodIfNull) {
                    saveDefaultMoodIfNull = false
                    recordMoodUpdatedBus.emit(Pair(isMorningSequence, mood))
                }

                // Make self live region
                view?.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE)
                updateActions()
            }
        }
    }

    fun loadData(){
        val data = recordsManager.observeRecordMood(recordUuid, isMorningSequence)
        data.observe(getViewLifecycleOwner(), Observer {
            if(it != null) {
                mood = it
            }
            else {
                // Determine if default should be saved depending on subscription
                saveDefaultMoodIfNull = subscriptionManager.hasActiveSubscription()
            }

            // When the record has no mood, the held value is shown instead, so a fresh record
            // displays 4.
            view?.setMood(it ?: mood, true)
        })
        // The title needs the first name, so it is built on IO after the deferred resolves and is
        // then set on Main.
        CoroutineScope(Dispatchers.IO).launch {
            val firstName = firstName.await()
            val title = getTitle(firstName)

            withContext(Dispatchers.Main) {
                view?.setTitle(title)
            }
        }
    }

    private fun getTitle(firstName: String?): String {
        return if (isMorningSequence) {
            // A null or blank name selects the plain string; otherwise the name is formatted into
            // the title.
            if (firstName.isNullOrBlank())
                context.getString(R.string.record_mood_title_morning_plain)
            else
                context.getString(R.string.record_mood_title_morning_with_name, firstName)
        }
        else {
            if (firstName.isNullOrBlank())
                context.getString(R.string.record_mood_title_evening_plain)
            else
                context.getString(R.string.record_mood_title_evening_with_name, firstName)
        }
    }

    fun onMoodRemoveClick() {
        // Sets mood to 0, which disables forward and empties the action list through
        // updateActions.
        onMoodChanged(0)
    }

    private fun updateActions() {
        stepComposerForwardStateBus.emit(
            if (mood != 0) StepComposerForwardState.ENABLED
            else StepComposerForwardState.DISABLED
        )

        stepComposerActionsBus.emit(getActions())
    }

    private fun getActions(): List<Action> {
        return if (mood == 0) emptyList()
        else listOf(ACTION_MOOD_REMOVE)
    }

    fun onMoodChanged(mood: Int) {
        // The mood is stored before updateActions runs, so the forward state and actions match the
        // new value. setMood is passed false because the slider already shows this value.
        this.mood = mood
        recordMoodUpdatedBus.emit(Pair(isMorningSequence, mood))

        view?.setMood(mood, false)

        updateActions()

        analyticsManager.logJournalMoodAdded(mood)
    }
}
