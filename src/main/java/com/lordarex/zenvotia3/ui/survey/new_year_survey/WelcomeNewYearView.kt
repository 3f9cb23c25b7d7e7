/*
 * Declares nothing beyond BaseFragmentView and only names the view type for the welcome screen.
 */
package com.lordarex.zenvotia3.ui.survey.new_year_survey

import com.lordarex.zenvotia3.ui.BaseFragmentView

interface WelcomeNewYearView : BaseFragmentView
