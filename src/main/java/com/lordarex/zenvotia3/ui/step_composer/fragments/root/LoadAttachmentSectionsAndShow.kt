/*
 * Fetches the record's attachment stats per section, then on the main dispatcher shows the picker
 * or the subscription promo.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.root

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StepComposerRootPresenter.loadAttachmentSectionsAndShow(showPicker: Boolean) {
    val freeLimitStats =
        attachmentsStorage.getAttachmentsPerRecordSections(recordUuid)

    withContext(Dispatchers.Main) {
        showPickerOrPromo(freeLimitStats, showPicker)
    }
}
