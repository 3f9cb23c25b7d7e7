/*
 * Navigation helpers for this screen that expose global dashboard actions. Each function forwards
 * its arguments unchanged to NavigationDashboardDirections and returns the NavDirections it gets
 * back. The private constructor leaves the companion functions as the only way to use the class.
 */
package com.lordarex.zenvotia3.ui.settings.account_security

import android.content.Intent
import android.net.Uri

import androidx.navigation.NavDirections

import com.lordarex.zenvotia3.NavigationDashboardDirections
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin

class SettingsAccountSecurityFragmentDirections private constructor() {
  companion object {
    /**
     * Only defaultIntent is required; the title and story Uri default to null.
     */
    fun actionGlobalCustomShareSheetFragment(
      defaultIntent: Intent,
      title: String? = null,
      instaStoryUri: Uri? = null
    ): NavDirections =
        NavigationDashboardDirections.actionGlobalCustomShareSheetFragment(defaultIntent, title, instaStoryUri)

    /**
     * By default it is not an initial promo, the origin is signup and it is not from record.
     */
    fun actionGlobalToSubscriptionPromoFragment(
      isInitialPromo: Boolean = false,
      purchaseOrigin: PurchaseOrigin =
          PurchaseOrigin.signup,
      isFromRecord: Boolean = false
    ): NavDirections =
        NavigationDashboardDirections.actionGlobalToSubscriptionPromoFragment(isInitialPromo, purchaseOrigin, isFromRecord)

    /**
     * Both bounds default to 0L and are passed through as given.
     */
    fun actionGlobalToDatePickerSheetFragment(
      fromMillis: Long = 0L,
      toMillis: Long = 0L
    ): NavDirections = NavigationDashboardDirections.actionGlobalToDatePickerSheetFragment(fromMillis, toMillis)
  }
}
