/*
 * Adds no behaviour to BaseFragmentPresenter; its empty @Inject constructor lets the injector
 * create it.
 */
package com.lordarex.zenvotia3.ui.survey.new_year_survey

import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import javax.inject.Inject

class WelcomeNewYearPresenter @Inject constructor() : BaseFragmentPresenter<WelcomeNewYearView>()
