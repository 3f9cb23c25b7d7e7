/*
 * Renders the average-mood insight row into an AverageMoodHolder from two optional mood values,
 * one for last week and one for this week. Epoxy generates a concrete subclass from this abstract,
 * annotated class and calls bind with a holder whose views are already set. bind styles each half
 * on its own. A non-null, non-zero mood gets its MoodUtils face, title and offset on a 4dp-raised
 * circle. A null or zero mood gets the ic_moodface0 face, a divider-tinted circle and a no-records
 * subtitle.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy

import android.content.res.ColorStateList
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.utils.MoodUtils
import com.lordarex.zenvotia3.utils.color
import com.lordarex.zenvotia3.utils.dp

@EpoxyModelClass
abstract class AverageMoodInsightModel : EpoxyModelWithHolder<AverageMoodHolder>() {

    /**
     * Epoxy attributes feed the model's equality, so a change in either mood makes the row rebind.
     */
    @EpoxyAttribute
    var lastWeekMood: Int? = null

    @EpoxyAttribute
    var thisWeekMood: Int? = null

    override fun bind(holder: AverageMoodHolder) {
        val context = holder.lastWeekLayout.context

        // Zero counts as no mood: null and 0 both take the else branch.
        if (lastWeekMood != null && lastWeekMood != 0) {

            // Clears the tint that the else branch may have left on a recycled view, so
            // circle_mood_face shows untinted.
            holder.lastWeekMoodCircle.backgroundTintList = null
            holder.lastWeekMoodCircle.elevation = context.dp(4)
            holder.lastWeekMoodCircle.elevation = context.dp(4)
            holder.lastWeekMoodCircle.setBackgroundResource(R.drawable.circle_mood_face)
            // The !! cannot fail after the null check, but a mutable property does not smart-cast.
            holder.lastWeekMoodSubtitle.text = MoodUtils.getMoodTitle(lastWeekMood!!)
            holder.lastWeekMoodFace.setImageResource(MoodUtils.getMoodFace(lastWeekMood!!))
            holder.lastWeekMoodFace.imageTintList =
                ColorStateList.valueOf(context.color(R.color.walkthroughPrimaryColor))

            MoodUtils.applyMoodFaceTranslation(holder.lastWeekMoodFace, lastWeekMood!!)
        } else {
            holder.lastWeekMoodCircle.backgroundTintList =
                ColorStateList.valueOf(context.color(R.color.timelineDividerColor))
            holder.lastWeekMoodCircle.setBackgroundResource(R.drawable.circle_mood_none)

            holder.lastWeekMoodFace.setImageResource(R.drawable.ic_moodface0)
            holder.lastWeekMoodFace.imageTintList =
                ColorStateList.valueOf(context.color(R.color.textSecondary))
            holder.lastWeekMoodSubtitle.setText(R.string.error_title_journal_export_no_records)
            // Translation is reset because applyMoodFaceTranslation may have moved this face in an
            // earlier binding of the same holder.
            holder.lastWeekMoodFace.translationX = 0f
            holder.lastWeekMoodFace.translationY = 0f
            holder.lastWeekMoodCircle.elevation = 0f
            holder.lastWeekMoodCircle.elevation = 0f
        }

        // This week's half follows the same rules as last week's.
        if (thisWeekMood != null && thisWeekMood != 0) {

            holder.thisWeekMoodCircle.backgroundTintList =null
            holder.thisWeekMoodCircle.elevation = context.dp(4)
            holder.thisWeekMoodCircle.elevation = context.dp(4)
            holder.thisWeekMoodCircle.setBackgroundResource(R.drawable.circle_mood_face)
            holder.thisWeekMoodFace.setImageResource(MoodUtils.getMoodFace(thisWeekMood!!))
            holder.thisWeekMoodFace.imageTintList =
                ColorStateList.valueOf(context.color(R.color.walkthroughPrimaryColor))
            holder.thisWeekMoodSubtitle.text = MoodUtils.getMoodTitle(thisWeekMood!!)

            MoodUtils.applyMoodFaceTranslation(holder.thisWeekMoodFace, thisWeekMood!!)
        } else {

            holder.thisWeekMoodCircle.backgroundTintList =
                ColorStateList.valueOf(context.color(R.color.timelineDividerColor))
            holder.thisWeekMoodCircle.setBackgroundResource(R.drawable.circle_mood_none)

            holder.thisWeekMoodFace.setImageResource(R.drawable.ic_moodface0)
            holder.thisWeekMoodFace.imageTintList =
                ColorStateList.valueOf(context.color(R.color.textSecondary))
            holder.thisWeekMoodSubtitle.setText(R.string.error_title_journal_export_no_records)
            holder.thisWeekMoodFace.translationX = 0f
            holder.thisWeekMoodFace.translationY = 0f
            holder.thisWeekMoodCircle.elevation = 0f
            holder.thisWeekMoodCircle.elevation = 0f
        }
    }
}
