package com.lordarex.zenvotia3.ui.step_composer.fragments.root

// The free limit is available only while the record has no attachments yet
suspend fun StepComposerRootPresenter.isFreeLimitAvailable(): Boolean {
    // Looks up the presenter's recordUuid, not any record passed elsewhere.
    val attachmentsPerRecord = attachmentsStorage.getAttachmentsPerRecordSections(recordUuid)
    return attachmentsPerRecord.isEmpty()
}
