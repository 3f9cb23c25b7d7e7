/*
 * Callback for receiving loaded completion text, a day streak, a record date and a list of
 * string-and-integer pairs.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.finished

import com.lordarex.zenvotia3.ui.BaseFragmentView
import hirondelle.date4j.DateTime

interface FinishedComposerView : BaseFragmentView {
  fun onDataLoaded(
    completedText: String,
    dayStreak: Int,
    recordDate: DateTime,
    weekDays: List<Pair<String, Int>>
  )
}
