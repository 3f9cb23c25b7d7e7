package com.lordarex.zenvotia3.utils

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lordarex.zenvotia3.R

/**
 * Title, face and face position of a mood from 1 (worst) to 5 (best), as the mood composer shows
 * them.
 */
object MoodUtils {

    @StringRes
    fun getMoodTitle(mood: Int): Int = when (mood) {
        1 -> R.string.record_mood_title_1
        2 -> R.string.record_mood_title_2
        3 -> R.string.record_mood_title_3
        4 -> R.string.record_mood_title_4
        else -> R.string.record_mood_title_5
    }

    @DrawableRes
    fun getMoodFace(mood: Int): Int = when (mood) {
        1 -> R.drawable.img_mood_face_1
        2 -> R.drawable.img_mood_face_2
        3 -> R.drawable.img_mood_face_3
        4 -> R.drawable.img_mood_face_4
        else -> R.drawable.img_mood_face_5
    }

    /**
     * Moves the face as the composer's last animation frame does: a tenth of (-55, 55) dp for
     * mood 1 through (55, -55) dp for mood 5.
     */
    fun applyMoodFaceTranslation(view: View, mood: Int) {
        val offset = when (mood) {
            1 -> -55
            2 -> -25
            3 -> 0
            4 -> 25
            else -> 55
        }
        view.translationX = view.dp(offset) / 10f
        view.translationY = view.dp(-offset) / 10f
    }
}
