/*
 * True only when the record's per-section attachment counts come back empty.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.root

suspend fun StepComposerRootPresenter.isFreeLimitAvailable(): Boolean =
    attachmentsManager.getAttachmentCountPerRecordSections(getRecordUuid()).isEmpty()
