/*
 * Holds navigation factory methods for global destinations that are reachable from this screen.
 * Each method passes its arguments unchanged to the matching NavigationDashboardDirections
 * function and returns the resulting NavDirections. The private constructor means the class is
 * never instantiated, so callers use the companion directly. Default arguments, such as
 * PurchaseOrigin.signup or the 0L date bounds, apply only when the caller leaves them out.
 */
package com.lordarex.zenvotia3.ui.settings.account_email_settings

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationDashboardDirections
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin

class SettingsAccountEmailSettingsFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalCustomShareSheetFragment(
        defaultIntent: Intent,
        title: String? = null,
        instaStoryUri: Uri? = null,
    ): NavDirections =
        NavigationDashboardDirections.actionGlobalCustomShareSheetFragment(defaultIntent, title,
        instaStoryUri)

    public fun actionGlobalToSubscriptionPromoFragment(
        isInitialPromo: Boolean = false,
        purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup,
        isFromRecord: Boolean = false,
    ): NavDirections =
        NavigationDashboardDirections.actionGlobalToSubscriptionPromoFragment(isInitialPromo,
        purchaseOrigin, isFromRecord)

    public fun actionGlobalToDatePickerSheetFragment(fromMillis: Long = 0L, toMillis: Long = 0L):
        NavDirections = NavigationDashboardDirections.actionGlobalToDatePickerSheetFragment(fromMillis,
        toMillis)
  }
}
