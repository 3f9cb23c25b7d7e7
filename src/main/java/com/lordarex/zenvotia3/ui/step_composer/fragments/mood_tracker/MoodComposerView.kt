/*
 * Lets the mood presenter set the title, mood value and screen-reader announcement mode.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.mood_tracker

import com.lordarex.zenvotia3.ui.BaseFragmentView

interface MoodComposerView : BaseFragmentView {
    fun setTitle(title: String?)
    fun setMood(state: Int?, updateSlider: Boolean = false)
    fun setAccessibilityLiveRegion(liveRegion: Int)
}
