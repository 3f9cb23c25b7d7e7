/*
 * Supplies the navigation actions for the account personalization settings screen by forwarding
 * each call to NavigationDashboardDirections. Callers get ready-made NavDirections without
 * referencing the dashboard graph class. The private constructor leaves the companion object as
 * the only entry point, and the default argument values are filled in here before forwarding.
 */
package com.lordarex.zenvotia3.ui.settings.account_personalization

import android.content.Intent
import android.net.Uri

import androidx.navigation.NavDirections

import com.lordarex.zenvotia3.NavigationDashboardDirections
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin

class SettingsAccountPersonalizationFragmentDirections private constructor() {
  companion object {
    fun actionGlobalCustomShareSheetFragment(
      defaultIntent: Intent,
      title: String? = null,
      instaStoryUri: Uri? = null,
    ): NavDirections = NavigationDashboardDirections.actionGlobalCustomShareSheetFragment(defaultIntent, title,
        instaStoryUri)

    fun actionGlobalToSubscriptionPromoFragment(
      isInitialPromo: Boolean = false,
      purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup,
      isFromRecord: Boolean = false,
    ): NavDirections = NavigationDashboardDirections.actionGlobalToSubscriptionPromoFragment(isInitialPromo,
        purchaseOrigin, isFromRecord)

    /**
     * Both bounds default to 0L and are passed through as given; no ordering between fromMillis
     * and toMillis is checked here.
     */
    fun actionGlobalToDatePickerSheetFragment(fromMillis: Long = 0L, toMillis: Long = 0L): NavDirections =
        NavigationDashboardDirections.actionGlobalToDatePickerSheetFragment(fromMillis, toMillis)
  }
}
