package com.lordarex.zenvotia3.ui.insights.epoxy

import com.airbnb.epoxy.ModelCollector

/**
 * Extension methods for the AverageMoodInsightModel subclass of EpoxyModel.
 */
inline fun ModelCollector.averageMoodInsight(modelInitializer: AverageMoodInsightModelBuilder.() -> Unit) {
    // The model is added only after the initializer has run, so the id and properties set in the
    // block are already in place when the collector receives it.
    add(AverageMoodInsightModel_().apply { modelInitializer() })
}

/**
 * Extension methods for the CalendarInsightModel subclass of EpoxyModel.
 */
inline fun ModelCollector.calendarInsight(modelInitializer: CalendarInsightModelBuilder.() -> Unit) {
    add(CalendarInsightModel_().apply { modelInitializer() })
}

/**
 * Extension methods for the InsightsFooterTeaser subclass of EpoxyModel.
 */
inline fun ModelCollector.insightsFooterTeaser(modelInitializer: InsightsFooterTeaserBuilder.() -> Unit) {
    add(InsightsFooterTeaser_().apply { modelInitializer() })
}

/**
 * Extension methods for the MoodOverTimeInsightModel subclass of EpoxyModel.
 */
inline fun ModelCollector.moodOverTimeInsight(modelInitializer: MoodOverTimeInsightModelBuilder.() -> Unit) {
    add(MoodOverTimeInsightModel_().apply { modelInitializer() })
}

/**
 * Extension methods for the MostFrequentWordsInsightModel subclass of EpoxyModel.
 */
inline fun ModelCollector.mostFrequentWordsInsight(modelInitializer: MostFrequentWordsInsightModelBuilder.() -> Unit) {
    add(MostFrequentWordsInsightModel_().apply { modelInitializer() })
}

/**
 * Extension methods for the SimpleInsightModel subclass of EpoxyModel.
 */
inline fun ModelCollector.simpleInsight(modelInitializer: SimpleInsightModelBuilder.() -> Unit) {
    add(SimpleInsightModel_().apply { modelInitializer() })
}

/**
 * Extension methods for the StreakAchievementsInsightModel subclass of EpoxyModel.
 */
inline fun ModelCollector.streakAchievementsInsight(modelInitializer: StreakAchievementsInsightModelBuilder.() -> Unit) {
    add(StreakAchievementsInsightModel_().apply { modelInitializer() })
}

/**
 * Extension methods for the WeeklyMoodInsightModel subclass of EpoxyModel.
 */
inline fun ModelCollector.weeklyMoodInsight(modelInitializer: WeeklyMoodInsightModelBuilder.() -> Unit) {
    add(WeeklyMoodInsightModel_().apply { modelInitializer() })
}
