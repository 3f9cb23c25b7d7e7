/*
 * Turns stored attachments into grid items for the view and forwards item clicks to it. loadData
 * starts a lifecycle-bound observation of storage, and each emission is mapped and pushed through
 * setItems; the view is reached through a nullable reference, so results are dropped when no view
 * is attached.
 */
package com.lordarex.zenvotia3.ui.photo_grid

import androidx.core.net.toUri
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.storage.attachments.AttachmentsStorage
import com.lordarex.zenvotia3.storage.attachments.model.AttachmentWithDate
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.ui.photo_grid.model.PhotoGridItem
import java.util.UUID
import javax.inject.Inject

class PhotoGridPresenter @Inject constructor(
    private val attachmentsStorage: AttachmentsStorage,
    private val subscriptionManager: SubscriptionManager,
) : BaseFragmentPresenter<PhotoGridView>() {

    fun loadData() {
        // The observer is tied to the view lifecycle owner, so it stops delivering once the
        // fragment's view is destroyed.
        attachmentsStorage.observePhotoGridAttachments()
            .observe(getViewLifecycleOwner()) {
                onAttachmentsLoaded(it)
            }
    }

    private fun onAttachmentsLoaded(items: List<AttachmentWithDate>) {
        // Entries without an attachment are skipped, and the remote thumbnail and file URLs take
        // precedence over the local URIs.
        val photoGridItems = items.mapNotNull {
            it.attachment?.let { attachment ->
                PhotoGridItem(
                    attachment.uuid,
                    attachment.recordUuid,
                    attachment.mimeType,
                    it.date,
                    attachment.thumbUrl?.toUri() ?: attachment.localThumbUri,
                    attachment.url?.toUri() ?: attachment.localUri,
                    attachment.dimensions,
                    attachment.duration,
                    attachment.rotationDegrees
                )
            }
        }
        view?.setItems(photoGridItems)
    }

    fun onAttachmentClick(attachmentUuid: UUID, recordUuid: UUID) {
        view?.launchFullscreenGallery(attachmentUuid, recordUuid)
    }

    /**
     * Answers directly from SubscriptionManager each time it is called.
     */
    fun checkUserSubscriptionGlobal() = subscriptionManager.hasActiveSubscription()
}
