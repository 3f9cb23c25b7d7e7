/*
 * Declares the question composer view's callbacks: loaded title, description and media, keyboard
 * display, media and video limit notices, subscription promo, suggestion entry and answer text
 * changes.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.question

import android.net.Uri
import com.lordarex.zenvotia3.ui.BaseFragmentView
import com.lordarex.zenvotia3.ui.media_picker.model.MediaFile

interface QuestionComposerView : BaseFragmentView {
    fun onQuestionLoaded(questionTitle: String, questionDescription: String)

    fun onMediaLoaded(mediaItems: List<MediaFile>)

    fun showKeyboard()

    fun onMediaLimitExceeded()

    fun onVideoLimitExceeded(uri: Uri)

    fun launchSubscriptionPromo()

    fun onSuggestionEntered(text: String)

    fun onAnswerTextChanged(answerText: CharSequence)
}
