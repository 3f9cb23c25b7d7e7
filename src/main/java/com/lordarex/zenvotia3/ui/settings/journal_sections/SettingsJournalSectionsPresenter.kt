/*
 * Drives a settings screen where the user turns journal sections on or off, edits a custom
 * question title and toggles mood tracking. reloadSections starts three background reads into
 * Deferred fields, and loadData awaits them and pushes the combined result to the view on the main
 * thread. Each change writes to storage, then calls reloadSections followed by loadData so the
 * screen shows fresh values. Section and mood changes need an active subscription. Any change sets
 * a flag that makes updateProfile sync the profile.
 */
package com.lordarex.zenvotia3.ui.settings.journal_sections

import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.managers.records.RecordsManager
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.managers.user.UserProfileManager
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.service.user.request.UserPreferencesJsonHelper
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsJournalSectionsPresenter @Inject constructor(
    private val recordsManager: RecordsManager,
    private val userProfileManager: UserProfileManager,
    private val userStorage: UserStorage,
    private val subscriptionManager: SubscriptionManager
) : BaseFragmentPresenter<SettingsJournalSectionsView>() {

    private val allSections: Array<RecordSectionItemType> = RecordSectionItemType.values()

    /**
     * These Deferred fields are replaced on every reload, so each await reads whichever instance
     * is current at that moment.
     */
    private lateinit var disabledSections: Deferred<List<RecordSectionItemType>>

    private lateinit var userQuestionTitle: Deferred<String?>

    private lateinit var moodEnabled: Deferred<Boolean>

    /**
     * This is set by any accepted change and never reset, so updateProfile syncs once anything has
     * changed in this presenter's lifetime.
     */
    private var preferencesChanged = false

    init {
        reloadSections()
    }

    private fun reloadSections() {
        disabledSections = CoroutineScope(Dispatchers.IO).async {
            recordsManager.getDisabledSectionsBlocking(false)
        }
        userQuestionTitle = CoroutineScope(Dispatchers.IO).async {
            userStorage.userQuestionTitle
        }
        // Without a subscription, mood is reported as off whatever the stored preference says.
        moodEnabled = CoroutineScope(Dispatchers.IO).async {
            if (subscriptionManager.hasActiveSubscription()) {
                UserPreferencesJsonHelper.isMoodEnabled(userStorage.userPreferences)
            } else {
                false
            }
        }
    }

    fun loadData() {
        CoroutineScope(Dispatchers.IO).launch {
            // Each section is paired with an enabled flag that is true when it is absent from the
            // disabled list. For example, disabled [A] with sections A and B gives (A,false) and
            // (B,true).
            val sections: List<Pair<RecordSectionItemType, Boolean>> = allSections.map { it to !disabledSections.await().contains(it) }
            val questionTitle = userQuestionTitle.await()
            val isMoodEnabled = moodEnabled.await()
            withContext(Dispatchers.Main) {
                view?.onSectionsUpdated(sections, questionTitle, isMoodEnabled)
            }
        }
    }

    fun onItemClick(item: RecordSectionItemType) {
        if (subscriptionManager.hasActiveSubscription()) {
            preferencesChanged = true
            CoroutineScope(Dispatchers.IO).launch {
                val oldSections = disabledSections.await()

                // The click toggles the item: removing it from the list re-enables it, and
                // appending it disables it.
                val sections = if (oldSections.contains(item)) {
                    oldSections.filter { it != item }
                } else {
                    oldSections + listOf(item)
                }

                // When disabling a non-user section, limit how many evening and morning sections may be disabled
                if (oldSections.size <= sections.size) {
                    // The size check passes only when the item was appended, so re-enabling a
                    // section is never limited. USER sections have no cap.
                    when (item.sectionType) {
                        RecordSectionType.USER -> {
                        }
                        else -> {
                            // With one evening section already disabled, disabling another gives a
                            // count of 2. The coroutine then returns without saving or refreshing,
                            // and the same happens when a third morning section is disabled.
                            if (sections.filter { it.sectionType == RecordSectionType.EVENING }.count() > 1) {
                                return@launch
                            }
                            if (sections.filter { it.sectionType == RecordSectionType.MORNING }.count() > 2) {
                                return@launch
                            }
                        }
                    }
                }
                // The list is persisted before reloading, so the new Deferred reads the saved
                // list.
                recordsManager.setDisabledSections(sections)
                reloadSections()
                loadData()
            }
        } else {
            // Non-subscribers see the promo instead, and nothing is changed.
            view?.launchSubscriptionPromo()
        }
    }

    fun updateProfile() {
        if (preferencesChanged) {
            CoroutineScope(Dispatchers.IO).launch {
                userProfileManager.updateProfile()
            }
        }
    }

    fun onChangeUserQuestionClick() {
        CoroutineScope(Dispatchers.IO).launch {
            val questionTitle = userQuestionTitle.await()
            withContext(Dispatchers.Main) {
                view?.launchSetUserQuestionTitle(questionTitle, R.string.dialog_input_user_question_title)
            }
        }
    }

    fun onUserQuestionTitleChanged(title: String) {
        preferencesChanged = true
        // The title is trimmed, and a blank title is stored as null. For example, "  Q " becomes
        // "Q" and "   " becomes null.
        userStorage.userQuestionTitle = title.trim().ifBlank { null }
        reloadSections()
        loadData()
    }

    fun onMoodSwitchToggle() {
        if (subscriptionManager.hasActiveSubscription()) {
            preferencesChanged = true
            // The same prefs value is assigned back after toggleMoodEnabled, so storage keeps the
            // toggled state.
            val prefs = userStorage.userPreferences
            UserPreferencesJsonHelper.toggleMoodEnabled(prefs)
            userStorage.userPreferences = prefs
            reloadSections()
            loadData()
        } else {
            view?.launchSubscriptionPromo()
        }
    }
}
