/*
 * Binds the step composer view to its record and event buses once a record has loaded. It
 * subscribes to record changes and sets up the pager. It then registers observers tied to the view
 * lifecycle that pass section, mood, suggestion, action, forward-state and attachment events to
 * the presenter or the view. Media picker taps and show requests go through only for subscribers
 * or while the free limit is available; otherwise the subscription promo opens.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.root

import com.lordarex.zenvotia3.bus.media_picker.MediaPickerButton
import com.lordarex.zenvotia3.model.Record

import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun StepComposerRootPresenter.loadData(
    loadedRecord: Record,
    viewLifecycleOwner: LifecycleOwner
) {
    subscribeToRecordChanges(record)
    view?.setupPager(
        recordUuid,
        loadedRecord,
        action,
        isEditMode,
        isCompleteCTA,
        scrollToPosition
    )
    recordSectionItemUpdatedBus.observe(viewLifecycleOwner) {
        it?.let {
            // Updates whose second value is null are dropped.
            it.second?.let { it1 ->
                onSectionItemContentChanged(it.first, it1)
            }
        }
    }
    recordMoodUpdatedBus.observe(viewLifecycleOwner) {
        it?.let {
            onMoodUpdated(it.first, it.second.toInt())
        }
    }
    suggestionsToggleBus.observe(viewLifecycleOwner) {
        it?.let {
            view?.toggleExpandedSuggestionRow(it)
        }
    }
    stepComposerActionsBus.observe(viewLifecycleOwner) {
        view?.setActions(it)
    }
    stepComposerForwardStateBus.observe(viewLifecycleOwner) {
        it?.let { it1 ->
            view?.setForwardButtonState(it1)
        }
    }
    addRecordAttachmentBus.observe(viewLifecycleOwner) {
        it?.let {
            onSectionItemAttachmentAdded(it)
        }
    }
    // This is computed once, so attachments added later do not change the value seen by the picker
    // observer below.
    val isFreeLimitAvailable = withContext(Dispatchers.IO) {
        isFreeLimitAvailable()
    }

    pickerButtonClick.observe(viewLifecycleOwner) {
        it?.let {
            if (subscriptionManager.hasActiveSubscription() || isFreeLimitAvailable) {
                when (it) {
                    MediaPickerButton.CAMERA -> view?.checkPermissionCameraExecuteCapture(0)
                    MediaPickerButton.CAMERA_VIDEO -> view?.checkPermissionCameraExecuteCapture(1)
                    MediaPickerButton.GALLERY -> view?.launchSystemGalleryPicker()
                }
            } else {
                view?.launchSubscriptionPromo()
            }
        }
    }

    stepComposerShowMediaPickerBus.observe(viewLifecycleOwner) {
        it?.let {
            // A false value, or any value while subscribed, goes straight to the view; only a true
            // request without a subscription checks attachments first.
            if (!it || subscriptionManager.hasActiveSubscription()) {
                view?.onMediaPickerBusEmitted(it)
            } else {
                // Runs the lookup off the main thread, and loadAttachmentSectionsAndShow switches
                // back to Main before it touches the view.
                CoroutineScope(Dispatchers.IO).launch {
                    loadAttachmentSectionsAndShow(it)
                }
            }
        }
    }
}
