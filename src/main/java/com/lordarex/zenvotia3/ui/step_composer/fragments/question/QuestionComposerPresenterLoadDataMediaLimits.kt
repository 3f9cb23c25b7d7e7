/*
 * Decides whether a picked media Uri may be attached by reading its mime type and the current
 * attachment list, then checking the limits in order. A rejection is reported to the view on the
 * main thread. Media that passes every check goes on to the presenter's free-user limits.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.question

import android.net.Uri
import com.otaliastudios.transcoder.source.UriDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Invoked from QuestionComposerPresenter (loadData)
internal class QuestionComposerPresenterLoadDataMediaLimits(
    private val presenter: QuestionComposerPresenter,
    private val uri: Uri
) {
    suspend operator fun invoke() {
        val mimeType = presenter.getFileMimeType(uri)
        // A null mime type counts as not a video.
        val isVideo = mimeType?.let { it.startsWith("video") } ?: false
        val attachments = presenter.sectionItemAttachmentsLiveData?.value ?: emptyList()

        // With four attachments already present, any new file is refused and the pending media is
        // cleared.
        if (attachments.size >= 4) {
            withContext(Dispatchers.Main) {
                presenter.clearPendingMedia()
                presenter.view?.onMediaLimitExceeded()
            }
        } else if (attachments.filter { it.isVideo() }.size >= 1 && isVideo) {
            withContext(Dispatchers.Main) {
                presenter.clearPendingMedia()
                presenter.view?.onMediaLimitExceeded()
            }
        } else if (isVideo && UriDataSource(presenter.appContext, uri).durationUs > 30_000_000L) {
            withContext(Dispatchers.Main) {
                presenter.view?.onVideoLimitExceeded(uri)
            }
        } else {
            presenter.checkLimitsForFreeUser(uri)
        }
    }
}
