/*
 * Re-exports the global navigation actions from NavigationDashboardDirections under this
 * fragment's name. Each function forwards its arguments unchanged and returns the NavDirections
 * built there.
 */
package com.lordarex.zenvotia3.ui.compose.whats_new

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationDashboardDirections
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin

/**
 * The private constructor means callers can use only the companion functions.
 */
class WhatsNewRootFragmentDirections private constructor() {
  companion object {
    fun actionGlobalCustomShareSheetFragment(
      defaultIntent: Intent,
      title: String? = null,
      instaStoryUri: Uri? = null
    ): NavDirections = NavigationDashboardDirections.actionGlobalCustomShareSheetFragment(
      defaultIntent,
      title,
      instaStoryUri
    )

    fun
        /**
         * With no arguments, this forwards false, PurchaseOrigin.signup and false.
         */
        actionGlobalToSubscriptionPromoFragment(isInitialPromo: Boolean = false,
        purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup, isFromRecord: Boolean = false): NavDirections =
        NavigationDashboardDirections.actionGlobalToSubscriptionPromoFragment(isInitialPromo,
        purchaseOrigin, isFromRecord)

    /**
     * Both bounds default to 0L and are passed through unchanged.
     */
    fun actionGlobalToDatePickerSheetFragment(fromMillis: Long = 0L, toMillis: Long = 0L): NavDirections =
        NavigationDashboardDirections.actionGlobalToDatePickerSheetFragment(fromMillis, toMillis)
  }
}
