/*
 * Backs a journal record's detail screen. It observes one record with its attachments and builds
 * two display items from each emission: a read-only one, and an edit-mode one in which every
 * section type and expected item type is present, with placeholder text where content is missing.
 * The edit toggle chooses which item the view gets. Clicks on items, attachments and moods open
 * the step composer scrolled to a computed step, and delete marks the record deleted and navigates
 * up. init must run before anything else, because recordUuid and both display items are lateinit
 * and the items are assigned later on an IO coroutine.
 */
package com.lordarex.zenvotia3.ui.record_detail

import android.content.Context
import androidx.fragment.app.Fragment
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.managers.records.DailyInspirationManager
import com.lordarex.zenvotia3.managers.records.RecordsManager
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.model.Attachment
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordContent
import com.lordarex.zenvotia3.model.RecordDailyInspiration
import com.lordarex.zenvotia3.model.RecordInspirationType
import com.lordarex.zenvotia3.model.RecordSection
import com.lordarex.zenvotia3.model.RecordSectionItem
import com.lordarex.zenvotia3.model.RecordSectionItemContent
import com.lordarex.zenvotia3.model.RecordSectionItemStyle
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.model.RecordWithAttachments
import com.lordarex.zenvotia3.storage.records.RecordsStorage
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.ui.record_detail.model.RecordDetailChallenge
import com.lordarex.zenvotia3.ui.record_detail.model.RecordDetailDailyInspiration
import com.lordarex.zenvotia3.ui.record_detail.model.RecordDetailItem
import com.lordarex.zenvotia3.ui.record_detail.model.RecordDetailQuote
import com.lordarex.zenvotia3.ui.step_composer.adapter.QuestionSequenceHelper
import com.lordarex.zenvotia3.ui.step_composer.adapter.StepComposerItem
import com.lordarex.zenvotia3.utils.formatDefaultFullDate
import com.lordarex.zenvotia3.utils.randomUuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

/**
 * appContext supplies every placeholder and title string below, and locale only formats the title
 * date.
 */
class RecordDetailPresenter @Inject constructor(
    @LanguageContext private val appContext: Context,
    private val locale: Locale,
    private val userStorage: UserStorage,
    private val recordsStorage: RecordsStorage,
    private val dailyInspirationManager: DailyInspirationManager,
    private val recordsManager: RecordsManager,
    private val subscriptionManager: SubscriptionManager,
    private val analyticsManager: AnalyticsManager,
) :
    BaseFragmentPresenter<RecordDetailView>() {

    /**
     * Holds the raw inspiration reference from the last emitted record; onShareQuoteClick does
     * nothing while it is null.
     */
    private var dailyInspiration: RecordDailyInspiration? = null
    /**
     * Assigned only by init; delete and both composer launches read it.
     */
    internal lateinit var recordUuid: UUID

    /**
     * Both items are written from the IO coroutine in loadRecordDailyInspiration, and only
     * onMenuEditClick catches a read that happens before the first emission has been processed.
     */
    internal lateinit var recordDetailItem: RecordDetailItem
    internal lateinit var recordDetailEditModeItem: RecordDetailItem
    internal var isEditModeEnabled: Boolean = false
    /**
     * Starts empty and is replaced asynchronously, so edit-mode items built before the fetch
     * finishes drop nothing for disabled sections.
     */
    private var disabledSections: List<RecordSectionItemType> = listOf()

    fun init(recordUuid: UUID) {
        this.recordUuid = recordUuid
        loadData()
    }

    private fun loadData() {
        // The observer is bound to the view lifecycle owner; each non-null emission updates the
        // title and rebuilds both items, while a null emission changes nothing.
        recordsStorage.observeRecordWithAttachments(recordUuid).observe(getViewLifecycleOwner(), {
            it?.record?.date?.let { date ->
                view?.setTitle(date.formatDefaultFullDate(locale).toString())
            }
            loadRecordDailyInspiration(it)
        })
        // Runs in parallel with the observer, with no ordering between the two.
        CoroutineScope(Dispatchers.IO).launch {
            disabledSections = recordsManager.getDisabledSections()
        }

    }

    private fun loadRecordDailyInspiration(recordWithAttachments: RecordWithAttachments?) {
        // Each display item is built from its own copy call on the emitted value, and
        // fillEmptySections then mutates the content of the edit-mode one.
        recordWithAttachments?.let { recordWithAttachmentsToSet ->

            val recordWithAttachments = recordWithAttachmentsToSet.copy(true)
            CoroutineScope(Dispatchers.IO).launch {

                val content = recordWithAttachments.record.content
                // The field keeps the raw reference for sharing, and the local declared next
                // shadows it with the resolved quote or challenge.
                dailyInspiration = content?.dailyInspiration
                val dailyInspiration = getDailyInspiration(dailyInspiration)
                recordDetailItem = RecordDetailItem(recordWithAttachments, dailyInspiration)


                val recordEditModeWithAttachments = recordWithAttachments.copy()
                recordDetailEditModeItem =
                    RecordDetailItem(recordEditModeWithAttachments, dailyInspiration, true).also {
                        fillEmptySections(it)
                    }

                // Sends whichever item matches the current mode, so a data change while editing
                // keeps the edit view on screen.
                withContext(Dispatchers.Main) {
                    view?.onRecordChanged(if (isEditModeEnabled) recordDetailEditModeItem else recordDetailItem)
                }

            }
        }

    }

    /**
     * Produces exactly one section per RecordSectionType value in enum order, reusing the first
     * existing section of that type or creating an empty one with a random UUID; later sections of
     * the same type are discarded. Null content is replaced by an empty RecordContent and written
     * back to the record.
     */
    private fun fillEmptySections(it: RecordDetailItem) {
        val content = it.recordWithAttachments.record.content ?: RecordContent(
            null,
            listOf()
        )
        val recordSections = content.sections
        val allSections = RecordSectionType.values().map { recordSectionType ->

            val foundRecordSection =
                recordSections.firstOrNull { recordSection -> recordSection.type == recordSectionType }
            if (foundRecordSection != null) {
                fillInEmptySectionItems(
                    foundRecordSection,
                    it.recordWithAttachments.attachments
                )
                foundRecordSection

            } else {
                RecordSection(uuid = randomUuid(), type = recordSectionType, items = listOf())
                    .also { newRecordSection ->
                        fillInEmptySectionItems(
                            newRecordSection,
                            it.recordWithAttachments.attachments
                        )
                    }
            }

        }
        content.sections = allSections
        it.recordWithAttachments.record.content = content

    }


    /**
     * Rebuilds the item list in the order of the section type's expected item types. A
     * first-matching item is kept as is when isNotBlank is true or an attachment points at its
     * UUID; otherwise it gets placeholder content. An expected type with no item gets a new
     * placeholder item. Disabled types get neither, and items of unexpected or repeated types
     * vanish. For example, with expected types A and B, B disabled, and only a blank A item
     * without attachments, the result is just A with placeholder text.
     */
    private fun fillInEmptySectionItems(
        recordSection: RecordSection,
        attachments: List<Attachment>,
    ) {
        val recordSectionType = recordSection.type
        val sectionItems = getSectionItemsForSectionType(recordSectionType)
        val foundSectionItems = recordSection.items
        // mapNotNull removes the nulls returned for disabled types.
        val sectionItemsToSet = sectionItems.mapNotNull { sectionItem ->
            val foundItem = foundSectionItems.firstOrNull { it.type == sectionItem.type }
            if (foundItem != null) {
                if (!foundItem.isNotBlank() &&
                    !attachments.any { it.sectionOrItemUuid == foundItem.uuid }
                ) {
                    // Blank items without attachments are dropped for disabled sections
                    if (!disabledSections.contains(sectionItem.type)) {
                        //Add "empty" value
                        foundItem.content =
                            RecordSectionItemContent(listOf(getEmptyText(foundItem.type)), true)
                        foundItem
                    } else null
                } else foundItem
            } else {
                if (!disabledSections.contains(sectionItem.type)) {
                    RecordSectionItem(
                        randomUuid(),
                        sectionItem.type,
                        if (sectionItem.type == RecordSectionItemType.USER_QUESTION) getUserQuestionTitle() else null,
                        RecordSectionItemStyle.TEXT,
                        RecordSectionItemContent(listOf(getEmptyText(sectionItem.type)), true)
                    )
                } else null
            }


        }
        recordSection.items = sectionItemsToSet

    }

    /**
     * The caller only reads the type of each template item and builds its own new item when one is
     * missing.
     */
    private fun getSectionItemsForSectionType(recordSectionType: RecordSectionType): List<RecordSectionItem> {
        return recordSectionType.sectionItems.toMutableList().map { recordSectionItemType ->
            RecordSectionItem(
                randomUuid(),
                recordSectionItemType,
                if (recordSectionItemType == RecordSectionItemType.USER_QUESTION) getUserQuestionTitle() else null,
                RecordSectionItemStyle.TEXT,
                RecordSectionItemContent(listOf(getEmptyText(recordSectionItemType)), true)
            )
        }
    }

    /**
     * A null or blank stored title, such as "  ", falls back to the default string resource.
     */
    private fun getUserQuestionTitle(): String {
        return userStorage.userQuestionTitle.let {
            if (!it.isNullOrBlank()) it else appContext.getString(R.string.record_section_title_user)
        }
    }

    private fun getEmptyText(recordSectionItemType: RecordSectionItemType): String {
        // The when is an expression over an enum, so it must be exhaustive: adding an item type
        // stops compilation until a branch is added here.
        return when (recordSectionItemType) {
            RecordSectionItemType.GRATITUDE -> appContext.getString(R.string.record_edit_mode_gratitude)
            RecordSectionItemType.GREATNESS -> appContext.getString(R.string.record_edit_mode_greatness)
            RecordSectionItemType.AFFIRMATION -> appContext.getString(R.string.record_edit_mode_affirmation)
            RecordSectionItemType.AMAZINGNESS -> appContext.getString(R.string.record_edit_mode_amazingness)
            RecordSectionItemType.IMPROVEMENTS -> appContext.getString(R.string.record_edit_mode_improvements)
            RecordSectionItemType.NOTE -> appContext.getString(R.string.record_edit_mode_note)
            RecordSectionItemType.USER_QUESTION -> appContext.getString(R.string.record_edit_mode_user_question)
        }
    }

    /**
     * Resolves the stored id through the manager; a quote maps its pair to text and second field,
     * and a lookup that finds nothing yields null. INSPIRATION throws, which ends the launch in
     * loadRecordDailyInspiration before either display item is assigned.
     */
    private suspend fun getDailyInspiration(recordDailyInspiration: RecordDailyInspiration?): RecordDetailDailyInspiration? {
        return recordDailyInspiration?.let {
            when (recordDailyInspiration.type) {
                RecordInspirationType.QUOTE -> {
                    val sharedQuote = dailyInspirationManager.getQuote(recordDailyInspiration.id)
                    sharedQuote?.let { sharedQuoteNotNull ->
                        RecordDetailQuote(
                            recordDailyInspiration.id,
                            sharedQuoteNotNull.first,
                            sharedQuoteNotNull.second
                        )
                    }
                }
                RecordInspirationType.CHALLENGE -> {
                    val sharedChallenge =
                        dailyInspirationManager.getChallenge(recordDailyInspiration.id)
                    sharedChallenge?.let { sharedChallengeNotNull ->
                        RecordDetailChallenge(
                            recordDailyInspiration.id,
                            sharedChallengeNotNull
                        )
                    }
                }
                RecordInspirationType.INSPIRATION -> {
                    throw NotImplementedError("Unsupported inspiration type")
                }
            }
        }
    }

    /**
     * In edit mode, an attachment tied to a section item opens the step composer for that item
     * instead of the gallery. The lookup searches only item UUIDs in the read-only item, so an
     * attachment tied to a whole section, or to no item, still opens the gallery.
     */
    fun onAttachmentClick(recordUuid: UUID, attachmentUuid: UUID) {
        //check if section item
        if (isEditModeEnabled) {
            val foundAttachment =
                recordDetailItem.recordWithAttachments.attachments.firstOrNull { it.uuid == attachmentUuid }
            val foundAttachmentSectionOrItemUuid = foundAttachment?.sectionOrItemUuid
            if (foundAttachmentSectionOrItemUuid != null) {
                val sectionItemType =
                    recordDetailItem.recordWithAttachments.record.content?.sections?.flatMap {
                        it.items
                    }?.firstOrNull { it.uuid == foundAttachmentSectionOrItemUuid }?.type

                if (sectionItemType != null) {
                    onSectionItemClick(foundAttachmentSectionOrItemUuid, sectionItemType)
                    // The return skips the gallery launch below.
                    return
                }
            }
        }
        view?.launchAttachmentGallery(recordUuid, attachmentUuid)

    }


    /**
     * Renders two share intents from the same inspiration view, light first and then dark, waiting
     * 50 ms after each, and launches sharing only when both are non-null.
     */
    fun onShareQuoteClick() {
        dailyInspiration?.let {
            val activity = (view!! as Fragment).requireActivity()
            val dailyInspirationViewDark = view!!.getDailyInspirationView()
            CoroutineScope(Dispatchers.Main).launch {

                val dailyInspirationInfoImageShareIntentLight =
                    dailyInspirationManager.getDailyInspirationShareIntent(
                        activity,
                        it,
                        dailyInspirationViewDark,
                        false
                    )
                delay(50)

                val dailyInspirationInfoImageShareIntentDark =
                    dailyInspirationManager.getDailyInspirationShareIntent(
                        activity,
                        it,
                        dailyInspirationViewDark,
                        true
                    )
                delay(50)

                if (dailyInspirationInfoImageShareIntentLight != null && dailyInspirationInfoImageShareIntentDark != null) {
                    view?.launchShareDailyInspiration(
                        dailyInspirationInfoImageShareIntentLight,
                        dailyInspirationInfoImageShareIntentDark
                    )
                }
            }

        }
    }

    /**
     * If the display items are not built yet, the property access throws; the exception is logged
     * only when a Timber tree is planted, and the flag is reverted so it never claims edit mode
     * while nothing is shown.
     */
    fun onMenuEditClick() {
        isEditModeEnabled = !isEditModeEnabled
        try {
            view?.onRecordChanged(if (isEditModeEnabled) recordDetailEditModeItem else recordDetailItem)
        } catch (ex: UninitializedPropertyAccessException) {
            if (Timber.treeCount > 0) {
                Timber.e(ex, "Edit mode not initialized yet")
            }
            isEditModeEnabled = false
        }
    }

    /**
     * The step list depends on the record and on the current subscription state, and the index of
     * a step in it becomes the composer's scroll position.
     */
    internal suspend fun getSequence(
        type: RecordSectionType,
        record: Record,
    ): List<StepComposerItem> {
        // isEditMode is always true here, so the sequence matches the composer opened in edit
        // mode.
        return QuestionSequenceHelper.getSequence(
            recordsManager = recordsManager,
            hasActiveSubscription = subscriptionManager.hasActiveSubscription(),
            type = type,
            record = record,
            isEditMode = true
        )
    }

    /**
     * Opens the composer for the item's section at the first step whose item type matches. If no
     * step matches, indexOfFirst returns -1, which is coerced to 0, the first step.
     */
    fun onSectionItemClick(
        sectionItemUuid: UUID?,
        sectionItemType: RecordSectionItemType,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            //Open Step composer on correct state
            val type = sectionItemType.sectionType
            val sequence = getSequence(type, recordDetailItem.recordWithAttachments.record)
            val scrollTo = sequence.indexOfFirst { it.recordSectionItemType == sectionItemType }
                .coerceAtLeast(0)

            withContext(Dispatchers.Main) {
                view?.launchStepComposer(recordUuid, sectionItemType.sectionType, scrollTo)
            }
        }
    }

    fun onDeleteRecordClick() {
        view?.showDeleteConfirmDialog()
    }

    /**
     * Marks the record as deleted, logs the analytics event, and only then navigates up on the
     * main thread, so leaving the screen waits for the storage call.
     */
    fun onDeleteRecordConfirm() {
        CoroutineScope(Dispatchers.IO).launch {
            recordsStorage.markRecordAsDeleted(recordUuid)
            analyticsManager.logJournalDelete()

            withContext(Dispatchers.Main) {
                view?.navigateUp()
            }
        }
    }

    /**
     * Without an active subscription this leads to the promo screen; otherwise it opens the
     * morning or evening section at its mood step, or at step 0 if that section has no mood step.
     */
    fun onMoodClick(isMorning: Boolean) {
        if (!subscriptionManager.hasActiveSubscription()) {
            view?.navigateTo(R.id.action_recordDetailFragment_to_subscriptionPromoFragment)

        } else {
            CoroutineScope(Dispatchers.IO).launch {
                val sectionType =
                    if (isMorning) RecordSectionType.MORNING else RecordSectionType.EVENING
                val targetMoodItem = if (isMorning) StepComposerItem.TYPE_MOOD_MORNING else StepComposerItem.TYPE_MOOD_EVENING
                //Open Step composer on correct state
                val sequence = getSequence(sectionType, recordDetailItem.recordWithAttachments.record)
                val scrollTo = sequence.indexOfFirst { it.type == targetMoodItem }
                    .coerceAtLeast(0)
                withContext(Dispatchers.Main) {
                    view?.launchStepComposer(recordUuid, sectionType, scrollTo)
                }
            }
        }
    }
}
