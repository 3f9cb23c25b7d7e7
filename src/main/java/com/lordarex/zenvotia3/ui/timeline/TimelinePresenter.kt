/*
 * Drives the journal timeline screen: it observes stored records, turns each into a display model
 * with an excerpt and attachments, and pushes the results to TimelineView together with sync
 * state, featured guides and a call-to-action. Records come from either the full timeline LiveData
 * or a per-query search LiveData, and only one of the two is observed at a time, switched by the
 * debounced search text. Loading and conversion run on the IO dispatcher, and each result is
 * handed back on the main thread through notifyRecordsLoaded. loadData must run once a view
 * lifecycle owner exists, and init calls it only for a logged-in user. The companion functions
 * choose a single excerpt per record, with separate rules for today and for past days.
 */
package com.lordarex.zenvotia3.ui.timeline

import android.content.Context
import android.text.TextUtils
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.bus.RefreshTimelineRecordsBus
import com.lordarex.zenvotia3.bus.TimelineRecordSectionScrollBus
import com.lordarex.zenvotia3.bus.sync_state.RecordsSyncStateBus
import com.lordarex.zenvotia3.bus.sync_state.SyncState
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.managers.guides.GuidesManager
import com.lordarex.zenvotia3.managers.records.DailyInspirationManager
import com.lordarex.zenvotia3.managers.records.DailyInspirationState
import com.lordarex.zenvotia3.managers.records.RecordsManager
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.managers.sync.RecordsSyncManager
import com.lordarex.zenvotia3.managers.user.UserProfileManager
import com.lordarex.zenvotia3.misc.annotations.BaseContext
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordContent
import com.lordarex.zenvotia3.model.RecordInspirationType
import com.lordarex.zenvotia3.model.RecordSectionItem
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.model.RecordWithAttachments
import com.lordarex.zenvotia3.service.user.request.UserPreferencesJsonHelper
import com.lordarex.zenvotia3.storage.records.RecordsStorage
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.ui.guides.data.GuidesFeaturedDailyInspirationItem
import com.lordarex.zenvotia3.ui.guides.data.GuidesFeaturedItem
import com.lordarex.zenvotia3.ui.guides.data.GuidesItem
import com.lordarex.zenvotia3.ui.step_composer.adapter.QuestionSequenceHelper
import com.lordarex.zenvotia3.ui.timeline.model.TimelineAttachment
import com.lordarex.zenvotia3.ui.timeline.model.TimelineInfo
import com.lordarex.zenvotia3.ui.timeline.model.TimelineRecord
import com.lordarex.zenvotia3.ui.timeline.model.TimelineSyncState
import com.lordarex.zenvotia3.ui.timeline.model.toSize
import com.lordarex.zenvotia3.utils.TimeUtils
import com.lordarex.zenvotia3.utils.dateTimeNowLocal
import com.lordarex.zenvotia3.utils.dateTimeNowUtc
import com.lordarex.zenvotia3.utils.dateTimeTodayLocal
import com.lordarex.zenvotia3.utils.debounce
import com.lordarex.zenvotia3.utils.getDurationStringFromSeconds
import com.lordarex.zenvotia3.utils.getRecordSection
import com.lordarex.zenvotia3.utils.getUtcMillis
import com.lordarex.zenvotia3.utils.randomUuid
import hirondelle.date4j.DateTime
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class TimelinePresenter @Inject constructor(
    private val recordsManager: RecordsManager,
    @BaseContext private val appContext: Context,
    @LanguageContext private val langContext: Context,
    private val userStorage: UserStorage,
    private val locale: Locale,
    private val dailyInspirationManager: DailyInspirationManager,
    internal val userProfileManager: UserProfileManager,
    private val timelineRecordSectionScrollBus: TimelineRecordSectionScrollBus,
    private val recordsStorage: RecordsStorage,
    private val recordsSyncManager: RecordsSyncManager,
    private val recordsSyncStateBus: RecordsSyncStateBus,
    private val guidesManager: GuidesManager,
    private val subscriptionManager: SubscriptionManager,
    private val refreshTimelineRecordsBus: RefreshTimelineRecordsBus,
    private val analyticsManager: AnalyticsManager
) : BaseFragmentPresenter<TimelineView>() {
    /**
     * Full timeline source. Re-registering timelineRecordsObserver on it makes LiveData redeliver
     * its latest list, which several methods below use to rebuild the timeline.
     */
    internal val records = recordsManager.observeTimelineRecordsWithAttachments()

    /**
     * True until a non-search load returns at least one record. Search and the month picker are
     * blocked while it is true.
     */
    var isEmpty = true
    /**
     * Raw search input. It is posted from any thread and debounced inside loadData.
     */
    private val searchTextLiveData = MutableLiveData<String>()

    private val lastSyncAtLiveData = userStorage.observeLastSuccessfulSyncAt()

    /**
     * The LiveData of the current search query. It is kept so that its observer can be detached
     * when the query changes or is cleared.
     */
    private var searchResultsLiveData: LiveData<List<RecordWithAttachments>>? = null
    /**
     * Cleared on the first delivery of records. Until then the sync-date observer keeps the
     * initial loading screen visible.
     */
    private var recordsNotLoaded = true

    /**
     * The running sync, kept so that startSync can skip starting a second one while it is still
     * active.
     */
    private var recordSyncJob: Job? = null

    /**
     * Does nothing for a logged-out user. Otherwise the profile fetch and observer setup run side
     * by side.
     */
    fun init() {
        // Read before the coroutine starts so that the owner belongs to the current view.
        val lifecycleOwner = getViewLifecycleOwner()
        CoroutineScope(Dispatchers.IO).launch {
            if (userStorage.isLoggedIn()) {
                val userProfileResultDeferred = async {
                    userProfileManager.getProfile()
                }

                // LiveData.observe must be called on the main thread, so loadData is launched on
                // Main rather than run on the IO coroutine.
                CoroutineScope(Dispatchers.Main).launch {
                    loadData(lifecycleOwner)
                }

                userProfileResultDeferred.await()
            }
        }
    }

    /**
     * A new sync starts only when none has run yet or the previous one has completed, so repeated
     * calls from onResume and deletes while a sync is active do nothing.
     */
    private fun startSync() {
        if (recordSyncJob == null || recordSyncJob!!.isCompleted) {
            recordSyncJob = CoroutineScope(Dispatchers.IO).async {
                recordsSyncManager.startSync()
            }
        }
    }

    /**
     * postValue allows callers on any thread. Only the last value posted within the 500 ms
     * debounce window reaches searchTextObserver.
     */
    fun searchTextUpdated(text: String?) {
        searchTextLiveData.postValue(text)
    }

    /**
     * Registers every observer that feeds the view. It should be called once per view lifecycle,
     * because each call adds another set of observers.
     */
    internal fun loadData(lifecycleOwner: LifecycleOwner) {
        lastSyncAtLiveData.observe(lifecycleOwner) {
            // The loading screen stays up while the last sync time is null or falls in year 1970,
            // or while no records have been delivered yet.
            view?.toggleShowInitialLoadingScreen(
                it == null || it.year == 1970 || recordsNotLoaded
            )
        }

        searchTextLiveData.debounce(500).observe(lifecycleOwner, searchTextObserver)

        records.observe(lifecycleOwner, timelineRecordsObserver)

        // Scroll to the model with the given id
        timelineRecordSectionScrollBus.observe(lifecycleOwner) {
            it?.let {
                view?.scrollToModelWithId(it)
            }
        }

        // The sticky observation delivers the last known sync state immediately. Both SYNCING and
        // SYNC_PROGRESS map to a single SYNCING display state.
        recordsSyncStateBus.observeSticky(lifecycleOwner) {
            it?.let { view?.setSyncState(
                when(it) {
                    is SyncState.IDLE -> TimelineSyncState.IDLE
                    is SyncState.SYNCING -> TimelineSyncState.SYNCING
                    is SyncState.SYNC_PROGRESS -> TimelineSyncState.SYNCING
                    is SyncState.NETWORK_ERROR -> TimelineSyncState.NETWORK_ERROR
                    is SyncState.CRITICAL_ERROR -> TimelineSyncState.SYNC_ERROR
                }
            ) }
        }

        // A refresh request removes and re-adds the timeline observer, which forces the current
        // records to be redelivered and reconverted.
        refreshTimelineRecordsBus.observe(lifecycleOwner) {
            records.removeObserver(timelineRecordsObserver)
            records.observe(getViewLifecycleOwner(), timelineRecordsObserver)
        }
    }

    internal val timelineRecordsObserver = Observer<List<RecordWithAttachments>> { onRecordsLoaded(it) }
    private val searchResultsObserver = Observer<List<RecordWithAttachments>> { onRecordsLoaded(it, true) }
    /**
     * Switches the record source. Blank text, or text whose trimmed length is under 3 (for example
     * "ab "), returns to the full timeline. Longer text replaces any previous search LiveData with
     * a new one for that query.
     */
    private val searchTextObserver = Observer<String> { searchText ->
        if (Timber.treeCount > 0)
            Timber.d("Search text: $searchText")
        if (searchText.isNullOrBlank() || TextUtils.getTrimmedLength(searchText) < 3) {
            searchResultsLiveData?.removeObserver(searchResultsObserver)
            // Re-adds the timeline observer only if it is missing, so that clearing the search
            // does not register it twice.
            if (!records.hasActiveObservers())
                records.observe(getViewLifecycleOwner(), timelineRecordsObserver)
        } else {
            // Detaching the timeline observer stops full-list updates from overwriting the search
            // results.
            if (records.hasActiveObservers())
                records.removeObserver(timelineRecordsObserver)
            searchResultsLiveData?.let {
                if (it.hasActiveObservers())
                    it.removeObserver(searchResultsObserver)
            }
            // Each query gets its own LiveData, so the previous query's observer must be removed
            // first, as done just above.
            val newLiveData = recordsManager.searchTimelineRecords(searchText)
            newLiveData.observe(getViewLifecycleOwner(), searchResultsObserver)

            searchResultsLiveData = newLiveData
        }
    }

    /**
     * Shared handler for timeline and search results. It reads user settings and builds display
     * models off the main thread, then updates the view on Main.
     */
    private fun onRecordsLoaded(recordsWithAttachments: List<RecordWithAttachments>, isSearch: Boolean = false) {
        recordsNotLoaded = false

        if (!isSearch) {
            // Only full-timeline loads update the loading screen. With recordsNotLoaded now false,
            // it depends solely on the last sync time.
            view?.toggleShowInitialLoadingScreen(lastSyncAtLiveData.value == null || lastSyncAtLiveData.value?.year == 1970)
        }

        CoroutineScope(Dispatchers.IO).launch {
            val firstName = userStorage.firstName
            val dailyInspirationSnippet = dailyInspirationManager.getTodaysGratitudeSnippet()

            // Featured guides are skipped entirely when the user has turned them off. Otherwise
            // the daily inspiration tile is inserted at index 0, ahead of the guide tiles.
            val guidesItems: List<GuidesItem> = if (!userStorage.timelineShowFeaturedGuides)
                emptyList()
            else {
                guidesManager.loadGuidesForTimeline().map {
                    GuidesFeaturedItem(
                        it.uuid, it.shortTitle, it.content?.mainImage?.smallThumbnailUrl, it.isSeen, it.content?.mainImage?.blurhash,
                    )
                }.toMutableList<GuidesItem>()
                    .also { it.add(0, getDailyInspiration()) }
            }

            val timelineRecordModels = recordsWithAttachments.map { convertToTimelineRecord(it) }

            // cta.first is the current time-of-day section and cta.second is the next unanswered
            // question type, which may be null.
            val cta = getTimelineCtaQuestionType()
            val isMoodEnabled = isMoodEnabled()
            // The mood flag is set only when mood is enabled and the current section is MORNING.
            val ctaData = TimelineInfo(
                firstName, isMoodEnabled && cta.first == RecordSectionType.MORNING, userStorage.userQuestionTitle, cta.second
            )

            withContext(Dispatchers.Main) {
                // Search results leave isEmpty unchanged, so an empty search cannot block search
                // or the month picker.
                if (!isSearch)
                    isEmpty = timelineRecordModels.isEmpty()
                notifyRecordsLoaded(timelineRecordModels, ctaData, dailyInspirationSnippet, isSearch, guidesItems)
            }
        }
    }

    /**
     * The tile counts as seen only when the stored seen date falls on the current local day. A
     * null stored date gives false.
     */
    private suspend fun getDailyInspiration(): GuidesFeaturedDailyInspirationItem {
        val dailyInspiration = dailyInspirationManager.generateRandomDailyInspiration(dateTimeNowLocal())
        val isDone = userStorage.dailyInspirationSeenDate?.isSameDayAs(dateTimeNowLocal()) == true
        return GuidesFeaturedDailyInspirationItem(
            inspiration = dailyInspiration,
            isSeen = isDone,
        )
    }

    /**
     * Builds a throwaway record for today and asks QuestionSequenceHelper for its question
     * sequence. The first step that has a non-null item type becomes the call-to-action question.
     */
    private suspend fun getTimelineCtaQuestionType(): Pair<RecordSectionType, RecordSectionItemType?> {
        val dateTime = dateTimeNowLocal()
        val recordSection = dateTime.getRecordSection()

        val hasActiveSubscription = subscriptionManager.hasActiveSubscription()

        // The record is never saved. It exists only so that the sequence reflects today's
        // inspiration and the user's question title.
        val record = generateRandomTodayRecord()
        val recordSequence = QuestionSequenceHelper.getSequence(
            recordsManager,
            hasActiveSubscription,
            recordSection,
            record,
            false,
            false
        )
        val activeQuestion = recordSequence.find { it.recordSectionItemType != null }
        val recordSectionItemType = activeQuestion?.recordSectionItemType
        return Pair(recordSection, recordSectionItemType)
    }

    private suspend fun generateRandomTodayRecord(): Record {
        val record = Record(randomUuid(), null, dateTimeNowLocal(), 1, "null", "", dateTimeNowUtc(), dateTimeNowUtc(), 1)
        val randomDailyInspiration = dailyInspirationManager.generateRandomDailyInspiration(dateTimeNowLocal())
        val blankSections = RecordContent.blankSections
        // Sets the user's custom question title on the USER section's USER_QUESTION item. If that
        // section or item is absent, nothing is set.
        blankSections.find { section ->
            section.type == RecordSectionType.USER
        }?.items?.find { item ->
            item.type == RecordSectionItemType.USER_QUESTION
        }?.title = userStorage.userQuestionTitle

        record.content = RecordContent(randomDailyInspiration, blankSections)
        return record
    }

    /**
     * Mood requires both an active subscription and the mood flag in the stored user preferences.
     */
    private suspend fun isMoodEnabled(): Boolean {
        return subscriptionManager.hasActiveSubscription() && UserPreferencesJsonHelper.isMoodEnabled(userStorage.userPreferences)
    }

    /**
     * Maps a stored record to a display row: a date label, the excerpt title and text, a
     * completion flag and the attachments that can be shown.
     */
    private suspend fun convertToTimelineRecord(recordWithAttachments: RecordWithAttachments): TimelineRecord {
        // date4j pattern giving the abbreviated weekday and the day of month. The result is
        // wrapped in brackets below, and a null date yields "[null]".
        val formattedDate = recordWithAttachments.record.date?.format("WWW D", locale)

        val record = TimelineRecord(
            recordWithAttachments.record.uuid,
            recordWithAttachments.record.id,
            isContentSupported = recordWithAttachments.record.contentVersion >= 1,
            date = recordWithAttachments.record.date,
            formattedDate = "[$formattedDate]",
            isComplete = recordWithAttachments.isRecordComplete(),
        )

        // Records with content version below 1 get fixed placeholder strings and return early, so
        // their attachments are never mapped.
        if (!record.isContentSupported) {
            record.text = langContext.getString(R.string.record_excerpt_title_unsupported_content)
            record.excerpt = langContext.getString(R.string.record_excerpt_desc_unsupported_content)
            return record
        } else if (recordWithAttachments.record.content != null) {
            val excerpt = getTimelineExcerpt(
                appContext,
                dailyInspirationManager,
                userStorage,
                recordWithAttachments.record
            )
            excerpt?.let {
                record.text = it.first
                record.excerpt = it.second
            }
        }

        // Attachments with neither a local URI nor a remote URL are dropped. For each URI, the
        // local copy is preferred over the remote URL.
        record.attachments = recordWithAttachments.attachments
            .filter { listOfNotNull(it.localUri, it.url).isNotEmpty() }
            .map {
                TimelineAttachment(
                    uuid = it.uuid,
                    id = it.remoteId,
                    isMedia = it.isMedia(),
                    contentType = it.mimeType,
                    thumbnailUri = it.localThumbUri ?: it.thumbUrl?.toUri(),
                    contentUri = it.localUri ?: it.url?.toUri(),
                    dimensions = it.dimensions.toSize(),
                    videoLength = it.duration.getDurationStringFromSeconds(),
                    rotation = it.rotationDegrees,
                    squareThumbnailUri = it.localSquareThumbUri ?: it.squareThumbUrl?.toUri(),
                    largeThumbnailUri = it.localLargeThumbUri ?: it.largeThumbUrl?.toUri(),
                    thumbnailDimensions = it.thumbDimensions.toSize(),
                    squareThumbnailDimensions = it.squareThumbDimensions.toSize(),
                    largeThumbnailDimensions = it.largeThumbDimensions.toSize(),
                )
            }

        // The "no content" title is used only when neither an excerpt nor any attachment was
        // found.
        if (record.text.isNullOrBlank() && record.attachments.isEmpty())
            record.text = langContext.getString(R.string.record_excerpt_title_no_content)

        return record
    }

    /**
     * Old-format records (content version below 1) always count as complete. Otherwise a record is
     * complete when its evening or user section reports isNotBlank, or when any attachment's
     * section-or-item uuid matches an evening or user item uuid.
     */
    private fun RecordWithAttachments.isRecordComplete(): Boolean {
        if (record.contentVersion < 1) return true
        // Ids of evening and user section items that attachments may belong to
        val eveningContentIds = record.content?.eveningSection?.items?.map { it.uuid }
            ?.plus(record.content?.userSection?.items?.map { it.uuid }.orEmpty()) ?: emptyList()
        val isEveningContentBlank = record.content?.eveningSection?.isNotBlank() ?: false
        val isUserContentBlank = record.content?.userSection?.isNotBlank() ?: false
        val hasEveningAttachments = attachments.any {
            eveningContentIds.contains(it.sectionOrItemUuid)
        }
        return isEveningContentBlank || isUserContentBlank || hasEveningAttachments
    }

    /**
     * Opens the composer for today's date, using the section that matches the current time.
     */
    fun onAddTodayRecordClick() {
        val timestamp = dateTimeTodayLocal().getUtcMillis()
        // A null uuid and a false flag open the composer for a new record, in contrast to
        // onRecordCompleteClick.
        view?.navigateToStepComposer(timestamp, null, dateTimeNowLocal().getRecordSection(), false)
    }

    fun onRecordClick(recordUuid: UUID) {
        view?.navigateToRecordDetail(recordUuid)
    }

    fun onRecordLongClick(recordUuid: UUID) {
        view?.showDeleteRecordDialog(recordUuid)
    }

    fun onAttachmentClick(recordUuid: UUID, attachmentUuid: UUID) {
        view?.launchAttachmentGallery(recordUuid, attachmentUuid)
    }

    /**
     * With no records there is nothing to pick a month from, so an animation plays instead.
     */
    fun onTimelineHomeClick() {
        if (!isEmpty)
            showMonthPicker()
        else
            view?.playEmptyRecordsAnimation()
    }

    /**
     * The record date range is read on IO, and the picker is shown on Main.
     */
    private fun showMonthPicker() = CoroutineScope(Dispatchers.IO).launch {
        val minMaxRecordDates = recordsStorage.getMinMaxRecordDates()

        withContext(Dispatchers.Main) {
            showMonthPickerRange(minMaxRecordDates)
        }
    }

    fun onMenuSearchClick() {
        if (!isEmpty)
            view?.toggleSearchVisible(true)
        else
            view?.playEmptyRecordsAnimation()
    }

    fun onProfileClick() {
        view?.navigateToProfile()
    }

    fun onMenuSearchCloseClick() {
        view?.toggleSearchVisible(false)
    }

    /**
     * Opens an existing record by uuid at the evening section. No timestamp is needed, so 0L is
     * passed.
     */
    fun onRecordCompleteClick(uuid: UUID) {
        view?.navigateToStepComposer(0L, uuid, RecordSectionType.EVENING, true)
    }

    /**
     * Each resume starts a sync if none is running, refreshes guides and restores search bar
     * visibility from the last search text.
     */
    fun onResume() {
        startSync()
        loadGuidesData()
        view?.toggleSearchVisible(!searchTextLiveData.value.isNullOrBlank())

    }

    private fun loadGuidesData() {
        CoroutineScope(Dispatchers.IO).launch {
            guidesManager.loadApiGuides()
        }
    }

    /**
     * The record is only marked as deleted locally. The sync started afterwards handles it from
     * there, and the timeline LiveData delivers the updated list.
     */
    fun onDeleteRecordConfirm(recordUuid: UUID) {
        CoroutineScope(Dispatchers.IO).launch {
            recordsStorage.markRecordAsDeleted(recordUuid)
            analyticsManager.logJournalDelete()
            startSync()
        }
    }

    fun loadUserProfile() {
        CoroutineScope(Dispatchers.IO).launch {
            userProfileManager.getProfile()
        }
    }

    /**
     * After the new state is stored, the timeline observer is re-added so that the records are
     * reconverted, since their excerpts and featured tiles depend on that state.
     */
    fun disableDailyQuotes() {
        CoroutineScope(Dispatchers.IO).launch {
            dailyInspirationManager.setDailyInspirationState(DailyInspirationState.DISABLE.state)

            withContext(Dispatchers.Main) {
                records.removeObserver(timelineRecordsObserver)
                records.observe(getViewLifecycleOwner(), timelineRecordsObserver)
            }
        }
    }

    /**
     * Same flow as disableDailyQuotes, but stores the PAUSE state.
     */
    fun pauseDailyQuotes() {
        CoroutineScope(Dispatchers.IO).launch {
            dailyInspirationManager.setDailyInspirationState(DailyInspirationState.PAUSE.state)

            withContext(Dispatchers.Main) {
                records.removeObserver(timelineRecordsObserver)
                records.observe(getViewLifecycleOwner(), timelineRecordsObserver)
            }
        }
    }

    /**
     * Called on the caller's thread without any dispatcher switch.
     */
    fun checkUserSubscriptionGlobal(): Boolean = subscriptionManager.hasActiveSubscription()

    companion object {
        // Reduces the full excerpt to two strings. An item-based result yields the item's first
        // content text, or "" if it has none; a String result passes through unchanged; any other
        // type, or null, gives null.
        suspend fun getTimelineExcerpt(
            appContext: Context,
            dailyInspirationManager: DailyInspirationManager,
            userStorage: UserStorage,
            record: Record
        ): Pair<String, String>? {
            val contentItemPair = getTimelineExcerptFull(
                appContext,
                dailyInspirationManager,
                userStorage,
                record
            )
            return when (val firstItem = contentItemPair?.first) {
                is RecordSectionItem -> Pair(firstItem.getContentText()?.firstOrNull() ?: "", contentItemPair.second)
                is String -> Pair(firstItem, contentItemPair.second)
                else -> null
            }
        }

        // Chooses between today's and past-day rules by comparing today's local date with the
        // record date converted from UTC to local time. The record date must be non-null on both
        // paths.
        suspend fun getTimelineExcerptFull(
            appContext: Context,
            dailyInspirationManager: DailyInspirationManager,
            userStorage: UserStorage,
            record: Record
        ): Pair<Any, String>? {
            val isToday = dateTimeTodayLocal().isSameDayAs(record.date?.changeTimeZone(TimeUtils.tzUtc, TimeUtils.tzLocal))
            return if (isToday) {
                getTimelineExcerptForTodayFull(appContext, dailyInspirationManager, userStorage, record.date!!, record.content)
            } else {
                getTimelineExcerptForPastDayFull(appContext, dailyInspirationManager, userStorage, record.date!!, record.content)
            }
        }

        // Today's priority order: the greatness item, then a pick from gratitude, amazingness and
        // affirmation, then improvement, user note, user question, and finally the daily
        // inspiration. Matching items are returned as RecordSectionItem, not as text.
        private suspend fun getTimelineExcerptForTodayFull(
            appContext: Context,
            dailyInspirationManager: DailyInspirationManager,
            userStorage: UserStorage,
            dateTime: DateTime,
            content: RecordContent?
        ): Pair<Any, String>? {
            if (content == null) return null

            // Check if greatness of today exists.  If so, return it as the first preference.
            val greatness = content.morningSection?.getGreatness()
            // Non-empty means at least one content text exists, even if that text is blank, unlike
            // the checks on the pick list below.
            if (!greatness?.getContentText().isNullOrEmpty())
                return Pair(greatness!!, appContext.getString(R.string.record_excerpt_title_greatness_today))


            val todayAffirmationOrGratitude = mutableListOf<Pair<RecordSectionItem, String>>()
            val affirmationOrGratitude = mutableListOf<Pair<RecordSectionItem, String>>()

            content.morningSection?.getGratitude()?.let {
                if (!it.getContentText()?.firstOrNull().isNullOrBlank())
                    todayAffirmationOrGratitude.add(Pair(it, appContext.getString(R.string.record_excerpt_title_gratitude_today)))
            }

            content.eveningSection?.getAmazingness()?.let {
                if (!it.getContentText()?.firstOrNull().isNullOrBlank())
                    todayAffirmationOrGratitude.add(Pair(it, appContext.getString(R.string.record_excerpt_title_amazingness)))
            }

            content.morningSection?.getAffirmation()?.let {
                if (!it.getContentText()?.firstOrNull().isNullOrBlank())
                    affirmationOrGratitude.add(Pair(it, appContext.getString(R.string.record_excerpt_title_affirmation)))
            }

            // The today list is added twice, so gratitude and amazingness are twice as likely to
            // be picked as the affirmation. With all three present the list has 5 entries.
            val mergedAffirmationsOrGratitudes = todayAffirmationOrGratitude + affirmationOrGratitude + todayAffirmationOrGratitude
            if (mergedAffirmationsOrGratitudes.isNotEmpty()) {
                val key = dateTime.format("DD-MM-YYYY")
                // The date string's hashCode picks an entry, so the choice stays stable for a
                // given day. Kotlin's % can be negative: a hash of -7 with 3 entries gives -1, and
                // adding 3 gives index 2.
                val index = key.hashCode() % mergedAffirmationsOrGratitudes.count()
                return mergedAffirmationsOrGratitudes[if (index < 0) index + mergedAffirmationsOrGratitudes.count() else index]
            }

            // Check improvements
            val improvement = content.eveningSection?.getImprovement()
            if (!improvement?.getContentText().isNullOrEmpty())
                return Pair(improvement!!, appContext.getString(R.string.record_excerpt_title_improvement))


            // Check user note
            val userNote = content.userSection?.getUserNote()
            if (!userNote?.getContentText().isNullOrEmpty())
                return Pair(userNote!!, appContext.getString(R.string.record_excerpt_title_user_note))


            // Check for user question
            val userQuestion = content.userSection?.getUserQuestion()
            if (!userQuestion?.getContentText().isNullOrEmpty())
                // The label is the item's own title, then the stored question title, then "".
                return Pair(userQuestion!!, userQuestion?.title ?: userStorage.userQuestionTitle ?: "")


            // Check if daily inspiration quote exists
            val dailyInspiration = content.dailyInspiration ?: return null

            // Quotes return whatever getQuote gives for the id. Challenges return their title, or
            // "" if none is found, with a fixed label.
            if (dailyInspiration.type == RecordInspirationType.QUOTE) {
                return dailyInspirationManager.getQuote(dailyInspiration.id)
            } else {
                val challengeTitle = dailyInspirationManager.getChallenge(dailyInspiration.id) ?: ""
                return Pair(challengeTitle, appContext.getString(R.string.inspiration_weekly_challenge_title))
            }
        }

        // Past-day rules, which return text rather than items. The gratitude, amazingness and
        // affirmation pick comes first, followed by greatness, improvement, user note, user
        // question and the daily inspiration.
        private suspend fun getTimelineExcerptForPastDayFull(
            appContext: Context,
            dailyInspirationManager: DailyInspirationManager,
            userStorage: UserStorage,
            dateTime: DateTime,
            content: RecordContent?
        ): Pair<Any, String>? {
            if (content == null) return null

            val affirmationOrGratitude = mutableListOf<Pair<String, String>>()
            val amazingAffirmationOrGratitude = mutableListOf<Pair<String, String>>()

            content.morningSection?.getGratitude()?.let {
                val firstItem = it.getContentText()?.firstOrNull()
                if (!firstItem.isNullOrBlank())
                    affirmationOrGratitude.add(Pair(firstItem, appContext.getString(R.string.record_excerpt_title_gratitude)))
            }

            content.eveningSection?.getAmazingness()?.let {
                val firstItem = it.getContentText()?.firstOrNull()
                if (!firstItem.isNullOrBlank())
                    affirmationOrGratitude.add(Pair(firstItem, appContext.getString(R.string.record_excerpt_title_amazingness)))
            }

            content.morningSection?.getAffirmation()?.let {
                val firstItem = it.getContentText()?.firstOrNull()
                if (!firstItem.isNullOrBlank())
                    amazingAffirmationOrGratitude.add(Pair(firstItem, appContext.getString(R.string.record_excerpt_title_affirmation)))
            }

            // Here the gratitude and amazingness list is the one repeated, giving both twice the
            // weight of the affirmation. The index is derived from the date hash, as in the today
            // variant.
            val mergedAffirmationsOrGratitudes = affirmationOrGratitude + amazingAffirmationOrGratitude + affirmationOrGratitude
            if (mergedAffirmationsOrGratitudes.isNotEmpty()) {
                val key = dateTime.format("DD-MM-YYYY")
                val index = key.hashCode() % mergedAffirmationsOrGratitudes.count()
                return mergedAffirmationsOrGratitudes[if (index < 0) index + mergedAffirmationsOrGratitudes.count() else index]
            }

            // Check if greatness of the day exists
            val greatness = content.morningSection?.getGreatness()
            if (!greatness?.getContentText().isNullOrEmpty())
                // Returns the first content text of greatness directly. The emptiness check above
                // guarantees that this element exists.
                return Pair(greatness?.getContentText()!!.first(), appContext.getString(R.string.record_excerpt_title_greatness))

            // Check if improvements of the day exist
            val improvement = content.eveningSection?.getImprovement()
            if (!improvement?.getContentText().isNullOrEmpty())
                return Pair(improvement?.getContentText()!!.first(), appContext.getString(R.string.record_excerpt_title_improvement))

            // Check if user note exists
            val userNote = content.userSection?.getUserNote()
            if (!userNote?.getContentText().isNullOrEmpty())
                return Pair(userNote?.getContentText()!!.first(), appContext.getString(R.string.record_excerpt_title_user_note))

            // Check for user question
            val userQuestion = content.userSection?.getUserQuestion()
            if (!userQuestion?.getContentText().isNullOrEmpty())
                // As with today's rule, the label falls back from the item title to the stored
                // question title and then to "".
                return Pair(userQuestion?.getContentText()!!.first(), userQuestion?.title ?: userStorage.userQuestionTitle ?: "")

            // Fall back to the daily inspiration
            val dailyInspiration = content.dailyInspiration ?: return null

            if (dailyInspiration.type == RecordInspirationType.QUOTE) {
                return dailyInspirationManager.getQuote(dailyInspiration.id)
            } else {
                val challengeTitle = dailyInspirationManager.getChallenge(dailyInspiration.id) ?: ""
                return Pair(challengeTitle, appContext.getString(R.string.inspiration_weekly_challenge_title))
            }
        }
    }

}
