/*
 * Finds the question for a pager position in the remote-config Survey by questionNumber, taking
 * the first match. Returns null when no Survey is loaded or nothing matches.
 */
package com.lordarex.zenvotia3.ui.survey.pager

import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.ui.remote_config.Survey
import com.lordarex.zenvotia3.ui.remote_config.SurveyQuestion
import com.lordarex.zenvotia3.utils.EventLiveData

import javax.inject.Inject

class SurveyPagerPresenter @Inject constructor() : BaseFragmentPresenter<SurveyPagerView>() {

    fun getPageContent(position: Int): SurveyQuestion? =
        (EventLiveData.remoteConfigSurveyLiveData.value as? Survey)?.surveyQuestions?.find { it.questionNumber == position }
}
