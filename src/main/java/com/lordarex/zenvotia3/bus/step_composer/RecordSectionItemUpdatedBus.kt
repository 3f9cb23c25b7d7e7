/*
 * Singleton bus whose events pair a RecordSectionType with a RecordSectionItem, so subscribers
 * receive the item and its section type together.
 */
package com.lordarex.zenvotia3.bus.step_composer

import com.lordarex.zenvotia3.bus.Bus
import com.lordarex.zenvotia3.model.RecordSectionItem
import com.lordarex.zenvotia3.model.RecordSectionType

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecordSectionItemUpdatedBus @Inject constructor(): Bus<Pair<RecordSectionType, RecordSectionItem>>() {
    override val logName = "RecordSectionItemUpdated"
}
