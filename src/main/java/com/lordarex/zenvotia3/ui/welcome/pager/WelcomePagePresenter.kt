/*
 * Maps a pager position to the fixed resources for that walkthrough slide. The fragment asks for
 * content by position and applies it; the presenter holds no state, so each call with the same
 * position builds an equal WelcomePageContent.
 */
package com.lordarex.zenvotia3.ui.welcome.pager

import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.ui.welcome.model.WelcomePageContent
import javax.inject.Inject

class WelcomePagePresenter @Inject constructor (): BaseFragmentPresenter<WelcomePageView>() {
    fun getPageContent(position: Int): WelcomePageContent {
        // Position n uses the slide n+1 title, subtitle and step image; every case supplies a
        // subtitle, so belowTextRes is never null here and the below text always shows.
        return when(position) {
            0 -> WelcomePageContent(
                R.string.walkthrough2_slide1_title,
                R.string.walkthrough2_slide1_subtitle,
                R.drawable.walkthrough_step_1
            )
            1 -> WelcomePageContent(
                R.string.walkthrough2_slide2_title,
                R.string.walkthrough2_slide2_subtitle,
                R.drawable.walkthrough_step_2
            )
            2 -> WelcomePageContent(
                R.string.walkthrough2_slide3_title,
                R.string.walkthrough2_slide3_subtitle,
                R.drawable.walkthrough_step_3
            )
            3 -> WelcomePageContent(
                R.string.walkthrough2_slide4_title,
                R.string.walkthrough2_slide4_subtitle,
                R.drawable.walkthrough_step_4
            )
            4 -> WelcomePageContent(
                R.string.walkthrough2_slide5_title,
                R.string.walkthrough2_slide5_subtitle,
                R.drawable.walkthrough_step_5
            )
            5 -> WelcomePageContent(
                R.string.walkthrough2_slide6_title,
                R.string.walkthrough2_slide6_subtitle,
                R.drawable.walkthrough_step_6
            )
            else -> TODO("Not implemented yet")
        }
    }
}
