/*
 * Flags the record as having a pending change, then saves it to storage.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.root

import com.lordarex.zenvotia3.model.Record

suspend fun StepComposerRootPresenter.updateRecord(
    record: Record
) {
    record.pendingChange = 1
    recordsStorage.update(record)
}
