/*
 * Gives the month picker screen three global navigation actions. Each function passes its
 * arguments and defaults unchanged to the matching function in NavigationDashboardDirections.
 */
package com.lordarex.zenvotia3.ui.month_picker_sheet

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationDashboardDirections
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin

/**
 * The private constructor means the class is reached only through its companion functions.
 */
class MonthPickerSheetFragmentDirections private constructor() {
    companion object {
        fun actionGlobalCustomShareSheetFragment(defaultIntent: Intent, title: String? = null, instaStoryUri: Uri? = null): NavDirections = NavigationDashboardDirections.actionGlobalCustomShareSheetFragment(defaultIntent, title, instaStoryUri)

        fun actionGlobalToSubscriptionPromoFragment(isInitialPromo: Boolean = false, purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup, isFromRecord: Boolean = false): NavDirections = NavigationDashboardDirections.actionGlobalToSubscriptionPromoFragment(isInitialPromo, purchaseOrigin, isFromRecord)

        /**
         * Both millis values default to 0 and are forwarded as given.
         */
        fun actionGlobalToDatePickerSheetFragment(fromMillis: Long = 0, toMillis: Long = 0): NavDirections = NavigationDashboardDirections.actionGlobalToDatePickerSheetFragment(fromMillis, toMillis)
    }
}
