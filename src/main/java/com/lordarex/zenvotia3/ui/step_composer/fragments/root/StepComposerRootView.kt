/*
 * Lists what the step composer root screen must offer its presenter. This covers pager setup,
 * action and suggestion lists, forward-button state, navigation and closing, camera permission,
 * and photo or video capture. It also covers gallery picking, the subscription promo and media
 * picker events.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.root

import android.net.Uri
import com.lordarex.zenvotia3.bus.step_composer.Action
import com.lordarex.zenvotia3.bus.step_composer.StepComposerForwardState
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.ui.BaseFragmentView
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivityAction
import java.util.UUID

interface StepComposerRootView : BaseFragmentView {
    /**
     * Only `recordUuid`, `record` and `action` are required. Edit mode and the complete CTA
     * default to false, and `scrollTo` defaults to null.
     */
    fun setupPager(
        recordUuid: UUID,
        record: Record,
        action: StepComposerActivityAction,
        isEditMode: Boolean = false,
        isCompleteCTA: Boolean = false,
        scrollTo: Int? = null
    )
    fun setActions(actions: List<Action>)
    fun navigateToFinish(showSuccessScreen: Boolean, recordUuid: UUID, recordSectionType: RecordSectionType?, showConfetti: Boolean)
    fun close()
    fun checkPermissionCameraExecuteCapture(requestCode: Int)
    /**
     * `takePhotoClick` passes its URI here unchanged; `requestVideoCapture` is used the same way
     * by `takeVideoClick`.
     */
    fun requestTakePhoto(photoUri: Uri)
    fun requestVideoCapture(videoUri: Uri)
    fun launchSystemGalleryPicker()
    fun launchSubscriptionPromo()
    fun onMediaPickerBusEmitted(show: Boolean)
    fun toggleExpandedSuggestionRow(expand: Boolean)
    /**
     * `updateSuggestions` passes its list here unchanged.
     */
    fun setSuggestions(items: List<String>)
    fun setForwardButtonState(state: StepComposerForwardState)
}
