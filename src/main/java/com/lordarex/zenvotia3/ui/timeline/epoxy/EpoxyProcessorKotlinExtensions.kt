/*
 * Kotlin DSL entry points for the timeline's generated Epoxy model classes, each callable on any
 * ModelCollector. Each one constructs the generated underscore class, runs the caller's builder
 * lambda on it through also, and only then adds it. This order means every attribute is set by the
 * time the collector receives the model. Group models take their children and other fixed values
 * as constructor arguments ahead of the lambda, so those exist before the initializer runs.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import hirondelle.date4j.DateTime
import java.util.Locale
import java.util.UUID

inline fun ModelCollector.attachmentImage(
    modelInitializer: AttachmentImageModelBuilder.() -> Unit
) {
    add(AttachmentImageModel_().also(modelInitializer))
}

inline fun ModelCollector.attachmentTabletItem(
    modelInitializer: AttachmentTabletItemBuilder.() -> Unit
) {
    add(AttachmentTabletItem_().also(modelInitializer))
}

inline fun ModelCollector.attachmentVideo(
    modelInitializer: AttachmentVideoModelBuilder.() -> Unit
) {
    add(AttachmentVideoModel_().also(modelInitializer))
}

/**
 * The child list goes to the constructor, so the initializer only adjusts attributes of an already
 * populated group.
 */
inline fun ModelCollector.attachmentsTabletModelGroup(
    items: List<EpoxyModel<*>>,
    modelInitializer: AttachmentsTabletModelGroupBuilder.() -> Unit
) {
    add(AttachmentsTabletModelGroup_(items).also(modelInitializer))
}

inline fun ModelCollector.divider(
    modelInitializer: DividerModelBuilder.() -> Unit
) {
    add(DividerModel_().also(modelInitializer))
}

inline fun ModelCollector.error(
    modelInitializer: ErrorModelBuilder.() -> Unit
) {
    add(ErrorModel_().also(modelInitializer))
}

inline fun ModelCollector.gratitudeSnippet(
    modelInitializer: GratitudeSnippetModelBuilder.() -> Unit
) {
    add(GratitudeSnippetModel_().also(modelInitializer))
}

inline fun ModelCollector.record(
    modelInitializer: RecordModelBuilder.() -> Unit
) {
    add(RecordModel_().also(modelInitializer))
}

inline fun ModelCollector.recordHeader(
    modelInitializer: RecordHeaderModelBuilder.() -> Unit
) {
    add(RecordHeaderModel_().also(modelInitializer))
}

/**
 * All arguments reach RecordModelGroup_'s constructor in this order. The callbacks are noinline
 * because they are passed on as values to be stored rather than called inside this inline
 * function.
 */
inline fun ModelCollector.recordModelGroup(
    locale: Locale,
    uuid: UUID,
    date: DateTime,
    text: String?,
    excerpt: String?,
    noinline onClick: ((UUID) -> Unit)?,
    isToday: Boolean,
    showDivider: Boolean,
    isContentSupported: Boolean,
    noinline onLongClick: ((UUID) -> Unit)?,
    isSelected: Boolean,
    noinline onCompleteClick: ((UUID) -> Unit)?,
    showCompleteButton: Boolean,
    isTablet: Boolean,
    items: List<EpoxyModel<*>>,
    modelInitializer: RecordModelGroupBuilder.() -> Unit
) {
    add(
        RecordModelGroup_(
            locale,
            uuid,
            date,
            text,
            excerpt,
            onClick,
            isToday,
            showDivider,
            isContentSupported,
            onLongClick,
            isSelected,
            onCompleteClick,
            showCompleteButton,
            isTablet,
            items
        ).also(modelInitializer)
    )
}

inline fun ModelCollector.searchField(
    modelInitializer: SearchFieldModelBuilder.() -> Unit
) {
    add(SearchFieldModel_().also(modelInitializer))
}

inline fun ModelCollector.startTodaysJournal(
    modelInitializer: StartTodaysJournalModelBuilder.() -> Unit
) {
    add(StartTodaysJournalModel_().also(modelInitializer))
}

inline fun ModelCollector.timelineCta(
    modelInitializer: TimelineCtaModelBuilder.() -> Unit
) {
    add(TimelineCtaModel_().also(modelInitializer))
}
