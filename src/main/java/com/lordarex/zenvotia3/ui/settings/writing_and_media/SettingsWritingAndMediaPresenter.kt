/*
 * Backs the writing-and-media settings screen: it reads the subscription-gated composer and
 * gallery toggles, the strike-counter flag and the preferences JSON from UserStorage on the IO
 * dispatcher, then pushes them to the view on the main thread. The values are held as Deferred
 * fields that reloadData replaces, and loadData is the entry point that rebuilds them. Each toggle
 * handler awaits the current Deferred, writes the negated value back to storage and calls loadData
 * again so the view refreshes. The Deferred fields stay uninitialized until loadData has run once,
 * so every toggle handler depends on it having been called first. preferencesChanged links the
 * strike-counter toggle to updateProfile.
 */
package com.lordarex.zenvotia3.ui.settings.writing_and_media

import android.content.Context
import com.google.gson.JsonObject
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.managers.user.UserProfileManager
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.service.user.request.UserPreferencesJsonHelper
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.ui.settings.writing_and_media.epoxy.TextSuggestionSectionItem
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsWritingAndMediaPresenter @Inject constructor(@LanguageContext private val appContext: Context,
                                                           private val userStorage: UserStorage,
                                                           private val userProfileManager: UserProfileManager,
                                                           private val subscriptionManager: SubscriptionManager)
    : BaseFragmentPresenter<SettingsWritingAndMediaView>() {

    /**
     * Set only by the strike-counter toggle; updateProfile reads it to decide whether to sync the
     * profile.
     */
    private var preferencesChanged = false

    /**
     * These are lateinit, so reading any of them before the first loadData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var saveMediaToGallery: Deferred<Boolean>
    private lateinit var showTextSuggestions: Deferred<Boolean>
    private lateinit var showHints: Deferred<Boolean>
    private lateinit var hideStrikeCounter: Deferred<Boolean>
    private lateinit var userQuestionTitle: Deferred<String>
    private lateinit var userPreferencesJson: Deferred<JsonObject>

    /**
     * Starts six independent IO lookups and overwrites every field, so later awaits see values
     * read after the most recent write.
     */
    private fun reloadData() {

        saveMediaToGallery = CoroutineScope(Dispatchers.IO).async {
            // Without a subscription, gallery saving reads as false whatever is stored, while
            // hints and suggestions below fall back to true.
            if (subscriptionManager.hasActiveSubscription()) {
                userStorage.saveMediaToGallery
            } else {
                false
            }
        }

        showHints = CoroutineScope(Dispatchers.IO).async {
            if (subscriptionManager.hasActiveSubscription()) {
                userStorage.composerHintsEnabled
            } else {
                true
            }
        }

        showTextSuggestions = CoroutineScope(Dispatchers.IO).async {
            if (subscriptionManager.hasActiveSubscription()) {
                userStorage.composerSuggestionsEnabled
            } else {
                true
            }
        }

        hideStrikeCounter = CoroutineScope(Dispatchers.IO).async {
            UserPreferencesJsonHelper.isHideStrikeCounter(userStorage.userPreferences)
        }

        userQuestionTitle = CoroutineScope(Dispatchers.IO).async {
            // A null stored title falls back to the localized default, so the resulting title is
            // never null.
            userStorage.userQuestionTitle ?: appContext.getString(R.string.record_item_title_user_question)
        }

        userPreferencesJson = CoroutineScope(Dispatchers.IO).async {
            userStorage.userPreferences
        }

    }

    /**
     * Flips the value from the last load, for example true to false, stores it and reloads;
     * without a subscription only the promo is shown.
     */
    fun onShowSuggestionsToggleClick() {
        checkHasSubscriptionShowPromo {
            CoroutineScope(Dispatchers.IO).launch {
                val value = showTextSuggestions.await()
                userStorage.composerSuggestionsEnabled = !value
                loadData()
            }
        }
    }

    fun onShowHintsToggleClick() {
        checkHasSubscriptionShowPromo {
            CoroutineScope(Dispatchers.IO).launch {
                val value = showHints.await()
                userStorage.composerHintsEnabled = !value
                loadData()
            }
        }
    }

    fun onHideStrikeCounterToggleClick() {
        // Not gated by subscription; the helper mutates the JSON object, which is then written
        // back so storage holds the toggled flag.
        CoroutineScope(Dispatchers.IO).launch {
            val userPreferences = userStorage.userPreferences
            UserPreferencesJsonHelper.toggleHideStrikeCounter(userPreferences)
            userStorage.userPreferences = userPreferences
            preferencesChanged = true
            loadData()
        }
    }

    fun onTextSuggestionsSectionClick(sectionItemType: RecordSectionItemType) {
        view?.navigateTo(SettingsWritingAndMediaFragmentDirections
                .actionSettingsWritingAndMediaFragmentToSettingsTextSuggestionsFragment(sectionItemType))
    }

    fun onSaveToGalleryToggleClick() {
        checkHasSubscriptionShowPromo {
            CoroutineScope(Dispatchers.IO).launch {
                // For example, a loaded false gives a targetState of true and takes the enabling
                // branch below.
                val targetState = !saveMediaToGallery.await()
                withContext(Dispatchers.Main) {
                    // Only enabling needs a permission check; disabling goes straight to the
                    // write.
                    if (targetState) {
                        // Enabling requires storage permission; ask for it first
                        if (view?.hasStoragePermission() == false) {
                            // The stored value stays unchanged here, so the toggle keeps its old
                            // state until something else writes it.
                            view?.checkRequestSaveToGalleryPermission()
                            return@withContext
                        }
                        // When the view is null, the permission check above yields null rather
                        // than false, so this guard also skips the write.
                        if (view == null) {
                            return@withContext
                        }
                    }
                    // The storage write and reload go back onto IO rather than running on the main
                    // thread.
                    withContext(Dispatchers.IO) {
                        userStorage.saveMediaToGallery = targetState
                        loadData()
                    }
                }
            }
        }

    }

    private fun checkHasSubscriptionShowPromo(premiumAction: () -> Unit){
        if (subscriptionManager.hasActiveSubscription()){
            premiumAction.invoke()
        } else {
            view?.launchSubscriptionPromo()
        }
    }

    /**
     * reloadData must run before the awaits so the view shows fresh values; UI setters run on
     * Main, then the suggestion list is rebuilt.
     */
    fun loadData() {
        CoroutineScope(Dispatchers.IO).launch {
            reloadData()
            val saveToGalleryEnabled = saveMediaToGallery.await()
            val suggestionsEnabled = showTextSuggestions.await()
            val hintsEnabled = showHints.await()
            val hideStrikeCounterEnabled = hideStrikeCounter.await()
            withContext(Dispatchers.Main) {
                view?.setSaveMediaToGalleryEnabled(saveToGalleryEnabled)
                view?.setSuggestionsEnabled(suggestionsEnabled)
                view?.setHintsEnabled(hintsEnabled)
                view?.setStrikeCounterEnabled(hideStrikeCounterEnabled)
            }
            updateTextSuggestions()
        }
    }

    /**
     * Does nothing unless the strike-counter preference was toggled during this presenter's life.
     */
    fun updateProfile() {
        if (preferencesChanged) {
            CoroutineScope(Dispatchers.IO).launch {
                userProfileManager.updateProfile()
            }
        }
    }

    /**
     * Builds one item per enum value, pairing its title with the number of suggestions the helper
     * returns for it.
     */
    private suspend fun updateTextSuggestions() {
        val preferences = userPreferencesJson.await()

        val items = RecordSectionItemType.values().map {
            TextSuggestionSectionItem(
                    getQuestionTitle(it),
                    it,
                    UserPreferencesJsonHelper.getItemSuggestions(appContext, preferences, it).size)
        }

        withContext(Dispatchers.Main) {
            view?.setTextSuggestionsItems(items)
        }
    }

    private suspend fun getQuestionTitle(sectionItemType: RecordSectionItemType): String {
        return when (sectionItemType) {
            RecordSectionItemType.GRATITUDE -> appContext.getString(R.string.record_item_title_gratitude)
            RecordSectionItemType.GREATNESS -> appContext.getString(R.string.record_item_title_greatness)
            RecordSectionItemType.AFFIRMATION -> appContext.getString(R.string.record_item_title_affirmation)
            RecordSectionItemType.AMAZINGNESS -> appContext.getString(R.string.record_item_title_amazingness)
            RecordSectionItemType.IMPROVEMENTS -> appContext.getString(R.string.record_item_title_improvements)
            // The user question is the only title that may come from storage, which is why this
            // function suspends.
            RecordSectionItemType.USER_QUESTION -> userQuestionTitle.await()
            RecordSectionItemType.NOTE -> appContext.getString(R.string.record_item_title_note)
        }
    }

    /**
     * Sets gallery saving to true without any subscription or permission check and then refreshes
     * the view.
     */
    fun saveToGalleryEnabled() {
        CoroutineScope(Dispatchers.IO).launch {
            userStorage.saveMediaToGallery = true
            loadData()
        }
    }

}
