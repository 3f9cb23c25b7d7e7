/*
 * Kotlin DSL helpers for the record detail models: each creates the concrete underscore-suffixed
 * model, runs the caller's initializer on it and then adds it to the ModelCollector, so the
 * initializer must set every required attribute before the model is added.
 */
package com.lordarex.zenvotia3.ui.record_detail.epoxy

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.lordarex.zenvotia3.model.RecordSectionItemType
import java.util.UUID

inline fun ModelCollector.dailyQuote(modelInitializer: DailyQuoteModelBuilder.() -> Unit) {
    add(DailyQuoteModel_().apply(modelInitializer))
}

inline fun ModelCollector.recordSectionHeader(modelInitializer: RecordSectionHeaderModelBuilder.() -> Unit) {
    add(RecordSectionHeaderModel_().apply(modelInitializer))
}

/**
 * Icon, colors, padding, mood and child items go through the constructor because the group takes
 * them at creation; onMoodClick is noinline since it is stored in the model rather than called
 * inline.
 */
inline fun ModelCollector.recordSectionModelGroup(@DrawableRes icon: Int, @ColorRes backgroundColor: Int, @DimenRes bottomPadding: Int, mood: Int? = null, noinline onMoodClick: (() -> Unit)? = null, items: List<EpoxyModel<*>>, modelInitializer: RecordSectionModelGroupBuilder.() -> Unit) {
    add(RecordSectionModelGroup_(icon, backgroundColor, bottomPadding, mood, onMoodClick, items).apply(modelInitializer))}

inline fun ModelCollector.recordSectionRootAttachmentsGroup(items: List<EpoxyModel<*>>, modelInitializer: RecordSectionRootAttachmentsGroupBuilder.() -> Unit) {
    add(RecordSectionRootAttachmentsGroup_(items).apply(modelInitializer))
}

inline fun ModelCollector.recordSectionTextItem(modelInitializer: RecordSectionTextItemModelBuilder.() -> Unit) {
    add(RecordSectionTextItemModel_().apply(modelInitializer))
}

/**
 * onClick is noinline for the same reason: the group keeps it to call later with the item UUID and
 * type.
 */
inline fun ModelCollector.recordSubSectionModelGroup(sectionItemUuid: UUID?, sectionItemType: RecordSectionItemType, isEditMode: Boolean, noinline onClick: (UUID, RecordSectionItemType) -> Unit, items: List<EpoxyModel<*>>, modelInitializer: RecordSubSectionModelGroupBuilder.() -> Unit) {
    add(RecordSubSectionModelGroup_(sectionItemUuid, sectionItemType, isEditMode, onClick, items).apply(modelInitializer))
}
