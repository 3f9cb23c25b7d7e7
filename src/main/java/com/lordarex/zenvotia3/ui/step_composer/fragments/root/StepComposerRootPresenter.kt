/*
 * Runs the step composer screen for one journal record. init loads the record for a uuid, or finds
 * or creates the record for a date, on a background job (getRecordJob) that also fills the record
 * LiveData. loadData waits on that job and passes the result to the view on Main.
 * subscribeToRecordChanges saves each debounced change inside a database transaction, and detach
 * saves the record one last time. Photo and video capture keep a temp file uri until
 * processPhotoFile or processVideoFile emits it on the file-selected bus. init must run before the
 * other methods, because getRecordJob, recordSectionType and the preferences job are lateinit and
 * only init sets them.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.root

import android.content.Context
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.room.withTransaction

import com.google.gson.JsonObject
import com.lordarex.zenvotia3.bus.media_picker.PickerButtonClick
import com.lordarex.zenvotia3.bus.media_picker.PickerFileSelectedBus
import com.lordarex.zenvotia3.bus.step_composer.AddRecordAttachmentBus
import com.lordarex.zenvotia3.bus.step_composer.RecordMoodUpdatedBus
import com.lordarex.zenvotia3.bus.step_composer.RecordSectionAttachment
import com.lordarex.zenvotia3.bus.step_composer.RecordSectionItemUpdatedBus
import com.lordarex.zenvotia3.bus.step_composer.RecordSuggestionClickBus
import com.lordarex.zenvotia3.bus.step_composer.StepComposerActionsBus
import com.lordarex.zenvotia3.bus.step_composer.StepComposerClosedBus
import com.lordarex.zenvotia3.bus.step_composer.StepComposerForwardStateBus
import com.lordarex.zenvotia3.bus.step_composer.StepComposerShowMediaPickerBus
import com.lordarex.zenvotia3.bus.step_composer.StepComposerSuggestionsToggleBus
import com.lordarex.zenvotia3.database.AppDatabase
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.managers.attachments.AttachmentsManager
import com.lordarex.zenvotia3.managers.records.DailyInspirationManager
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.model.Attachment
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordContent
import com.lordarex.zenvotia3.model.RecordSection
import com.lordarex.zenvotia3.model.RecordSectionItem
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.service.user.request.UserPreferencesJsonHelper
import com.lordarex.zenvotia3.storage.attachments.AttachmentsStorage
import com.lordarex.zenvotia3.storage.records.RecordsStorage
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivityAction
import com.lordarex.zenvotia3.ui.step_composer.adapter.StepComposerItem
import com.lordarex.zenvotia3.utils.debounce
import com.lordarex.zenvotia3.utils.randomUuid
import com.lordarex.zenvotia3.utils.dateTimeNowUtc
import com.lordarex.zenvotia3.utils.dateTimeTodayLocal
import com.lordarex.zenvotia3.utils.getUtcMillis
import com.lordarex.zenvotia3.utils.toUtcDate

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Built by injection. Every asynchronous step starts its own CoroutineScope, so that work is not
 * cancelled when the view detaches.
 */
class StepComposerRootPresenter @Inject constructor(
    @LanguageContext private val context: Context,
    val attachmentsManager: AttachmentsManager,
    val dailyInspirationManager: DailyInspirationManager,
    val recordsStorage: RecordsStorage,
    val recordSectionItemUpdatedBus: RecordSectionItemUpdatedBus,
    private val suggestionClickBus: RecordSuggestionClickBus,
    val suggestionsToggleBus: StepComposerSuggestionsToggleBus,
    val stepComposerActionsBus: StepComposerActionsBus,
    val stepComposerForwardStateBus: StepComposerForwardStateBus,
    val addRecordAttachmentBus: AddRecordAttachmentBus,
    val pickerButtonClick: PickerButtonClick,
    private val fileSelectedBus: PickerFileSelectedBus,
    val subscriptionManager: SubscriptionManager,
    private val database: AppDatabase,
    private val userStorage: UserStorage,
    val stepComposerShowMediaPickerBus: StepComposerShowMediaPickerBus,
    val recordMoodUpdatedBus: RecordMoodUpdatedBus,
    val attachmentsStorage: AttachmentsStorage,
    private val stepComposerClosedBus: StepComposerClosedBus,
    val analyticsManager: AnalyticsManager
) : BaseFragmentPresenter<StepComposerRootView>() {

    /**
     * init stores this value; nothing in this class reads it.
     */
    var scrollToPosition: Int? = null

    /**
     * init starts this on IO. navigateToFinish and updateSuggestions both await it, so it must not
     * be read before init has run.
     */
    private lateinit var userPreferencesJson: Deferred<JsonObject>

    /**
     * The temp file uri from the last photo request. It is kept between onTakePhotoClick and
     * processPhotoFile, which emits it once and then clears it.
     */
    private var photoUri: Uri? = null
    private var videoUri: Uri? = null

    /**
     * The section that new attachments go to by default. getRecordSectionUuid creates this section
     * in the record if it is missing.
     */
    private lateinit var recordSectionType: RecordSectionType

    /**
     * The record's date in UTC millis, or 0 when a loaded record has no date. navigateToFinish
     * compares it with today's start of day.
     */
    private var recordDateMillis: Long = 0

    /**
     * getRecordJob assigns this on an IO thread. Any read before that job finishes hits an
     * unassigned lateinit and throws.
     */
    lateinit var record: MutableLiveData<Record>
    /**
     * A random uuid at first for a date-based record. It is replaced by the stored record's uuid
     * when the date already has a record.
     */
    lateinit var recordUuid: UUID

    /**
     * The user's custom question title, read from storage inside getRecordJob. It titles the
     * question item in new records and fills a blank title again in detach.
     */
    private var userQuestionTitle: String? = null

    /**
     * Every path that needs the loaded record awaits this job. If the job fails, await rethrows
     * the error to its caller.
     */
    private lateinit var getRecordJob: Deferred<Record>

    /**
     * The current attachments of the custom question item that are not marked for deletion.
     * updateCustomQuestionTitle uses it to decide whether the question is empty.
     */
    private var userQuestionAttachments: List<Attachment> = emptyList()
    /**
     * The uuid of the custom question item. It stays null when the record has no such item, and
     * then no attachment observer is set up.
     */
    private var userQuestionSectionItemUuid: UUID? = null

    /**
     * This runs when the presenter is created, before init(...). The subscription state can
     * therefore still be loading when the first capture click arrives.
     */
    init {
        CoroutineScope(Dispatchers.Main).launch {
            subscriptionManager.checkSubscriptions()
        }
    }

    /**
     * When true, navigateToFinish passes false for both the strike counter flag and the evening
     * flag.
     */
    var isEditMode = false
    lateinit var action: StepComposerActivityAction
    var isCompleteCTA = false

    /**
     * Sets the screen's state and starts loading the record. Pass recordUuid for a known record.
     * Otherwise the record is looked up by recordDate, or by today's date when recordDate is null.
     * A mood of -1 counts as N/A.
     */
    fun init(
        action: StepComposerActivityAction,
        recordDate: Long?,
        recordUuid: UUID?,
        recordSectionType: RecordSectionType,
        isEditMode: Boolean,
        scrollToPosition: Int? = null,
        isCompleteCTA: Boolean = false,
        morningMood: Int? = null,
        eveningMood: Int? = null
    ) {
        this.action = action
        // Both storage reads start in parallel on IO. The record job below waits only for the
        // title.
        val userQuestionTitleAsync = CoroutineScope(Dispatchers.IO).async {
            userStorage.userQuestionTitle
        }
        userPreferencesJson = CoroutineScope(Dispatchers.IO).async {
            userStorage.userPreferences
        }
        this.recordSectionType = recordSectionType
        this.scrollToPosition = scrollToPosition
        this.isEditMode = isEditMode
        this.isCompleteCTA = isCompleteCTA

        if (recordUuid == null) {
            // A null date falls back to the start of today in local time, converted to UTC millis.
            val recordDate = recordDate ?: getUtcMillis(dateTimeTodayLocal())
            this.recordDateMillis = recordDate
            this.recordUuid = randomUuid()
            getRecordJob = CoroutineScope(Dispatchers.IO).async {
                // The title is awaited first, so that a new record's blank user question can be
                // given it.
                userQuestionTitle = userQuestionTitleAsync.await()
                val recordWithAttachments =
                    recordsStorage.getRecordWithAttachments(recordDate.toUtcDate())
                val recordInDB = recordWithAttachments?.record
                val recordDB = if (recordInDB != null) {
                    // An existing record for this date wins. Its uuid replaces the random one, so
                    // later temp files and attachments use the stored uuid.
                    this@StepComposerRootPresenter.recordUuid = recordInDB.uuid
                    userQuestionSectionItemUuid =
                        recordInDB.content?.userSection?.getUserQuestion()?.uuid
                    // If passed mood is not null and not N/A (-1), update it
                    if (morningMood != null && morningMood != -1) {
                        recordInDB.morningMood = morningMood
                    }
                    if (eveningMood != null && eveningMood != -1) {
                        recordInDB.eveningMood = eveningMood
                    }
                    recordInDB
                } else {
                    // A new record gets fresh created and updated timestamps. Both moods keep only
                    // values other than -1, so -1 or null becomes null.
                    Record(
                        this@StepComposerRootPresenter.recordUuid,
                        null,
                        recordDate.toUtcDate(),
                        1,
                        "null",
                        "",
                        dateTimeNowUtc(),
                        dateTimeNowUtc(),
                        1,
                        morningMood = morningMood?.takeIf { it != -1 },
                        eveningMood = eveningMood?.takeIf { it != -1 }
                    ).also { recordInDB ->
                        recordInDB.content = RecordContent(
                            dailyInspiration = dailyInspirationManager.generateRandomDailyInspiration(
                                recordDate.toUtcDate()
                            ),
                            sections = RecordContent.blankSections
                                .also { blankSections ->
                                    blankSections.find {
                                        // Only the blank USER section is searched. Its
                                        // USER_QUESTION item gets the user's title, and its uuid
                                        // is remembered for the attachment observer.
                                        it.type == RecordSectionType.USER
                                    }?.items?.find {
                                        it.type == RecordSectionItemType.USER_QUESTION
                                    }?.let { item ->
                                        item.title = userQuestionTitle
                                        userQuestionSectionItemUuid = item.uuid
                                    }
                                }
                        )
                    }
                }

                // This is assigned before the insert. A reader that finishes waiting on the job
                // therefore always sees record set.
                record = MutableLiveData(recordDB)

                // Only a newly built record is inserted and logged as a journal creation. Mood
                // changes applied to an existing record are saved later, by the change observer or
                // by detach.
                if (recordInDB == null) {
                    recordsStorage.insert(recordDB)
                    analyticsManager.logJournalCreate()
                }
                recordDB
            }
        } else {
            this.recordUuid = recordUuid
            // The uuid path has no fallback. If no record matches, the !! below throws, and the
            // error reaches whoever awaits getRecordJob.
            getRecordJob = CoroutineScope(Dispatchers.IO).async {
                userQuestionTitle = userQuestionTitleAsync.await()
                val recordWithAttachments =
                    recordsStorage.getRecordWithAttachments(recordUuid)!!
                val record = recordWithAttachments.record
                userQuestionSectionItemUuid = record.content?.userSection?.getUserQuestion()?.uuid
                // A record without a date gives 0, so navigateToFinish never treats it as today's
                // record.
                recordDateMillis = record.date?.let { getUtcMillis(it) } ?: 0L
                this@StepComposerRootPresenter.record = MutableLiveData(record)
                record
            }
        }
    }

    fun loadData() {
        // The lifecycle owner is captured before the thread switch, and the record is handed over
        // together with it on Main.
        val viewToLoadData = getViewLifecycleOwner()
        CoroutineScope(Dispatchers.IO).launch {
            val recordDB = getRecordJob.await()
            withContext(Dispatchers.Main) {
                loadData(recordDB, viewToLoadData)
            }
        }
    }

    /**
     * Non-subscribers may take a photo only while isFreeLimitAvailable() returns true. Otherwise
     * the subscription promo is shown and no temp file is made.
     */
    fun onTakePhotoClick() {
        CoroutineScope(Dispatchers.IO).launch {
            val freeLimitAvailable = withContext(Dispatchers.IO) { isFreeLimitAvailable() }
            if (!subscriptionManager.hasActiveSubscription() && !freeLimitAvailable) {
                view?.launchSubscriptionPromo()
                return@launch
            }
            // The temp file is keyed by record and section. Resolving the section uuid can add a
            // missing section to the record and post it.
            val uri = attachmentsManager.generateTempFile(
                recordUuid,
                getRecordSectionUuid(recordSectionType)
            )
            photoUri = uri
            // photoUri is set before the camera is started, so processPhotoFile can pick the file
            // up when capture returns.
            launch(Dispatchers.Main) { takePhotoClick(uri) }
        }
    }

    /**
     * Call this after the record has loaded. If getting the lifecycle owner throws a
     * NullPointerException, the error is logged and nothing is observed, so changes are saved only
     * by detach.
     */
    internal fun subscribeToRecordChanges(record: MutableLiveData<Record>) {
        try {
            val viewToUpdateLifecycleOwner = getViewLifecycleOwner()

            userQuestionSectionItemUuid?.let { sectionItemUuid ->
                val attachments = attachmentsStorage
                    .observeAttachmentsForRecordSection(sectionItemUuid)
                // Attachments marked for deletion are dropped. For example, a list with
                // pendingDelete values 0, 1 and 0 keeps two entries.
                attachments.observe(viewToUpdateLifecycleOwner) { attachmentList ->
                    userQuestionAttachments = attachmentList.filter { it.pendingDelete == 0 }
                }
            }

            // Saves the record at most once per 500 ms of changes
            record.debounce(500).observe(
                viewToUpdateLifecycleOwner
            ) { recordToUpdate -> update(recordToUpdate) }
        } catch (e: NullPointerException) {
            if (Timber.treeCount > 0) {
                Timber.e(e, "viewLifecycleOwner is null")
            }
        }
    }

    /**
     * Each call launches a separate IO job that runs updateRecord inside one Room transaction.
     * Several calls can run at the same time.
     */
    private fun update(record: Record) = CoroutineScope(Dispatchers.IO).launch {
        database.withTransaction {
            updateRecord(record)
        }
    }

    /**
     * A null uri is only logged at debug level. Otherwise an attachment is created for the current
     * record, in recordSectionUuid or, when that is null, in the composer's own section. The
     * result and the uri are then passed to processFileFromUri on Main.
     */
    private fun processFileFromUri(uri: Uri?, recordSectionUuid: UUID? = null) {
        if (uri == null) {
            if (Timber.treeCount > 0) {
                Timber.d(null as Throwable?, "File URI is null")
            }
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                // The record LiveData must already hold a value here.
                val recordUuid = record.value!!.uuid
                val createResult = attachmentsManager.createForRecord(
                    recordUuid = recordUuid,
                    recordSectionUuid = recordSectionUuid ?: getRecordSectionUuid(
                        recordSectionType
                    ),
                    file = uri
                )
                withContext(Dispatchers.Main) { processFileFromUri(createResult, uri) }
            }
        }
    }

    /**
     * Unlike photos, video has no free-limit fallback: only active subscribers get a temp file,
     * which has the ".mp4" extension.
     */
    fun onTakeVideoClick() {
        if (subscriptionManager.hasActiveSubscription()) {
            CoroutineScope(Dispatchers.IO).launch {
                val uri = attachmentsManager.generateTempFile(
                    recordUuid,
                    getRecordSectionUuid(recordSectionType),
                    ".mp4"
                )
                videoUri = uri
                withContext(Dispatchers.Main) { takeVideoClick(uri) }
            }
        } else {
            view?.launchSubscriptionPromo()
        }
    }

    /**
     * Clearing the uri after emitting means a repeated call does nothing, so a captured photo is
     * emitted once.
     */
    fun processPhotoFile() {
        photoUri?.let {
            onFileAdded(it)
            photoUri = null
        }
    }

    fun processVideoFile() {
        videoUri?.let {
            onFileAdded(it)
            videoUri = null
        }
    }

    /**
     * Calls that arrive before the record has a value are ignored. Otherwise the item is applied
     * to the current record object on IO.
     */
    internal fun onSectionItemContentChanged(sectionType: RecordSectionType, item: RecordSectionItem) {
        record.value?.let { recordVal ->
            CoroutineScope(Dispatchers.IO).launch {
                sectionItemContentChanged(recordVal, sectionType, item)
            }
        }
    }

    /**
     * The same Record object is changed and posted again. That triggers the debounced observer,
     * which saves it.
     */
    internal fun onMoodUpdated(isMorning: Boolean, mood: Int) {
        record.value?.let { recordVal ->
            if (isMorning) {
                recordVal.morningMood = mood
            } else {
                recordVal.eveningMood = mood
            }
            record.postValue(recordVal)
        }
    }

    /**
     * processFileFromUri starts its own job, so the post below goes out before the attachment is
     * created.
     */
    internal fun onSectionItemAttachmentAdded(attachment: RecordSectionAttachment) {
        record.value?.let { recordVal ->
            CoroutineScope(Dispatchers.IO).launch {
                processFileFromUri(attachment.file, attachment.recordSectionOrItemUuid)
                record.postValue(recordVal)
            }
        }
    }

    /**
     * Returns the uuid of the record's section of the given type, or null if the record has no
     * value yet. Missing content is created with a random daily inspiration and no sections, and a
     * missing section is appended with a random uuid. For example, content with only MORNING,
     * asked for EVENING, gains a new EVENING section whose uuid is returned. A second call then
     * finds that same section.
     */
    private suspend fun getRecordSectionUuid(recordSectionType: RecordSectionType): UUID? =
        withContext(Dispatchers.IO) {
            val recordVal = record.value ?: return@withContext null
            val content = recordVal.content ?: RecordContent(
                dailyInspiration = dailyInspirationManager.generateRandomDailyInspiration(
                    recordVal.date!!
                ),
                sections = emptyList()
            )
            val section = content.sections.find { it.type == recordSectionType }
                ?: RecordSection(
                    uuid = randomUuid(),
                    type = recordSectionType,
                    items = emptyList()
                ).also { newSection ->
                    content.sections = content.sections + listOf(newSection)
                }
            recordVal.content = content
            record.postValue(recordVal)
            section.uuid
        }

    /**
     * If the record was never loaded, reading it throws. That error is caught and logged, and
     * super.detach still runs. The question title is adjusted before the save, so the saved
     * content includes it.
     */
    override fun detach() {
        try {
            if (record.isInitialized) {
                record.value?.let {
                    updateCustomQuestionTitle(it)
                    update(it)
                }
            }
        } catch (e: Throwable) {
            if (Timber.treeCount > 0) {
                Timber.e(e, "Error updating record")
            }
        }
        super.detach()
    }

    /**
     * There are three cases. Blank text with no attachments sets the title to null. Text or
     * attachments with a blank title restore userQuestionTitle. Text with a title already set
     * changes nothing.
     */
    private fun updateCustomQuestionTitle(record: Record) {
        val recordContent = record.content
        val userQuestion = recordContent?.userSection?.getUserQuestion()
        if (userQuestion != null) {
            when {
                // No text and no attachments in the custom question: clear its title
                userQuestion.getJoinedText().isBlank() && userQuestionAttachments.isEmpty() -> {
                    userQuestion.title = null
                }
                userQuestion.title.isNullOrBlank() -> {
                    userQuestion.title = userQuestionTitle
                }
            }
        }
        recordContent?.let { record.content = it }
    }

    fun onSuggestionClick(text: String) {
        suggestionClickBus.emit(text)
    }

    fun onFileAdded(data: Uri?) {
        if (data != null) {
            fileSelectedBus.emit(data)
        }
    }

    /**
     * Blocks the calling thread until the user preferences have loaded. The strike counter is
     * shown only if the preferences do not hide it, the screen is not in edit mode, and the record
     * is today's. The last flag also requires the EVENING section. For example, a record from
     * yesterday gives false for both.
     */
    fun navigateToFinish() = runBlocking {
        val userJson = userPreferencesJson.await()
        val preferenceHideStrikeCounter = UserPreferencesJsonHelper.isHideStrikeCounter(userJson)
        val currentDate = dateTimeTodayLocal().startOfDay
        val currentDateMillis = getUtcMillis(currentDate)
        val shouldShowStrikeCounter =
            !preferenceHideStrikeCounter && !isEditMode && recordDateMillis == currentDateMillis

        view?.let {
            it.navigateToFinish(
                shouldShowStrikeCounter, recordUuid, recordSectionType,
                !isEditMode && recordSectionType == RecordSectionType.EVENING &&
                        recordDateMillis == currentDateMillis
            )
        }
    }

    /**
     * Items without a section item type get no suggestions. Other items get suggestions worked out
     * from the preferences on IO, which are then passed to updateSuggestions on Main.
     */
    fun updateSuggestions(currentItemType: StepComposerItem) {
        currentItemType.recordSectionItemType?.let {
            CoroutineScope(Dispatchers.IO).launch {
                val itemSuggestions = UserPreferencesJsonHelper.getItemSuggestions(
                    context,
                    userPreferencesJson.await(),
                    it
                )
                withContext(Dispatchers.Main) { updateSuggestions(itemSuggestions) }
            }
        }
    }

    /**
     * Only the value true is ever emitted on this bus.
     */
    fun notifyStepComposerClosed() {
        stepComposerClosedBus.emit(true)
    }
}
