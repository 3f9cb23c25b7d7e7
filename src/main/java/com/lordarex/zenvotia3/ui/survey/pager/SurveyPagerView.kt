/*
 * Marker view type for SurveyPagerPresenter, adding nothing to BaseFragmentView.
 */
package com.lordarex.zenvotia3.ui.survey.pager

import com.lordarex.zenvotia3.ui.BaseFragmentView

interface SurveyPagerView : BaseFragmentView
