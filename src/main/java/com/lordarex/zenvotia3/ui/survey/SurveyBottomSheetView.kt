/*
 * View contract for the survey sheet, adding nothing to BaseFragmentView.
 */
package com.lordarex.zenvotia3.ui.survey

import com.lordarex.zenvotia3.ui.BaseFragmentView

interface SurveyBottomSheetView : BaseFragmentView {

}
