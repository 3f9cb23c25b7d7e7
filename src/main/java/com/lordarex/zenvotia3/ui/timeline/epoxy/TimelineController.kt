/*
 * Turns a TimelineModel into the Epoxy models of the journal timeline list, with a
 * TimelinePresenter supplying every click callback. buildModels picks one path: an error model, an
 * empty or no-results state, or the record list. In the record list, today's record comes first
 * and the rest are grouped under month headers with dividers between groups. Each record becomes
 * either a plain record model or a group holding its media, shown as a grid of up to four tiles on
 * tablets and as an autoplaying carousel otherwise. Injection in init must finish before any field
 * that reads the injected values is set.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import android.content.Context
import android.net.Uri
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.IdUtils
import com.airbnb.epoxy.Typed2EpoxyController
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.ui.components.EpoxyAutoplayCarousel
import com.lordarex.zenvotia3.ui.timeline.TimelinePresenter
import com.lordarex.zenvotia3.ui.timeline.model.TimelineAttachment
import com.lordarex.zenvotia3.ui.timeline.model.TimelineInfo
import com.lordarex.zenvotia3.ui.timeline.model.TimelineModel
import com.lordarex.zenvotia3.ui.timeline.model.TimelineRecord
import com.lordarex.zenvotia3.utils.dateTimeTodayLocal
import com.wolt.blurhashkt.BlurHash
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

/**
 * Both the model-building and the diffing handler are Epoxy background handlers, so buildModels
 * runs off the main thread and must not touch views.
 */
class TimelineController :
    Typed2EpoxyController<TimelineModel, TimelinePresenter>(
        EpoxyAsyncUtil.getAsyncBackgroundHandler(),
        EpoxyAsyncUtil.getAsyncBackgroundHandler()
    ) {

    /**
     * Context used for string lookups such as the empty-search message; the qualifier picks which
     * Context binding is injected.
     */
    @LanguageContext
    @Inject
    lateinit var appContext: Context

    /**
     * Passed to every record model and used to format the month header text.
     */
    @Inject
    lateinit var locale: Locale

    private var blurHash: BlurHash

    init {
        // Must run before the next line: appContext is lateinit, and reading it before injection
        // throws UninitializedPropertyAccessException.
        App.component.inject(this)
        blurHash = BlurHash(appContext)

        // Also sets Epoxy's default handlers to background handlers, the same kind passed to the
        // constructor above.
        defaultDiffingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler()
        defaultModelBuildingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler()
    }

    override fun buildModels(
        model: TimelineModel,
        presenter: TimelinePresenter
    ) {
        val timeline = model.records
        val timelineInfo = model.timelineInfo
        val error = model.error

        // An error replaces the whole list: one error model is emitted and nothing else, even when
        // records are present.
        if (error != null) {
            error {
                id("error")
                errorText(error.message)
                showRetryButton(error.showRetryButton)
                retryButtonTextRes(error.retryButtonTextRes)
                onClick(error.onRetryClick)
            }
            return
        }

        val dateTimeToday = dateTimeTodayLocal()

        // Null and empty record lists are treated alike. In search, the no-results message has no
        // retry button; outside search, the blank slate is shown in its full form (isBlankSlate
        // true).
        if (timeline.isNullOrEmpty()) {
            if (model.isSearch) {
                error {
                    id("no_results")
                    errorText(this@TimelineController.appContext.getString(R.string.search_results_empty))
                    showRetryButton(false)
                }
            } else {
                insertBlankSlate(timelineInfo.firstName, true, presenter::onAddTodayRecordClick)
            }

            return
        }

        //Today's record is inserted first
        val todaysRecord =
            timeline.firstOrNull { it.date?.isSameDayAs(dateTimeToday) == true }

        // Without a record for today, a non-search timeline gets the compact blank slate
        // (isBlankSlate false) at the top; search results never show it.
        if (todaysRecord == null && !model.isSearch) {
            insertBlankSlate(timelineInfo.firstName, false, presenter::onAddTodayRecordClick)
        } else if (todaysRecord != null) {
            insertTimelineRecord(
                timelineModel = model,
                timelineRecord = todaysRecord,
                onRecordClicked = presenter::onRecordClick,
                onAttachmentClick = presenter::onAttachmentClick,
                onLongClick = presenter::onRecordLongClick,
                isToday = true,
                isSelected = todaysRecord.uuid == model.selectedRecordUuid,
                onCompleteClick = presenter::onRecordCompleteClick
            )
            // In search, a 16 dp spacer follows today's record before the remaining results.
            if (model.isSearch) {
                divider {
                    id("divider_today_search")
                    heightDp(16)
                }
            }
        }
        // Today's record is removed by uuid so it is not drawn twice. The grouping below compares
        // each record only with its neighbours, so records of the same month must be adjacent in
        // the list, or the month header repeats.
        val records = timeline
            .filter { it.uuid != todaysRecord?.uuid }
        // A record draws its own bottom divider only when the next record is in the same month and
        // year. So the last record of a month, and of the list, ends without one, and the month
        // divider or the end of the list follows.
        records.forEachIndexed { index, timelineRecord ->
            val recordMonth = timelineRecord.date?.month
            val recordYear = timelineRecord.date?.year
            val prevRecordMonth = records.getOrNull(index - 1)?.date?.month
            val prevRecordYear = records.getOrNull(index - 1)?.date?.year
            val nextRecordMonth = records.getOrNull(index + 1)?.date?.month
            val nextRecordYear = records.getOrNull(index + 1)?.date?.year

            // A header starts a new month group whenever the month or year differs from the
            // previous record. Index 0 compares against null, so the first record gets a header
            // unless its date is null. Example: Mar 5, Mar 2, Feb 28 gives header, Mar 5, Mar 2,
            // divider, header, Feb 28.
            if (recordMonth != prevRecordMonth || recordYear != prevRecordYear) {
                //Month divider
                if (index > 0) {
                    // The month divider grows from 16 to 24 dp when the record above had any media
                    // attachment.
                    val showImages =
                        records[index - 1].attachments.filter { it.isMedia }.isNotEmpty()
                    divider {
                        id("${timelineRecord.uuid}_${index}_month_divider")
                        heightDp(16 + (if (showImages) 8 else 0))
                    }
                }

                //Header
                insertRecordHeader(timelineRecord = timelineRecord, false)
            }
            //Day divider
            insertTimelineRecord(
                timelineModel = model,
                timelineRecord = timelineRecord,
                onRecordClicked = presenter::onRecordClick,
                onAttachmentClick = presenter::onAttachmentClick,
                onLongClick = presenter::onRecordLongClick,
                showDivider = recordMonth == nextRecordMonth
                        && recordYear == nextRecordYear,
                isSelected = timelineRecord.uuid == model.selectedRecordUuid,
                onCompleteClick = presenter::onRecordCompleteClick
            )
        }
    }

    /**
     * Deprecated promo that would add a timelineCta with id start_today. It is filled from
     * TimelineInfo and forwards mood and question selections to the given callbacks.
     */
    @Deprecated(message = "Rejected timeline CTA redesign", replaceWith = ReplaceWith("StartTodaysJournalModel"))
    private fun insertTodayPromo(
        info: TimelineInfo,
        onMoodClick: (Int) -> Unit,
        onRecordSectionClick: (RecordSectionItemType) -> Unit
    ) {
        timelineCta {
            id("start_today")
            firstName(info.firstName)
            userQuestionTitle(info.userQuestionTitle)
            questionType(info.recordSectionItemType)
            isMoodEnabled(info.isMoodEnabled)
            onMoodSelected(onMoodClick)
            onQuestionSelected(onRecordSectionClick)
        }
    }

    private fun insertRecordHeader(
        timelineRecord: TimelineRecord,
        isToday: Boolean,
        onClick: (() -> Unit)? = null
    ) {
        // Today's header uses a fixed key and a string resource. Other headers show the record
        // date formatted as month and year in the injected locale, or null when the date is null.
        val text = when (isToday) {
            true -> "today"
            false -> timelineRecord.date?.format("MMMM YYYY", locale)
        }
        recordHeader {
            // The id is a 64-bit hash of the header text, so two headers with the same month text
            // would share an id; this is why same-month records need to be adjacent.
            id(IdUtils.hashString64Bit(text))
            if (isToday) {
                textRes(R.string.title_today)
            } else {
                text(text)
            }
        }
    }

    /**
     * Dispatches on whether the record has displayable media. showDivider defaults to the opposite
     * of isToday, so today's record, added with isToday true, draws no bottom divider.
     */
    private fun insertTimelineRecord(
        timelineModel: TimelineModel,
        timelineRecord: TimelineRecord,
        onRecordClicked: (UUID) -> Unit,
        onAttachmentClick: (UUID, UUID) -> Unit,
        onLongClick: (UUID) -> Unit,
        isToday: Boolean = false,
        showDivider: Boolean = !isToday,
        isSelected: Boolean = false,
        onCompleteClick: (UUID) -> Unit
    ) {
        // Only media with a thumbnailUri count here; a record whose media all lack one falls
        // through to the plain record model.
        val hasImages =
            timelineRecord.attachments.any { it.isMedia && it.thumbnailUri != null }
        when (hasImages) {
            true -> {
                insertTimelineRecordWithAttachments(
                    timelineModel = timelineModel,
                    timelineRecord = timelineRecord,
                    onRecordClicked = onRecordClicked,
                    onAttachmentClick = onAttachmentClick,
                    onLongClick = onLongClick,
                    isToday = isToday,
                    showDivider = showDivider,
                    isSelected = isSelected,
                    onCompleteClick
                )
            }
            false -> {
                insertTimelineRecordWithoutAttachments(
                    timelineRecord = timelineRecord,
                    onRecordClicked = onRecordClicked,
                    isToday = isToday,
                    showDivider = showDivider,
                    onLongClick = onLongClick,
                    isSelected = isSelected,
                    onCompleteClick
                )
            }
        }
    }

    private fun insertTimelineRecordWithoutAttachments(
        timelineRecord: TimelineRecord,
        onRecordClicked: (UUID) -> Unit,
        isToday: Boolean,
        showDivider: Boolean,
        onLongClick: (UUID) -> Unit,
        isSelected: Boolean,
        onCompleteClick: (UUID) -> Unit
    ) {
        record {
            id(timelineRecord.uuid.toString())
            uuid(timelineRecord.uuid)
            /**
             * date!! throws for a record without a date, so every record reaching this point needs
             * one.
             */
            date(timelineRecord.date!!)
            text(timelineRecord.text)
            excerpt(timelineRecord.excerpt)
            onClick(onRecordClicked)
            isToday(isToday)
            locale(this@TimelineController.locale)
            showDivider(showDivider)
            onLongClick(onLongClick)
            isSelected(isSelected)
            isContentSupported(timelineRecord.isContentSupported)
            onCompleteClick(onCompleteClick)
            /**
             * The complete button appears only on today's record, and only while that record is
             * incomplete.
             */
            showCompleteButton(!timelineRecord.isComplete && isToday)
        }
    }

    private fun insertTimelineRecordWithAttachments(
        timelineModel: TimelineModel,
        timelineRecord: TimelineRecord,
        onRecordClicked: (UUID) -> Unit,
        onAttachmentClick: (UUID, UUID) -> Unit,
        onLongClick: (UUID) -> Unit,
        isToday: Boolean,
        showDivider: Boolean,
        isSelected: Boolean,
        onCompleteClick: (UUID) -> Unit
    ) {
        // Arguments are positional, so their order must match the RecordModelGroup_ constructor.
        // The last argument is the media models built by getAttachmentsCarousel, which may be an
        // empty list.
        val modelGroup = RecordModelGroup_(
            locale,
            timelineRecord.uuid,
            timelineRecord.date!!,
            timelineRecord.text,
            timelineRecord.excerpt,

            onRecordClicked,
            isToday,
            false,

            timelineRecord.isContentSupported,
            onLongClick,
            isSelected,
            onCompleteClick,
            !timelineRecord.isComplete && isToday,
            timelineModel.isTablet,
            getAttachmentsCarousel(
                timelineModel = timelineModel,
                timelineRecord = timelineRecord,
                onAttachmentClick
            )
        ).apply {
            id(timelineRecord.uuid.toString())
            // The group's first view holder is the carousel when one was added. Playback starts
            // once any part of the group is visible and pauses when it scrolls fully out. First
            // views that are not an EpoxyAutoplayCarousel, such as the tablet grid, are skipped by
            // the safe cast.
            onVisibilityChanged { _, holder, percentVisibleHeight, _, _, _ ->
                (holder.viewHolders.firstOrNull()?.itemView as? EpoxyAutoplayCarousel)?.apply {
                    if (percentVisibleHeight > 0) startPlayback() else pausePlayback()
                }
            }
        }

        add(modelGroup)
    }

    private fun getAttachmentsCarousel(
        timelineModel: TimelineModel,
        timelineRecord: TimelineRecord,
        onAttachmentClick: (uuid: UUID, attachmentId: UUID) -> Unit
    ): List<EpoxyModel<*>> {

        // No media, or content the record cannot show, yields no attachment models; the caller
        // still builds the group around the empty list.
        if (!timelineRecord.attachments.any { it.isMedia }) {
            return emptyList()
        }

        val hasContentSupport: Boolean = timelineRecord.isContentSupported
        if (!hasContentSupport) {
            return emptyList()
        }

        val recordUuid = timelineRecord.uuid
        val media = timelineRecord.attachments.filter { it.isMedia }

        //Tablet layout
        if (timelineModel.isTablet) {
            // Tablets show at most four tiles. With more media, the fourth tile carries an
            // overflow count: six items show four tiles, the last labelled +2. Each tile falls
            // back from thumbnailUri to largeThumbnailUri, then to Uri.EMPTY.
            val previewItems = media
                .take(4)
                .map { attachment ->
                    AttachmentTabletItem_()
                        .id(attachment.id)
                        .uuid(attachment.uuid)
                        .imageUrl(attachment.thumbnailUri ?: attachment.largeThumbnailUri ?: Uri.EMPTY)
                }
                .also {
                    if (media.size > 4) {
                        it.lastOrNull()?.text("+${media.size - 4}")
                    }
                }
            return listOf(AttachmentsTabletModelGroup_(previewItems))
        }

        // One size mode is computed for the whole carousel so that its items share a shape.
        val itemDimensions = getItemDimensions(media)
        val carouselId = "${recordUuid}_attachments"
        // Images and videos map to different models but share the id, width, height, size mode and
        // click wiring. A missing dimension becomes 0 and a missing video length an empty string.
        // isSinglePhoto is true only when the record has exactly one media item.
        val epoxyObjects = media.map { attachment ->
            if (attachment.isImage) {
                AttachmentImageModel_()
                    .id(attachment.uuid.toString())
                    .uuid(attachment.uuid)
                    .isSinglePhoto(media.size == 1)
                    .fullUri(attachment.largeThumbnail)
                    .thumbUri(attachment.thumbnailUri)
                    .width(attachment.dimensions?.width ?: 0)
                    .height(attachment.dimensions?.height ?: 0)
                    .onClick { onAttachmentClick(recordUuid, attachment.uuid) }
                    .rotation(attachment.rotation)
                    .sizeMode(itemDimensions)
                    .maxWidth(timelineModel.timelineWidth)
            } else {
                AttachmentVideoModel_()
                    .id(attachment.uuid.toString())
                    .uuid(attachment.uuid)
                    .thumbUri(attachment.largeThumbnail)
                    .videoUri(attachment.contentUri)
                    .isSinglePhoto(media.size == 1)
                    .width(attachment.dimensions?.width ?: 0)
                    .height(attachment.dimensions?.height ?: 0)
                    .duration(attachment.videoLength ?: "")
                    .sizeMode(itemDimensions)
                    .maxWidth(timelineModel.timelineWidth)
                    .onClick { onAttachmentClick(recordUuid, attachment.uuid) }
            }
        }

        // Padding is 16 dp left and right, 8 dp top, none at the bottom and 8 dp between items.
        // Showing 1.01 views per screen lets a sliver of the next item show.
        return listOf(
            RecordAttachmentsCarouselModel_()
                .id(carouselId)
                .models(epoxyObjects)
                .padding(EpoxyAutoplayCarousel.Padding.dp(16, 8, 16, 0, 8))
                .numViewsToShowOnScreen(1.01f)
        )
    }

    private fun getItemDimensions(media: List<TimelineAttachment>): AttachmentSizeMode {
        // Any square thumbnail forces SQUARE. Otherwise PORTRAIT needs every item to be portrait
        // with a large thumbnail, and LANDSCAPE needs every item to be landscape with one. Any
        // mix, such as two portraits and a landscape, falls back to SQUARE. An empty list would
        // give PORTRAIT, though the caller never passes one.
        if (media.isNotEmpty() && media.any { it.hasSquareThumbnail() }) return AttachmentSizeMode.SQUARE
        var hasPortrait = true
        media.forEach {
            if (!(it.isPortrait && it.hasLargeThumbnail())) hasPortrait = false
        }
        var hasLandscape = true
        media.forEach {
            if (!(it.isLandscape && it.hasLargeThumbnail())) hasLandscape = false
        }
        return when {
            hasPortrait -> AttachmentSizeMode.PORTRAIT
            hasLandscape -> AttachmentSizeMode.LANDSCAPE
            else -> AttachmentSizeMode.SQUARE
        }
    }

    private fun insertBlankSlate(firstName: String?, isBlankSlate: Boolean, onClick: () -> Unit) {
    }
}
