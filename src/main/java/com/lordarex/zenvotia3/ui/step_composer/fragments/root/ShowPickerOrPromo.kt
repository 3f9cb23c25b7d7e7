package com.lordarex.zenvotia3.ui.step_composer.fragments.root

import com.lordarex.zenvotia3.storage.attachments.model.AttachmentStats

// Without attachments on the record the picker is shown, otherwise the subscription promo.
fun StepComposerRootPresenter.showPickerOrPromo(
    freeLimitStats: List<AttachmentStats>,
    showPicker: Boolean,
) {
    if (freeLimitStats.isEmpty()) {
        view?.onMediaPickerBusEmitted(showPicker)
    } else {
        // Any attachment in any section, whatever the count, leads to the promo.
        view?.launchSubscriptionPromo()
    }
}
