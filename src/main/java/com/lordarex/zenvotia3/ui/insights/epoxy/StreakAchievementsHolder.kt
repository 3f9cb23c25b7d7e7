/*
 * Looks up the streak card's two rows, the current and record counts and the achieved and next
 * milestone labels once from the generated binding. StreakAchievementsInsightModel writes text
 * into them after bindView has run.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.lordarex.zenvotia3.databinding.ItemInsightStreakAchievementsBinding

class StreakAchievementsHolder : EpoxyHolder() {
    lateinit var currentStreakLayout: View
    lateinit var recordStreakLayout: View
    lateinit var currentStreak: TextView
    lateinit var recordStreak: TextView
    lateinit var currentStreakAchievement: TextView
    lateinit var nextStreakAchievement: TextView

    override fun bindView(itemView: View) = with(ItemInsightStreakAchievementsBinding.bind(itemView)) {
        currentStreakLayout = this.currentStreakLinear
        recordStreakLayout = this.recordStreakLinear
        // The binding receiver has properties with the same names, which unqualified names would
        // resolve to.
        this@StreakAchievementsHolder.currentStreak = this.currentStreak
        this@StreakAchievementsHolder.recordStreak = this.recordStreak
        currentStreakAchievement = this.currentAchievement
        nextStreakAchievement = this.nextAchievement
        Unit
    }
}
