/*
 * Supplies the pages of the survey ViewPager2. It reads the Survey from
 * EventLiveData.remoteConfigSurveyLiveData each time it is asked for a page count or a fragment.
 * Most positions become a SurveyPagerFragment for that index. Position 5 can become the greeting
 * page and position surveySize the social-proof page when their flags are set.
 */
package com.lordarex.zenvotia3.ui.survey.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lordarex.zenvotia3.ui.remote_config.Survey
import com.lordarex.zenvotia3.ui.survey.new_year_survey.WelcomeNewYearFragment
import com.lordarex.zenvotia3.ui.survey.social_proof.WalkthroughSocialProofFragment
import com.lordarex.zenvotia3.utils.EventLiveData

class SurveyPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        val surveySize = (EventLiveData.remoteConfigSurveyLiveData.value as? Survey)?.surveySize ?: 4

        // The extra page makes index surveySize reachable; with no Survey loaded it reports 5
        // pages.
        return surveySize + 1
    }

    override fun createFragment(position: Int): Fragment {
        val surveySize: Int = (EventLiveData.remoteConfigSurveyLiveData.value as? Survey)?.surveySize ?: 6
        val defaultSurveySize: Int = (EventLiveData.remoteConfigSurveyLiveData.value as? Survey)?.defaultSurveySize ?: 5
        val isGreetingEnabled: Boolean = (EventLiveData.remoteConfigSurveyLiveData.value as? Survey)?.isGreetingDialogEnable ?: false
        val isSocialProofEnabled: Boolean =
            (EventLiveData.remoteConfigSurveyLiveData.value as? Survey)?.isSocialProofEnabled ?: false

        // The first matching branch wins. For example, surveySize 8 and defaultSurveySize 5 give
        // questions at 0–4, the greeting at 5 if enabled, questions at 6–7 and social proof at 8
        // if enabled. A defaultSurveySize above 5 pulls position 5 into the first range.
        return when (position) {
            in 0..(defaultSurveySize - 1) -> SurveyPagerFragment.newInstance(position)
            5 -> if (isGreetingEnabled) WelcomeNewYearFragment() else SurveyPagerFragment.newInstance(
                position
            )
            in 6..(surveySize - 1) -> SurveyPagerFragment.newInstance(position)
            surveySize -> if (isSocialProofEnabled) WalkthroughSocialProofFragment() else SurveyPagerFragment.newInstance(
                position
            )
            else -> SurveyPagerFragment.newInstance(position)
        }
    }
}
