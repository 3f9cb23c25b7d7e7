/*
 * Writes an edited section item into a record, creating its content, section or item if missing,
 * then posts the record to the presenter's live data.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.root

import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordContent
import com.lordarex.zenvotia3.model.RecordSection
import com.lordarex.zenvotia3.model.RecordSectionItem
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.utils.randomUuid

suspend fun StepComposerRootPresenter.sectionItemContentChanged(record: Record, sectionType: RecordSectionType, updatedItem: RecordSectionItem) {
    // A record without content gets new content holding a daily inspiration for its date. The `!!`
    // on the date throws if it is null.
    val oldRecordContent = record.content ?: RecordContent(
        dailyInspirationManager.generateRandomDailyInspiration(record.date!!), listOf()
    )

    var oldSection = oldRecordContent.sections.find { it.type == sectionType }
    if(oldSection == null) {
        oldSection = RecordSection(randomUuid(), sectionType, listOf())
        oldRecordContent.sections += listOf(oldSection)
    }

    var oldItem = oldSection.items.find { it.uuid == updatedItem.uuid }
    if(oldItem == null) {
        oldItem = updatedItem
        oldSection.items += listOf(oldItem)
    }
    // For an item that was just appended, `oldItem` is `updatedItem` itself, so this copy changes
    // nothing. Otherwise the existing item takes the new content.
    oldItem.content = updatedItem.content
    record.content = oldRecordContent
    this.record.postValue(record)
}
