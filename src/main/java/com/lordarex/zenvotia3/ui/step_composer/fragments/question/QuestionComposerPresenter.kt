/*
 * Drives one question page of a step composer. It holds the answer for a single record section
 * item, publishes edits and attachment requests on event buses, and decides which composer
 * actions, suggestion-panel state and forward-button state to show. init must run before loadData,
 * because both read lateinit state and init sets up the debounced text observer. Typed text goes
 * through onTextChanged into textLiveData, waits out a 300 ms debounce, and then reaches
 * updateSuggestionsAndActions while the page is visible. Stored attachments for the current item
 * are mapped into mediaFilesCache for the view, and picked files first show as placeholders.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.question

import android.content.Context
import android.content.res.Configuration
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.bus.media_picker.PickerFileSelectedBus
import com.lordarex.zenvotia3.bus.step_composer.Action
import com.lordarex.zenvotia3.bus.step_composer.AddRecordAttachmentBus
import com.lordarex.zenvotia3.bus.step_composer.RecordSectionAttachment
import com.lordarex.zenvotia3.bus.step_composer.RecordSectionItemUpdatedBus
import com.lordarex.zenvotia3.bus.step_composer.RecordSuggestionClickBus
import com.lordarex.zenvotia3.bus.step_composer.StepComposerActionsBus
import com.lordarex.zenvotia3.bus.step_composer.StepComposerForwardState
import com.lordarex.zenvotia3.bus.step_composer.StepComposerForwardStateBus
import com.lordarex.zenvotia3.bus.step_composer.StepComposerPageChangedBus
import com.lordarex.zenvotia3.bus.step_composer.StepComposerShowMediaPickerBus
import com.lordarex.zenvotia3.bus.step_composer.StepComposerSuggestionsToggleBus
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.managers.attachments.AttachmentsManager
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.model.Attachment
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordSectionItem
import com.lordarex.zenvotia3.model.RecordSectionItemContent
import com.lordarex.zenvotia3.model.RecordSectionItemStyle
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.service.user.request.UserPreferencesJsonHelper
import com.lordarex.zenvotia3.storage.attachments.AttachmentsStorage
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.ui.media_picker.epoxy.normalizeAngle
import com.lordarex.zenvotia3.ui.media_picker.model.MediaFile
import com.lordarex.zenvotia3.utils.debounce
import com.lordarex.zenvotia3.utils.randomUuid
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuestionComposerPresenter @Inject constructor(
    @LanguageContext val appContext: Context,
    private val userStorage: UserStorage,
    private val recordSectionItemUpdatedBus: RecordSectionItemUpdatedBus,
    private val suggestionClickBus: RecordSuggestionClickBus,
    private val stepComposerPageChangedBus: StepComposerPageChangedBus,
    val suggestionsToggleBus: StepComposerSuggestionsToggleBus,
    private val stepComposerActionsBus: StepComposerActionsBus,
    private val stepComposerForwardStateBus: StepComposerForwardStateBus,
    private val mediaPickerBus: StepComposerShowMediaPickerBus,
    private val fileSelectedBus: PickerFileSelectedBus,
    private val addRecordAttachmentBus: AddRecordAttachmentBus,
    private val attachmentsStorage: AttachmentsStorage,
    private val subscriptionManager: SubscriptionManager,
    private val analyticsManager: AnalyticsManager,
    private val attachmentsManager: AttachmentsManager
) : BaseFragmentPresenter<QuestionComposerView>() {

    /**
     * Started in init and awaited by suggestionsNotEmpty, so any suggestion check made before init
     * throws, because the property is lateinit.
     */
    private lateinit var suggestions: Deferred<List<String>>
    private lateinit var recordUuid: UUID
    private lateinit var sectionType: RecordSectionType
    lateinit var sectionItemType: RecordSectionItemType
    private lateinit var record: LiveData<Record>
    private var firstName: String? = null

    private var sectionItem: RecordSectionItem? = null
        /**
         * The setter compares by uuid, so assigning null or re-assigning the same item emits
         * nothing. sectionType must already be set before the first non-null assignment.
         */
        private set(value) {
            // notify only when a different item is set, not on every update of the same item
            if (sectionItem?.uuid != value?.uuid) value?.let { recordSectionItemUpdatedBus.emit(sectionType to it) }
            field = value
        }

    /**
     * Recomputed on each access; firstName stays null until the IO block in loadData has read it.
     */
    internal val questionDescription get() = sectionItemType.getPromptDescription(appContext, firstName)
    private val questionTitle get() = sectionItemType.getPromptTitle(appContext, userQuestionTitle)
    internal var sectionItemAttachmentsLiveData: LiveData<List<Attachment>>? = null

    internal var text: CharSequence? = null

    /**
     * Prefers the title stored in the record's user section, then the stored user title, then an
     * empty string. Any throwable, such as reading record before init, falls back to the stored
     * title.
     */
    private val userQuestionTitle get() = try {
        record.value?.content?.userSection?.getUserQuestion()?.title ?: userStorage.userQuestionTitle ?: ""
    } catch (t: Throwable) {
        userStorage.userQuestionTitle ?: ""
    }

    /**
     * Each action is built once around a bound method reference, so every emission below reuses
     * the same instance.
     */
    private val ACTION_SHOW_SUGGESTIONS =  ActionShowSuggestions(::onShowSuggestions)

    private val ACTION_MEDIA_PICKER = ActionMediaPicker(::onShowMediaPicker)

    private val ACTION_CLOSE_MEDIA_PICKER = ActionCloseMediaPicker(::onHideMediaPicker)

    /**
     * Both flags default to true until init copies the user's settings. They are only consulted
     * for subscribers, in checkSuggestionsEnabled and showHints.
     */
    private var suggestionsEnabled = true
    private var hintsEnabled = true

    private var suggestion: String? = null
    /**
     * Page index of this presenter, compared with values from the page-changed bus; it is -1 until
     * init.
     */
    private var position: Int = -1

    // answer text, debounced in init() before suggestions and actions are updated
    private val textLiveData = object : MutableLiveData<CharSequence?>() {
        // Sets the value directly, so it must be called on the main thread, as LiveData.setValue
        // requires.
        fun emit(value: CharSequence?) {
            this.value = value
        }
    }
    /**
     * Last answer text reported to analytics, used so the same trimmed text is not logged twice.
     */
    private var previousText: String? = null

    /**
     * Replaced as a whole on each attachment update and appended to by addPlaceholderAttachment,
     * so placeholders last only until the next storage emission.
     */
    private var mediaFilesCache = mutableListOf<MediaFile>()

    private val mediaAttachmentsObserver = Observer<List<Attachment>> { items ->
        mediaFilesCache = items.filter { it.pendingDelete == 0 }.map {
            MediaFile(
                id = it.uuid.hashCode(),
                uri = getMediaFileUri(it.localUri, it.url),
                mimeType = it.mimeType,
                width = it.dimensions.first,
                height = it.dimensions.second,
                duration = it.duration,
                uuid = it.uuid,
                status = it.pendingState,
                rotation = it.rotationDegrees
            )
        }.toMutableList()

        view?.onMediaLoaded(mediaFilesCache)
    }

    /**
     * Prefers the local uri, then the parsed url, and returns Uri.EMPTY when the uri is null and
     * the url is blank.
     */
    private fun getMediaFileUri(uri: Uri?, url: String?): Uri =
        uri ?: if (url.isNullOrBlank()) Uri.EMPTY else Uri.parse(url)

    fun init(
        position: Int,
        recordUuid: UUID,
        record: LiveData<Record>,
        sectionType: RecordSectionType,
        sectionItemType: RecordSectionItemType
    ) {
        // preload suggestions for the item type in the background
        val preloadSuggestionsScope = CoroutineScope(Dispatchers.IO)
        // Runs on the IO dispatcher so the first await in suggestionsNotEmpty may already find a
        // finished result.
        suggestions = preloadSuggestionsScope.async {UserPreferencesJsonHelper.getItemSuggestions(appContext, userStorage.userPreferences, sectionItemType)}

        this.recordUuid = recordUuid
        this.sectionItemType = sectionItemType
        this.sectionType = sectionType
        this.record = record
        this.position = position

        hintsEnabled = userStorage.composerHintsEnabled
        suggestionsEnabled = userStorage.composerSuggestionsEnabled

        // Rapid keystrokes collapse into one update 300 ms after typing stops, and values arriving
        // while the page is hidden are ignored.
        debounce(textLiveData, 300)
            .observe(getViewLifecycleOwner()) {
                if (isVisible) {
                    CoroutineScope(Dispatchers.Main).launch {
                        updateSuggestionsAndActions(it)
                    }
                }
            }

        // Taken from the record's current value only. If the LiveData has no value yet this stays
        // null, and the first non-blank answer is logged as a new one.
        previousText = record.value?.content?.sections?.firstOrNull { it.type == sectionType }?.items?.firstOrNull { it.type == sectionItemType}?.getJoinedText()
    }

    /**
     * Changed only by the page-changed bus; it gates suggestion clicks, file picks and
     * suggestion/action updates.
     */
    private var isVisible = false

    fun loadData() {
        // load question details
        CoroutineScope(Dispatchers.IO).launch {
            // firstName is read before questionTitle is built, and the result is handed to the
            // main thread for the view.
            firstName = userStorage.firstName
            val title = questionTitle
            withContext(Dispatchers.Main) {
                QuestionComposerPresenterLoadDataQuestion(this@QuestionComposerPresenter, title)()
            }
        }

        // observe record changes
        record.observe(getViewLifecycleOwner()) { record ->
            updateRecord(record)
        }

        // The clicked suggestion is kept for analytics even when this page is hidden.
        suggestionClickBus.observe(getViewLifecycleOwner()) { suggestion ->
            this.suggestion = suggestion

            if (isVisible && suggestion != null) {
                // The last three characters are cut and a space is added, so "abc..." is entered
                // as "abc ".
                view?.onSuggestionEntered(suggestion.dropLast(3) + " ")
            }
        }
        // A 100 ms debounce settles rapid page swipes. The matching page shows the keyboard,
        // refreshes actions for its current text and closes the picker.
        debounce(stepComposerPageChangedBus, 100).observe(getViewLifecycleOwner()) {
            if (position != it) {
                isVisible = false
            } else {
                isVisible = true
                view?.showKeyboard()
                CoroutineScope(Dispatchers.Main).launch {
                    updateSuggestionsAndActions(text)
                }
                onHideMediaPicker()
            }
        }

        // Only the visible page takes the file. The placeholder appears at once, while the limit
        // check and save run in the background.
        fileSelectedBus.observe(getViewLifecycleOwner()) {
            it?.let {
                if (isVisible) {
                    addPlaceholderAttachment(it)
                    CoroutineScope(Dispatchers.IO).launch {
                        checkLimitsForFreeUser(it)
                    }
                }
            }
        }
    }

    internal fun checkLimitsForFreeUser(it: Uri) {
        CoroutineScope(Dispatchers.IO).launch {
            // If the record already has entries in the per-section attachment count and the user
            // has no active subscription, the promo is shown instead of saving. The placeholder
            // then stays until clearPendingMedia.
            if (attachmentsManager.getAttachmentCountPerRecordSections(recordUuid).isNotEmpty() && !subscriptionManager.hasActiveSubscription()) {
                view?.launchSubscriptionPromo()
            } else {
                saveAttachment(it)
            }
        }
    }

    private fun addPlaceholderAttachment(uri: Uri) {
        val uuid = randomUuid()
        mediaFilesCache.add(MediaFile(uuid.hashCode(), Uri.EMPTY, "", 0, 0, status = Attachment.PendingState.PENDING_TRANSCODE))
        view?.onMediaLoaded(mediaFilesCache)
    }

    /**
     * Creates the item if needed so the attachment has an owning uuid. Going from null to a new
     * item also emits it through the setter.
     */
    suspend fun saveAttachment(uri: Uri) {
        withContext(Dispatchers.IO) {
            if (sectionItem == null) {
                sectionItem = createEmptyRecordSectionItem()
            }
            sectionItem = sectionItem
            // sectionItem is non-null here after the check above.
            addRecordAttachmentBus.emit(RecordSectionAttachment(recordUuid, sectionItem!!.uuid, uri))
            onHideMediaPicker()
        }
    }

    /**
     * For content uris it reads the provider's display name. Otherwise, or when that read fails,
     * it uses the part of the path after the last separator, e.g. "/a/b/photo.jpg" gives
     * "photo.jpg".
     */
    private fun getFileName(context: Context, uri: Uri): String? {
        var result: String? = null
        if (uri.scheme == "content") {
            val cursor: Cursor? = context.getContentResolver().query(uri, null, null, null, null)
            cursor.use { cursor ->
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        if (result == null) {
            result = uri.getPath()
            val cut: Int = result!!.lastIndexOf(File.separator)
            if (cut != -1) {
                result = result!!.substring(cut + 1)
            }
        }
        return result
    }

    internal fun getFileMimeType(uri: Uri): String? {
        // The extension is the text after the last dot, e.g. "photo.jpg" gives "jpg", which
        // MimeTypeMap maps to "image/jpeg"; unknown extensions give null.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(File("", getFileName(appContext, uri)).extension)
    }

    /**
     * Runs on every record emission but adopts stored data only while sectionItem is null, so
     * later emissions never overwrite text being typed. With no matching item, an empty one is
     * created and emitted through the setter.
     */
    private fun updateRecord(record: Record) {
        record.content?.sections?.firstOrNull { it.type == sectionType }?.items?.firstOrNull { it.type == sectionItemType }?.let { typed ->
            if (sectionItem == null) {
                this.sectionItem = typed
                text = sectionItem?.getJoinedText()
                // List-type items are shown one entry per line; other types are joined without a
                // separator.
                view?.onAnswerTextChanged(sectionItem?.getContentText()?.joinToString(separator = if (sectionItemType.isList) "\n" else "") ?: "")
                subscribeToSectionItemAttachmentUpdates(sectionItem!!.uuid)
            }
        } ?: run {
            if (sectionItem != null) return@run
            sectionItem = createEmptyRecordSectionItem()
            text = sectionItem?.getJoinedText()
            view?.onAnswerTextChanged(sectionItem?.getContentText()?.joinToString(separator = if (sectionItemType.isList) "\n" else "") ?: "")
            subscribeToSectionItemAttachmentUpdates(sectionItem!!.uuid)
        }
    }

    private fun subscribeToSectionItemAttachmentUpdates(uuid: UUID) {
        // The observer is detached from the previous item's LiveData first, so only the current
        // item's attachments feed mediaFilesCache.
        sectionItemAttachmentsLiveData?.removeObserver(mediaAttachmentsObserver)
        sectionItemAttachmentsLiveData = attachmentsStorage.observeAttachmentsForRecordSection(uuid)
        sectionItemAttachmentsLiveData?.observe(getViewLifecycleOwner(), mediaAttachmentsObserver)
    }

    /**
     * Each call makes a new random uuid; a title is set only for USER_QUESTION items.
     */
    private fun createEmptyRecordSectionItem() = RecordSectionItem(
        uuid = randomUuid(),
        type = sectionItemType,
        title = if (sectionItemType == RecordSectionItemType.USER_QUESTION) userStorage.userQuestionTitle else null,
        style = RecordSectionItemStyle.TEXT,
        content = RecordSectionItemContent()
    )

    /**
     * Reuses the current item or creates one, writes the parsed content, then publishes it and
     * feeds the debounced text stream.
     */
    fun onTextChanged(text: CharSequence?) {
        (sectionItem ?: createEmptyRecordSectionItem()).also { item ->
            item.content.text = getContentText(text)
            this.text = item.getJoinedText()
            sectionItem = item
            // An explicit emit is needed because the setter skips same-uuid updates. For a newly
            // created item the setter has already emitted, so the bus receives it twice.
            recordSectionItemUpdatedBus.emit(sectionType to item)
            textLiveData.emit(this.text)
        }
    }

    /**
     * List types split on newlines and drop blank lines, e.g. "a\n\nb\n" becomes ["a", "b"]. Other
     * types give a one-element list, or an empty list for null text.
     */
    private fun getContentText(text: CharSequence?) = if (sectionItemType.isList) text?.split("\n")?.filter { it.isNotBlank() } else listOfNotNull(text?.toString())

    /**
     * The suggestion panel opens only for blank text with suggestions enabled and available.
     * Analytics fire when the trimmed text differs from the last logged text, flagging whether
     * this is the first answer.
     */
    internal suspend fun updateSuggestionsAndActions(text: CharSequence?) {
        if (!isVisible) return

        suggestionsToggleBus.emit(
            text?.trim().isNullOrBlank() && checkSuggestionsEnabled() && suggestionsNotEmpty()
        )
        updateActionsAndForwardButton(text?.trim())

        if (!text.isNullOrBlank() && text.trim() != previousText?.trim()?.toString()) {
            analyticsManager.logJournalAnswer(
                text.toString(),
                suggestion,
                sectionItemType,
                sectionItemAttachmentsLiveData?.value?.size ?: 0,
                previousText.isNullOrBlank()
            )
            previousText = text.toString()
        }
    }

    /**
     * The forward button is disabled in every blank-text branch. When suggestions are enabled, the
     * suggestions button is left out because the panel is already open.
     */
    private suspend fun updateActionsAndForwardButton(text: CharSequence?) {
        if (text.isNullOrBlank()) {
            if (checkSuggestionsEnabled()) {
                stepComposerActionsBus.emit(listOf(ACTION_MEDIA_PICKER))
                stepComposerForwardStateBus.emit(StepComposerForwardState.DISABLED)
            } else if (suggestionsNotEmpty()) {
                stepComposerActionsBus.emit(listOf(ACTION_MEDIA_PICKER, ACTION_SHOW_SUGGESTIONS))
                stepComposerForwardStateBus.emit(StepComposerForwardState.DISABLED)
            } else {
                stepComposerActionsBus.emit(listOf(ACTION_MEDIA_PICKER))
                stepComposerForwardStateBus.emit(StepComposerForwardState.DISABLED)
            }
        } else {
            if (suggestionsNotEmpty()) {
                stepComposerActionsBus.emit(listOf(ACTION_MEDIA_PICKER, ACTION_SHOW_SUGGESTIONS))
            } else stepComposerActionsBus.emit(listOf(ACTION_MEDIA_PICKER))
            stepComposerForwardStateBus.emit(StepComposerForwardState.ENABLED)
        }
    }

    /**
     * Chooses the same actions as updateActionsAndForwardButton but leaves the forward button
     * alone; onHideMediaPicker uses it after setting that state itself.
     */
    private suspend fun updateActions(text: CharSequence?) {
        if (text.isNullOrBlank()) {
            if (checkSuggestionsEnabled()) {
                stepComposerActionsBus.emit(listOf(ACTION_MEDIA_PICKER))
            } else if (suggestionsNotEmpty()) {
                stepComposerActionsBus.emit(listOf(ACTION_MEDIA_PICKER, ACTION_SHOW_SUGGESTIONS))
            } else { stepComposerActionsBus.emit(listOf(ACTION_MEDIA_PICKER)) }
        } else {
            if (suggestionsNotEmpty()) {
                stepComposerActionsBus.emit(listOf(ACTION_MEDIA_PICKER, ACTION_SHOW_SUGGESTIONS))
            } else stepComposerActionsBus.emit(listOf(ACTION_MEDIA_PICKER))
        }
    }

    private fun updateForwardButtonState(text: CharSequence?) {
        if (text.isNullOrBlank()) {
            stepComposerForwardStateBus.emit(StepComposerForwardState.DISABLED)
        } else {
            stepComposerForwardStateBus.emit(StepComposerForwardState.ENABLED)
        }
    }

    /**
     * Opens the panel when suggestions exist and removes the suggestions button while it is open.
     */
    internal fun onShowSuggestions() {
        CoroutineScope(Dispatchers.Main).launch {
            suggestionsToggleBus.emit(suggestionsNotEmpty())
            stepComposerActionsBus.emit(listOf(ACTION_MEDIA_PICKER))
        }
    }

    /**
     * While the picker is open, the close action replaces all others, the forward button is hidden
     * and the suggestions panel is closed.
     */
    internal fun onShowMediaPicker() {
        stepComposerActionsBus.emit(listOf(ACTION_CLOSE_MEDIA_PICKER))
        stepComposerForwardStateBus.emit(StepComposerForwardState.HIDDEN)
        suggestionsToggleBus.emit(false)
        mediaPickerBus.emit(true)
    }

    /**
     * The forward state and picker close apply at once. The suggestion panel is re-evaluated on
     * the main thread, and actions are restored after a 300 ms delay.
     */
    internal fun onHideMediaPicker() {
        updateForwardButtonState(text)
        mediaPickerBus.emit(false)
        CoroutineScope(Dispatchers.Main).launch {
            suggestionsToggleBus.emit(text.isNullOrBlank() && checkSuggestionsEnabled() && suggestionsNotEmpty())
            delay(300)
            updateActions(text)
        }
    }

    /**
     * The three action classes differ only in drawable and label string.
     */
    class ActionMediaPicker(onClick: () -> Unit) : Action(
        R.drawable.ic_image,
        R.color.colorOnPrimary,
        R.color.colorSecondaryVariant,
        onClick,
        R.string.composer_add_media
    )

    class ActionCloseMediaPicker(onClick: () -> Unit) : Action(
        R.drawable.ic_close,
        R.color.colorOnPrimary,
        R.color.colorSecondaryVariant,
        onClick,
        R.string.title_cancel
    )

    class ActionShowSuggestions(onClick: () -> Unit) : Action(
        R.drawable.ic_more_horiz,
        R.color.colorOnPrimary,
        R.color.colorSecondaryVariant,
        onClick,
        R.string.composer_button_suggestions
    )

    /**
     * Only flags the attachment in storage; the list updates when the observer filters it out.
     */
    fun onAttachmentRemoveClick(uuid: UUID) {
        CoroutineScope(Dispatchers.IO).launch {
            attachmentsStorage.setPendingDelete(uuid)
        }
    }

    fun onAttachmentRotateClick(uuid: UUID, rotation: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            // The angle is normalized before it is stored.
            attachmentsStorage.setRotation(uuid, normalizeAngle(rotation))
        }
    }

    fun onAttachmentClick(uri: Uri) {
    }

    /**
     * Always false on a non-tablet in landscape. Otherwise subscribers may switch suggestions off
     * through their setting, while non-subscribers get them whenever any exist.
     */
    internal suspend fun checkSuggestionsEnabled() = (appContext.resources.getBoolean(R.bool.isTablet) || appContext.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) && if (subscriptionManager.hasActiveSubscription()) suggestionsEnabled && suggestionsNotEmpty() else suggestionsNotEmpty()

    /**
     * Suspends until the preload started in init finishes.
     */
    internal suspend fun suggestionsNotEmpty() = suggestions.await().isNotEmpty()

    /**
     * Only subscribers can turn hints off; everyone else always sees them.
     */
    fun showHints(): Boolean = if (subscriptionManager.hasActiveSubscription()) hintsEnabled else true

    /**
     * Does nothing for blank text, leaving the panel state to the blank-text logic above.
     */
    fun showSuggestionsIfTextNotEmpty(show: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            if (!text.isNullOrBlank()) {
                suggestionsToggleBus.emit(show && suggestionsNotEmpty())
            }
        }
    }

    fun clearPendingMedia() {
        // Removes entries whose uri renders blank, such as placeholders made with Uri.EMPTY, and
        // redraws the list.
        mediaFilesCache.removeAll { it.uri.toString().isBlank() }
        view?.onMediaLoaded(mediaFilesCache)
    }
}
