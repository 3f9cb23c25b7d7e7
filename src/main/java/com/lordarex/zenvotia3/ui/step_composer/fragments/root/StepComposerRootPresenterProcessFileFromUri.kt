package com.lordarex.zenvotia3.ui.step_composer.fragments.root

import android.net.Uri
import timber.log.Timber

// Result codes: 0 = success, 2 = file too large, anything else = error
fun StepComposerRootPresenter.processFileFromUri(resultCode: Int, attachmentUri: Uri) {
    when (resultCode) {
        0 -> {
            // Logging is skipped entirely when no Timber tree is planted.
            when(Timber.treeCount) {
                0 -> {}
                else -> Timber.d("Attachment created successfully $attachmentUri")
            }
            // Analytics records only successful attachments, never the failure codes.
            analyticsManager.logJournalAttachmentAdded()
        }
        2 -> {
            when(Timber.treeCount) {
                0 -> { }
                else -> Timber.e("Error creating attachment, file is too large $attachmentUri")
            }
        }
        else -> {
            when (Timber.treeCount) {
                0 -> {
                }
                else -> Timber.e("Error creating attachment $attachmentUri")
            }
        }
    }
}
