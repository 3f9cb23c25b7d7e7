/*
 * Loads a record's attachments on the IO dispatcher, keeps only images and videos, and publishes
 * them to the gallery state on the main thread, selecting the requested item. init stores the
 * target uuid in state before it starts the load, because processRecord reads that uuid from state
 * when the results arrive. The preload flag is set separately through updatePreloadingStatus, and
 * onEvent does nothing.
 */
package com.lordarex.zenvotia3.ui.compose.content_gallery

import androidx.lifecycle.viewModelScope
import com.lordarex.zenvotia3.model.Attachment
import com.lordarex.zenvotia3.storage.attachments.AttachmentsStorage
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.ContractViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContentGalleryViewModel @Inject constructor(
    private val attachmentsStorage: AttachmentsStorage
) : ContractViewModel<ContentGalleryState, ContentGalleryEvent>() {

    override val initialState = ContentGalleryState()

    fun init(contentUuid: UUID, scrollToUuid: UUID? = null) {
        _state.update { it.copy(scrollToUuid = scrollToUuid) }
        loadRecord(contentUuid)
    }

    private fun loadRecord(uuid: UUID) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only images and videos are shown in the gallery
            val attachments = attachmentsStorage.getAttachmentsForRecord(uuid)
                .filter { it.isImage() || it.isVideo() }

            withContext(Dispatchers.Main) {
                processRecord(attachments)
            }
        }
    }

    internal fun processRecord(attachments: List<Attachment>) {
        // A null target or no match makes indexOfFirst return -1, which is raised to 0 so the
        // first item is selected; a target at the third attachment gives 2.
        val index = attachments.indexOfFirst { it.uuid == state.value.scrollToUuid }.coerceAtLeast(0)
        _state.update {
            it.copy(attachments = attachments, selectedIndex = if (index >= 0) { index } else { 0 } )
        }
    }

    fun updatePreloadingStatus(isPreloadingComplete: Boolean) {
        _state.update { it.copy(isPreloadingComplete = isPreloadingComplete) }
    }

    override fun onEvent(event: ContentGalleryEvent) {
    }
}
