/*
 * Presenter for the survey sheet, with no members beyond BaseFragmentPresenter.
 */
package com.lordarex.zenvotia3.ui.survey

import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import javax.inject.Inject

class SurveyBottomSheetPresenter @Inject constructor(
) : BaseFragmentPresenter<SurveyBottomSheetView>() {


}
