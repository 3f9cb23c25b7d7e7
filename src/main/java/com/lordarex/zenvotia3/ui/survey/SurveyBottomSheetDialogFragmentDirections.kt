/*
 * Exposes the graph's global action to the init screen under this fragment's directions name.
 */
package com.lordarex.zenvotia3.ui.survey

import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationGraphDirections

class SurveyBottomSheetDialogFragmentDirections private constructor() {
    companion object {
        fun actionGlobalInitFragment(): NavDirections = NavigationGraphDirections.actionGlobalInitFragment()
    }
}
