/*
 * Builds the record detail screen's Epoxy model list from three inputs: a reflection filter
 * string, the record with its attachments, and the presenter that receives clicks. buildModels can
 * add a daily quote and one root attachment, then each section that has content. Each section
 * holds one subgroup per item (a header, text lines and an optional carousel), followed by a
 * section-level carousel. An attachment's sectionOrItemUuid links it to a section or an item, and
 * a null value marks it as a root attachment. Carousels start playback 200 ms after they become
 * visible and pause when hidden.
 */
package com.lordarex.zenvotia3.ui.record_detail.epoxy

import android.content.Context
import android.net.Uri
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Typed3EpoxyController
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.model.Attachment
import com.lordarex.zenvotia3.model.RecordContent
import com.lordarex.zenvotia3.model.RecordSection
import com.lordarex.zenvotia3.model.RecordSectionItem
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.components.EpoxyAutoplayCarousel
import com.lordarex.zenvotia3.ui.record_detail.RecordDetailPresenter
import com.lordarex.zenvotia3.ui.record_detail.model.RecordDetailItem
import com.lordarex.zenvotia3.ui.timeline.epoxy.AttachmentImageModel_
import com.lordarex.zenvotia3.ui.timeline.epoxy.AttachmentVideoModel_
import com.lordarex.zenvotia3.ui.timeline.epoxy.DividerModel_
import com.lordarex.zenvotia3.utils.getDurationStringFromSeconds
import java.util.UUID
import javax.inject.Inject

/**
 * setData with the filter string, the record and the presenter leads Epoxy to call buildModels
 * with those three values.
 */
class RecordDetailController : Typed3EpoxyController<String, RecordDetailItem, RecordDetailPresenter>() {

    /**
     * Used only to resolve section header titles in getSectionHeaderText.
     */
    @Inject @LanguageContext
    lateinit var appContext: Context

    /**
     * Provides the second fallback title for USER_QUESTION items when an item has no title of its
     * own.
     */
    @Inject
    lateinit var userStorage: UserStorage

    init {
        // Injection has to run here, before any build, because getSectionHeaderText reads both
        // lateinit fields.
        App.component.inject(this)

        // These are static defaults shared by every EpoxyController in the process, and a
        // controller reads them when it is constructed.
        EpoxyController.defaultDiffingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler()
        EpoxyController.defaultModelBuildingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler()
    }

    /**
     * Nothing is built when the record has no content. An empty filter shows the quote and keeps
     * MORNING, EVENING and USER sections. "morning" or "evening" keeps only that type. Any other
     * string keeps the same three types but gives no quote. For example, "evening" with morning,
     * evening and user sections yields only the evening section.
     */
    override fun buildModels(selectedReflection: String, record: RecordDetailItem, presenter: RecordDetailPresenter) {
        record.recordWithAttachments.record.content?.let { recordContent ->

            //morning quote
            if(selectedReflection.isEmpty()) {
                // Without the quote, the root attachment becomes the first model.
                insertDailyInspiration(record, presenter::onShareQuoteClick)
            }

            //root-attachment
            insertRootAttachments(record, presenter::onAttachmentClick)

            // A section survives only if it has a non-blank item or an attachment linked to it or
            // to one of its items. The type filter is applied after that.
            val sections = getSectionsNotEmpty(recordContent, record.recordWithAttachments.attachments)
                .filter {
                    when(selectedReflection) {
                        "morning" -> it.type == RecordSectionType.MORNING
                        "evening" -> it.type == RecordSectionType.EVENING
                        else -> it.type == RecordSectionType.MORNING || it.type == RecordSectionType.EVENING || it.type == RecordSectionType.USER
                    }
                }


            // Only the first remaining section is checked. This case occurs, for example, when the
            // morning section was filtered out or had no content.
            sections.firstOrNull()?.let {
                // When the first section is EVENING and edit mode is off, a 16 dp spacer is placed
                // before it.
                if(it.type == RecordSectionType.EVENING && !record.isEditModeEnabled) {
                    DividerModel_()
                        .id("quote_evening_divider")
                        .heightDp(16)
                        .colorRes(R.color.windowBackground)
                        .addTo(this)
                }
            }

            // Only the final section gets isLast = true, which selects its bottom padding in
            // getSectionPadding.
            sections.forEachIndexed { index, section ->
                buildAndInsertRecordSection(
                    index == sections.lastIndex,
                    presenter,
                    section,
                    record,
                    presenter::onSectionItemClick,
                    presenter::onAttachmentClick
                )
            }

        }
    }

    /**
     * No model is added when the record has no root attachments.
     */
    private fun insertRootAttachments(recordDetailItem: RecordDetailItem, onAttachmentClick: (UUID, UUID) -> Unit) {
        val rootAttachments = getRootAttachments(recordDetailItem)
        if(rootAttachments.isNotEmpty()) {
            val item = getRootAttachmentsItem(
                rootAttachments,
                recordDetailItem.recordWithAttachments.record.uuid,
                onAttachmentClick
            )
            if (item != null) {
                // Wraps the single chosen attachment in a group with the fixed id
                // "root_attachment".
                RecordSectionRootAttachmentsGroup_(listOf(item))
                    .id("root_attachment")
                    .addTo(this)
            }
        }
    }

    /**
     * Collects one subgroup per non-empty item, in getOrderedItems order, and then the section's
     * own carousel. insertSection wraps all of them.
     */
    private fun buildAndInsertRecordSection(
        isLast: Boolean,
        presenter: RecordDetailPresenter,
        section: RecordSection,
        data: RecordDetailItem,
        onSectionItemClick: (sectionItemUuid: UUID, RecordSectionItemType) -> Unit,
        onAttachmentClick: (recordUuid: UUID, sectionOrItemUuid: UUID) -> Unit
    ) {

        // Stays empty when the section has no non-empty items and no media carousel, and
        // insertSection then adds nothing.
        val groups = mutableListOf<EpoxyModel<*>>()

        getSectionItemsNotEmpty(
            data,
            section
        ).forEach { sectionItem ->
            val recordSectionSubGroupItems: MutableList<EpoxyModel<*>> = mutableListOf()

            // The header always comes first in a subgroup, even when the item has only attachments
            // and no text.
            recordSectionSubGroupItems.add(
                getSectionHeader(
                    data,
                    sectionItem
                )
            )

            // Looks up the item with the same section and item uuid in the record's content. The
            // result, or null, controls the isEmpty flag on the text models.
            recordSectionSubGroupItems.addAll(
                getSectionTextItems(
                    sectionItem,
                    data.recordWithAttachments.record.content?.sections
                        ?.find { sectionCached -> sectionCached.uuid == section.uuid }
                        ?.items
                        ?.find { sectionItemCached -> sectionItemCached.uuid == sectionItem.uuid }
                )
            )

            // Added only when the item has at least one media attachment.
            getSectionItemAttachmentsCarousel(data, sectionItem, onAttachmentClick)?.let {
                recordSectionSubGroupItems.add(it)
            }

            groups.add(
                RecordSubSectionModelGroup_(
                    sectionItem.uuid,
                    sectionItem.type,
                    data.isEditModeEnabled,
                    onSectionItemClick,
                    recordSectionSubGroupItems
                )
            )
        }

        // Section-level attachments are placed after every item subgroup.
        getSectionAttachmentsCarousel(data, section, onAttachmentClick)?.let {
            groups.add(it)
        }

        insertSection(
            isLast,
            presenter,
            data,
            section,
            groups
        )
    }

    private fun insertSection(
        isLast: Boolean,
        presenter: RecordDetailPresenter,
        data: RecordDetailItem,
        section: RecordSection,
        groups: MutableList<EpoxyModel<*>>
    ) {
        // A section with no groups produces no model at all.
        if(groups.isNotEmpty()) {

            val sectionIconRes = section.type.iconRes

            val sectionPaddingBottom = getSectionPadding(isLast, data.isEditModeEnabled)

            // USER sections and any other type get no mood score.
            val moodScore = when(section.type) {
                RecordSectionType.MORNING ->  data.recordWithAttachments.record.morningMood
                RecordSectionType.EVENING -> data.recordWithAttachments.record.eveningMood
                else -> null
            }

            // The mood click handler exists only in edit mode. It passes true for MORNING and
            // false for every other type.
            val onMoodClicked = if(data.isEditModeEnabled) {
                { presenter.onMoodClick(section.type == RecordSectionType.MORNING) }
            } else {
                null
            }

            // The visibility callback looks for the first carousel model among the group's view
            // holders and starts or pauses it.
            RecordSectionModelGroup_(
                sectionIconRes,
                R.color.neutrals_isabelline,
                sectionPaddingBottom,
                moodScore,
                onMoodClicked,
                groups
            )
                .onVisibilityChanged { _, carouselsHolder, percentVisibleHeight, _, _, _ ->
                //Epoxy-view -> Epoxy-Group -> EpoxyHolder -> Carousel-View
                val carouselView = carouselsHolder
                    .viewHolders
                    .find { it.model is RecordDetailAttachmentsCarouselModel_ }
                    ?.itemView as EpoxyAutoplayCarousel?

                if(percentVisibleHeight > 0f) {
                    // Playback starts 200 ms after the view is posted, as long as any part of it
                    // is visible. It pauses as soon as visibility drops to zero.
                    carouselView?.postDelayed(
                        {
                            carouselView.startPlayback()
                        }, 200L
                    )
                } else {
                    carouselView?.pausePlayback()
                }
            }.addTo(this)
        }
    }

    private fun getRootAttachmentsItem(
        rootAttachments: List<Attachment>,
        recordUuid: UUID,
        onAttachmentClick: (recordUuid: UUID, sectionOrItemUuid: UUID) -> Unit
    ): EpoxyModel<*>? {
        // random() throws on an empty list, and the only caller checks isNotEmpty first. Because a
        // new pick happens on each build, the shown attachment can change whenever models are
        // rebuilt.
        val attachment = rootAttachments.random()

        // Any attachment that is not an image is built as a video model.
        return if(attachment.isImage()) {

            // A local uri takes precedence over the remote url. When both are missing, the uri is
            // null.
            val imageUri = attachment.localUri
                ?: attachment.url?.let { Uri.parse(it) }

            AttachmentImageModel_()
                .id(attachment.uuid.toString())
                .uuid(attachment.uuid)
                .thumbUri(imageUri)
                .width(attachment.dimensions?.first ?: 0)
                .height(attachment.dimensions?.second ?: 0)
                .onClick { onAttachmentClick(recordUuid, attachment.uuid) }
                .rotation(attachment.rotationDegrees)
                .isRootAttachment(true)
        } else {

            // The video thumbnail follows the same precedence as the media uri: local first, then
            // the remote thumbUrl.
            val thumbUri = attachment.localThumbUri
                ?: attachment.thumbUrl?.let { Uri.parse(it) }

            val videoUri = attachment.localUri
                ?: attachment.url?.let { Uri.parse(it) }

            AttachmentVideoModel_()
                .id(attachment.uuid.toString())
                .uuid(attachment.uuid)
                .thumbUri(thumbUri)
                .videoUri(videoUri)
                .width(attachment.dimensions?.first ?: 0)
                .height(attachment.dimensions?.second ?: 0)
                .duration(getDurationStringFromSeconds(attachment.duration))
                .onClick { onAttachmentClick(recordUuid, attachment.uuid) }
                .isRootAttachment(true)
        }
    }

    private fun getSectionAttachmentsCarousel(
        data: RecordDetailItem,
        section: RecordSection,
        onAttachmentClick: (recordUuid: UUID, sectionOrItemUuid: UUID) -> Unit
    ): EpoxyModel<*>? {
        // Uses attachments linked directly to the section's uuid. The carousel id is the section
        // uuid followed by "_attachments".
        return data.recordWithAttachments.attachments
            .filter { it.sectionOrItemUuid == section.uuid }
            .takeIf { it.isNotEmpty() }
            ?.let {
                getAttachmentsCarousel(
                    "${section.uuid}_attachments",
                    data.recordWithAttachments.record.uuid,
                    it,
                    onAttachmentClick
                )
            }
    }


    private fun getSectionItemAttachmentsCarousel(
        data: RecordDetailItem,
        sectionItem: RecordSectionItem,
        onAttachmentClick: (recordUuid: UUID, sectionOrItemUuid: UUID) -> Unit
    ): EpoxyModel<*>? {
       // Same as the section version but matches the item's uuid, so every attachment lands in at
       // most one carousel.
       return data.recordWithAttachments.attachments
            .filter { it.sectionOrItemUuid == sectionItem.uuid }
            .takeIf { it.isNotEmpty() }
            ?.let {
                getAttachmentsCarousel(
                   "${sectionItem.uuid}_attachments",
                    data.recordWithAttachments.record.uuid,
                    it,
                    onAttachmentClick
                )
            }
    }

    /**
     * Returns an empty list when the item has no non-blank text. Numbering appears only when more
     * than one non-blank text exists; for example, two texts get indices 1 and 2, and a single
     * text gets null.
     */
    private fun getSectionTextItems(sectionItem: RecordSectionItem, cachedSectionItem: RecordSectionItem?): List<RecordSectionTextItemModel> {
        val textItems = sectionItem.getContentText()
            ?.filter { it.isNotBlank() }

        return if(textItems.isNullOrEmpty()) {
            emptyList()
        } else {
            // isEmpty is true only when the matching item's content reports itself empty. A
            // missing item or missing content gives false.
            sectionItem.getContentText()!!.mapIndexed { index, text ->
                val isHighlighted = cachedSectionItem?.content?.isEmpty ?: false

                RecordSectionTextItemModel_()
                    .index(if (textItems.size > 1) index + 1 else null)
                    .text(text)
                    .isEmpty(isHighlighted)
            }
        }
    }

    /**
     * The edit-mode flag is passed to every header, and the title comes from the item type.
     */
    private fun getSectionHeader(data: RecordDetailItem, sectionItem: RecordSectionItem): RecordSectionHeaderModel_ {
        return RecordSectionHeaderModel_()
            .isEditMode(data.isEditModeEnabled)
            .text(getSectionHeaderText(sectionItem))
    }

    /**
     * Root attachments are those linked to neither a section nor an item.
     */
    private fun getRootAttachments(data: RecordDetailItem) = data.recordWithAttachments.attachments
        .filter { it.sectionOrItemUuid == null }

    /**
     * A section is kept if any item is non-blank, if any item uuid appears among the attachment
     * links, or if the section uuid itself does. For example, a section whose items are all blank
     * but which has one directly attached photo is kept.
     */
    private fun getSectionsNotEmpty(recordContent: RecordContent, attachments: List<Attachment>) = recordContent.sections
        .filter { section ->
            ((section.items
                .any { item ->
                    (item.isNotBlank()
                            || attachments.mapNotNull { it.sectionOrItemUuid }
                        .contains(item.uuid)
                            )
                }
                    ||
                    attachments.mapNotNull { it.sectionOrItemUuid }
                        .contains(section.uuid)
                    )
                    )
        }

    /**
     * Applies the same rule at item level: non-blank text or at least one linked attachment.
     */
    private fun getSectionItemsNotEmpty(
        data: RecordDetailItem,
        section: RecordSection,
    ) = section
        .getOrderedItems()
        .filter {
            it.isNotBlank() ||
                    data.recordWithAttachments.attachments
                        .mapNotNull { it.sectionOrItemUuid }
                        .contains(it.uuid)
        }

    /**
     * The quote is added only when dailyInspiration is not null. Its fixed id "quote" keeps it
     * stable across rebuilds.
     */
    private fun insertDailyInspiration(data: RecordDetailItem, onShareQuoteClick: () -> Unit) {
        data.dailyInspiration?.let { dailyWisdom ->

            val item = DailyQuoteModel_()
                .id("quote")
                .dailyInspiration(dailyWisdom)
                .onShareClick(onShareQuoteClick)

            add(item)
        }
    }

    /**
     * Returns null when no attachment is media. Media entries missing either a media uri or a
     * thumbnail uri are dropped, so the carousel can end up with fewer models than attachments.
     */
    private fun getAttachmentsCarousel(
        carouselId: String,
        recordUuid: UUID,
        attachments: List<Attachment>,
        onAttachmentClick: (recordUuid: UUID, sectionUuid: UUID) -> Unit
    ): EpoxyModel<*>? {
        // The same isMedia check filters the list below, so non-media attachments never become
        // carousel items.
        return if(attachments.any { it.isMedia() }) {
            RecordDetailAttachmentsCarouselModel_()
                .id(carouselId)
                .models(
                    attachments
                        .filter { it.isMedia() }
                        .mapNotNull { attachment ->
                            val mediaUri = attachment.localUri
                                ?: attachment.url?.let { Uri.parse(it) }

                            val thumbUri = attachment.localThumbUri
                                ?: attachment.thumbUrl?.let { Uri.parse(it) }

                            // skip media that has no usable media or thumbnail uri yet
                            if(!mediaUri?.toString().isNullOrBlank()
                                && !thumbUri?.toString().isNullOrBlank()) {
                                // Image models receive only the thumbnail uri, while video models
                                // receive both the thumbnail and the media uri.
                                if(attachment.isImage()) {
                                    AttachmentImageModel_()
                                        .id(attachment.uuid.toString())
                                        .uuid(attachment.uuid)
                                        .rotation(attachment.rotationDegrees)
                                        .thumbUri(thumbUri)
                                        .width(attachment.dimensions?.first ?: 0)
                                        .height(attachment.dimensions?.second ?: 0)
                                        .onClick { onAttachmentClick(recordUuid, attachment.uuid) }
                                } else {

                                    AttachmentVideoModel_()
                                        .id(attachment.uuid.toString())
                                        .uuid(attachment.uuid)
                                        .thumbUri(thumbUri)
                                        .videoUri(mediaUri)
                                        .width(attachment.dimensions?.first ?: 0)
                                        .height(attachment.dimensions?.second ?: 0)
                                        .duration(getDurationStringFromSeconds(attachment.duration))
                                        .onClick { onAttachmentClick(recordUuid, attachment.uuid) }
                                }
                            } else {
                                null
                            }
                        }
                )
                .padding(EpoxyAutoplayCarousel.Padding.dp(32, 16, 32, 0, 8))
                .onVisibilityChanged { _, carouselView, percentVisibleHeight, _, _, _ ->
                    val autoPlayCarouselView = carouselView as EpoxyAutoplayCarousel?

                    if(percentVisibleHeight > 0f) {
                        autoPlayCarouselView?.postDelayed({
                            autoPlayCarouselView.startPlayback()
                        }, 200L)
                    } else {
                        autoPlayCarouselView?.pausePlayback()
                    }
                }
        } else {
            null
        }
    }

    /**
     * USER_QUESTION titles fall back in order: the item title, then the stored user question
     * title, then the default string resource. Every other type maps to a fixed string resource.
     */
    private fun getSectionHeaderText(item: RecordSectionItem) = when(item.type) {
        RecordSectionItemType.GRATITUDE -> appContext.getString(R.string.record_item_title_gratitude)
        RecordSectionItemType.GREATNESS ->  appContext.getString(R.string.record_item_title_greatness)
        RecordSectionItemType.AFFIRMATION -> appContext.getString(R.string.record_item_title_affirmation)
        RecordSectionItemType.AMAZINGNESS -> appContext.getString(R.string.record_item_title_amazingness)
        RecordSectionItemType.IMPROVEMENTS -> appContext.getString(R.string.record_item_title_improvements)
        RecordSectionItemType.NOTE -> appContext.getString(R.string.record_item_title_note)
        RecordSectionItemType.USER_QUESTION -> item.title
            ?: userStorage.userQuestionTitle
            ?: appContext.getString(R.string.record_item_title_user_question)
    }

    /**
     * The last section gets its padding regardless of edit mode. Other sections get margin_0 in
     * edit mode and datetime_picker_pageDots_marginBottom outside it.
     */
    private fun getSectionPadding(isLast: Boolean, isEditMode: Boolean) = when {
        isLast -> R.dimen.eveningSectionPaddingBottom
        isEditMode -> R.dimen.margin_0
        else -> R.dimen.datetime_picker_pageDots_marginBottom
    }

}
