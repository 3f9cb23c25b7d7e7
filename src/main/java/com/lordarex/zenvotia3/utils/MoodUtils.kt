package com.lordarex.zenvotia3.utils

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import com.lordarex.zenvotia3.R

/**
 * A record's mood (1 bad to 5 great) as the journal shows it: its title, its face, and the offset
 * that turns the face towards the mood, as the mood composer's face animation ends for it.
 */
object MoodUtils {

    /**
     * The app's context for the titles; App sets it when it starts.
     */
    lateinit var appContext: Context

    private val titles = listOf(
        R.string.record_mood_title_1,
        R.string.record_mood_title_2,
        R.string.record_mood_title_3,
        R.string.record_mood_title_4,
        R.string.record_mood_title_5
    )

    private val faces = listOf(
        R.drawable.img_mood_face_1,
        R.drawable.img_mood_face_2,
        R.drawable.img_mood_face_3,
        R.drawable.img_mood_face_4,
        R.drawable.img_mood_face_5
    )

    /**
     * Face offsets in tenths of a dp, from mood 1 to mood 5.
     */
    private val translations = listOf(-55 to 55, -25 to 25, 0 to 0, 25 to -25, 55 to -55)

    fun getMoodTitle(mood: Int): String = appContext.getString(titles[mood - 1])

    @DrawableRes
    fun getMoodFace(mood: Int): Int = faces[mood - 1]

    /**
     * The mood's face also marks the mood's points on the charts.
     */
    @DrawableRes
    fun getMoodHead(mood: Int): Int = getMoodFace(mood)

    fun applyMoodFaceTranslation(view: View, mood: Int) {
        val (x, y) = translations[mood - 1]
        view.translationX = view.dp(x) / 10f
        view.translationY = view.dp(y) / 10f
    }
}
