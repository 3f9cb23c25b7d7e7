/*
 * Asks the attached view, if any, to capture a photo into `photoUri`.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.root

import android.net.Uri

fun StepComposerRootPresenter.takePhotoClick(photoUri: Uri) {
    view?.requestTakePhoto(photoUri)
}
