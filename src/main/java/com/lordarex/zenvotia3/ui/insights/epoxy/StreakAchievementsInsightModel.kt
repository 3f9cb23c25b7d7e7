/*
 * Fills the streak card from four integers. The current and record streaks show as plain numbers,
 * and the achieved and next milestones are formatted into string resources. All four default to 0,
 * so an attribute that is never set shows zero.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lordarex.zenvotia3.R

@EpoxyModelClass(layout = R.layout.item_insight_streak_achievements)
abstract class StreakAchievementsInsightModel : EpoxyModelWithHolder<StreakAchievementsHolder>() {
    @EpoxyAttribute
    var currentStreak: Int = 0
    @EpoxyAttribute
    var recordStreak: Int = 0
    @EpoxyAttribute
    var currentStreakAchievement: Int = 0
    @EpoxyAttribute
    var nextStreakAchievement: Int = 0

    override fun bind(holder: StreakAchievementsHolder) = holder.run {
        // Unqualified names here mean the holder's views, so the qualifier picks the model's
        // integer as the format argument. The context comes from the label itself.
        currentStreakAchievement.text = this.currentStreakAchievement.context.getString(R.string.insights_streak_achieved, this@StreakAchievementsInsightModel.currentStreakAchievement)
        nextStreakAchievement.text = this.nextStreakAchievement.context.getString(R.string.insights_streak_next, this@StreakAchievementsInsightModel.nextStreakAchievement)
        currentStreak.text = this@StreakAchievementsInsightModel.currentStreak.toString()
        recordStreak.text = this@StreakAchievementsInsightModel.recordStreak.toString()
        Unit
    }
}
