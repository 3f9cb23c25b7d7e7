/*
 * Handles the result code from creating an attachment. On success it logs the URI and records an
 * analytics event. A too-large failure or any other code only logs an error.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.root

import android.net.Uri
import com.lordarex.zenvotia3.managers.attachments.AttachmentsManager
import timber.log.Timber

fun StepComposerRootPresenter.processFileFromUri(resultCode: Int, attachmentUri: Uri) {
    when (resultCode) {
        AttachmentsManager.CREATE_RESULT_OK -> {
            // Each branch writes a log only when at least one Timber tree is planted; with zero
            // trees the log call is skipped.
            when(Timber.treeCount) {
                0 -> {}
                else -> Timber.d("Attachment created successfully $attachmentUri")
            }
            // Runs even when no tree is planted, because it sits outside the tree check.
            analyticsManager.logJournalAttachmentAdded()
        }
        AttachmentsManager.CREATE_FAILED_TOO_LARGE -> {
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
