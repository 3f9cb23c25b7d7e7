/*
 * Singleton bus passing RecordSectionAttachment values, which name a record, an optional section
 * or item, and a file.
 */
package com.lordarex.zenvotia3.bus.step_composer

import com.lordarex.zenvotia3.bus.Bus

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AddRecordAttachmentBus @Inject constructor(): Bus<RecordSectionAttachment>() {
    override val logName = "OnAttachmentAddedToRecordSection"
}
