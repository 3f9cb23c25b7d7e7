/*
 * Edits the list of text suggestions for one record section type and saves it to the user's
 * preferences. init starts background reads of the stored preferences and the custom question
 * title, and loadData later awaits them to show the title and list. Adding, removing and moving
 * change an in-memory list. Adding, resetting and leaving edit mode write that list back into the
 * same preferences object and then to storage and the user profile. Each entry point except
 * removing, moving and loading first checks for an active subscription and otherwise opens the
 * subscription promo.
 */
package com.lordarex.zenvotia3.ui.settings.text_suggestions

import android.content.Context

import com.google.gson.JsonObject
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.managers.BaseResult
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.managers.user.UserProfileManager
import com.lordarex.zenvotia3.misc.Config
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.service.user.request.UserPreferencesJsonHelper
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter

import java.util.LinkedList

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.internal.trimSubstring

class SettingsTextSuggestionsPresenter @Inject constructor(
    @LanguageContext private val appContext: Context,
    private val userStorage: UserStorage,
    private val userProfileManager: UserProfileManager,
    private val subscriptionManager: SubscriptionManager) :
    BaseFragmentPresenter<SettingsTextSuggestionsView>() {

    lateinit var recordSectionItem: RecordSectionItemType
    /**
     * Working copy shown by the view; loadData and resetDefaults replace it, while the click
     * handlers change it in place.
     */
    private var itemSuggestions: LinkedList<String> = LinkedList()

    /**
     * Both deferred values are created in reloadData, so init must run before loadData or any
     * save, or the lateinit access throws.
     */
    lateinit var userPreferencesJson: Deferred<JsonObject>
    lateinit var userQuestionTitle: Deferred<String?>

    /**
     * Every assignment re-sends the current list, so the view redraws in the new mode without a
     * separate call.
     */
    var isEditModeEnabled: Boolean = false
        set(value) {
            field = value
            view?.onItemSuggestionsLoaded(itemSuggestions, value)
        }

    fun init(recordSectionItemType: RecordSectionItemType) {
        this.recordSectionItem = recordSectionItemType
        reloadData()
    }

    private fun reloadData() {
        // Each read runs in its own IO scope that is not tied to the presenter, and starts as soon
        // as init runs.
        userPreferencesJson = CoroutineScope(Dispatchers.IO).async {
            return@async userStorage.userPreferences
        }

        userQuestionTitle = CoroutineScope(Dispatchers.IO).async {
            return@async userStorage.userQuestionTitle
        }
    }

    fun loadData() {
        CoroutineScope(Dispatchers.IO).launch {
            // A suspend call, because the USER_QUESTION case waits for the stored title.
            val title = getQuestionTitle(recordSectionItem)

            withContext(Dispatchers.Main) {
                view?.setTitle(title)
            }

            val userPreferences = userPreferencesJson.await()

            // Replaces the list with a fresh copy built from the loaded preferences, so later
            // edits do not change what the helper returned.
            itemSuggestions = LinkedList(UserPreferencesJsonHelper.getItemSuggestions(appContext,
                userPreferences,
                recordSectionItem))

            withContext(Dispatchers.Main) {
                view?.onItemSuggestionsLoaded(itemSuggestions, isEditModeEnabled)
            }
        }
    }

    fun onSuggestionRemoveClick(index: Int) {
        // The removal is not saved here; it is written when edit mode is turned off.
        itemSuggestions.removeAt(index)
        view?.onItemSuggestionsLoaded(itemSuggestions, isEditModeEnabled)
    }

    /**
     * The view is not told about the move, so it is assumed to show the new order already; the
     * move is saved together with removals.
     */
    fun onSuggestionMoved(suggestion: String, fromPosition: Int, toPosition: Int) {
        itemSuggestions.removeAt(fromPosition)
        itemSuggestions.add(toPosition, suggestion)
    }

    /**
     * Loading is shown on the caller's thread before the background work, and hidden on Main once
     * the profile update returns.
     */
    private fun saveChanges() {
        view?.toggleLoading(true)
        CoroutineScope(Dispatchers.IO).launch {
            val userPreferences = userPreferencesJson.await()

            // Writes into the same JsonObject that the deferred read returned, so later saves and
            // loads see the change without reading storage again.
            UserPreferencesJsonHelper.setItemSuggestions(userPreferences, recordSectionItem, itemSuggestions)
            userStorage.userPreferences = userPreferences

            val profileUpdateResult = userProfileManager.updateProfile(
                userPreferences = userPreferences)
            withContext(Dispatchers.Main) {
                processSaveResult(profileUpdateResult)
                view?.toggleLoading(false)
            }
        }
    }

    private fun processSaveResult(result: BaseResult) {
        when {
            result.isSuccess() -> {}
            else -> view?.showErrorDialog(result as ErrorResult)
        }

    }

    private suspend fun getQuestionTitle(sectionItemType: RecordSectionItemType): String {
        return when(sectionItemType) {
            RecordSectionItemType.GRATITUDE -> appContext.getString(R.string.record_item_title_gratitude)
            RecordSectionItemType.GREATNESS -> appContext.getString(R.string.record_item_title_greatness)
            RecordSectionItemType.AFFIRMATION -> appContext.getString(R.string.record_item_title_affirmation)
            RecordSectionItemType.AMAZINGNESS -> appContext.getString(R.string.record_item_title_amazingness)
            RecordSectionItemType.IMPROVEMENTS -> appContext.getString(R.string.record_item_title_improvements)
            // A stored title of null falls back to the generic user question string.
            RecordSectionItemType.USER_QUESTION -> userQuestionTitle.await() ?: appContext.getString(R.string.record_item_title_user_question)
            RecordSectionItemType.NOTE -> appContext.getString(R.string.record_item_title_note)
        }
    }

    fun onSuggestionCreated(title: CharSequence) {
        // At most 50 suggestions, each cut to 120 characters
        if (title.isNotBlank() && itemSuggestions.size < Config.MAX_SUGGESTIONS_PER_ITEM) {
            val trimmedTitle = title.trim().toString()
            // For example, a trimmed title one character longer than MAX_SUGGESTION_CHARS keeps
            // only its first MAX_SUGGESTION_CHARS characters, and trimSubstring also drops
            // whitespace at either end of that range.
            val shortenedTitle = if (trimmedTitle.length > Config.MAX_SUGGESTION_CHARS) {
                trimmedTitle.trimSubstring(0, Config.MAX_SUGGESTION_CHARS)
            } else {
                trimmedTitle
            }

            itemSuggestions.add(shortenedTitle)
            view?.onItemSuggestionsLoaded(itemSuggestions, isEditModeEnabled)

            saveChanges()
        }
    }

    fun onResetDefaultsConfirmClick() {
        checkHasSubscriptionShowPromo(::resetDefaults)
    }

    private fun resetDefaults() {
        // No preferences object is passed, so the list comes from the helper alone; it replaces
        // the edited list and is saved at once.
        itemSuggestions = LinkedList(UserPreferencesJsonHelper.getItemSuggestions(appContext,null,recordSectionItem))
        view?.onItemSuggestionsLoaded(itemSuggestions, isEditModeEnabled)
        saveChanges()
    }

    fun onResetDefaultsClick() {
        checkHasSubscriptionShowPromo {
            view?.showResetSuggestionsDialog()
        }
    }

    fun onToggleEditModeClick() {
        checkHasSubscriptionShowPromo(::toggleEditMode)
    }

    internal fun toggleEditMode() {
        isEditModeEnabled = !isEditModeEnabled

        // Saves only when edit mode is switched off, so all removals and moves made during editing
        // are written together.
        if (!isEditModeEnabled) {
            saveChanges()
        }
    }

    /**
     * Runs premiumAction right away when a subscription is active; otherwise only the promo opens
     * and the action is dropped.
     */
    private fun checkHasSubscriptionShowPromo(premiumAction: () -> Unit) {
        when {
            subscriptionManager.hasActiveSubscription() -> premiumAction.invoke()
            else -> view?.launchSubscriptionPromo()
        }
    }

    fun onAddSuggestionClick() {
        checkHasSubscriptionShowPromo {
            view?.showCreateSuggestionDialog()
        }
    }

}
