/*
 * Builds navigation actions for the photo grid screen by delegating each call to the matching
 * global action in NavigationDashboardDirections, forwarding every argument unchanged.
 */
package com.lordarex.zenvotia3.ui.photo_grid

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationDashboardDirections
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class PhotoGridFragmentDirections private constructor() {
  companion object {
    fun actionGlobalCustomShareSheetFragment(
      defaultIntent: Intent,
      title: String? = null,
      instaStoryUri: Uri? = null,
    ): NavDirections = NavigationDashboardDirections.actionGlobalCustomShareSheetFragment(defaultIntent,
        title, instaStoryUri)

    fun actionGlobalToSubscriptionPromoFragment(
      isInitialPromo: Boolean = false,
      purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup,
      isFromRecord: Boolean = false,
    ): NavDirections = NavigationDashboardDirections.actionGlobalToSubscriptionPromoFragment(isInitialPromo,
        purchaseOrigin, isFromRecord)

    /**
     * Both bounds default to 0 when no date range is given.
     */
    fun actionGlobalToDatePickerSheetFragment(fromMillis: Long = 0,
        toMillis: Long = 0): NavDirections =
        NavigationDashboardDirections.actionGlobalToDatePickerSheetFragment(fromMillis, toMillis)
  }
}
