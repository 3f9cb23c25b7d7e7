/*
 * Exposes three global actions for the gallery destination. Each call passes its arguments
 * unchanged to NavigationDashboardDirections, so the gallery produces the same NavDirections as
 * the dashboard graph. The private constructor leaves the companion functions as the only entry
 * point.
 */
package com.lordarex.zenvotia3.ui.compose.content_gallery

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationDashboardDirections
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin

class ContentGalleryRootFragmentDirections private constructor() {
  public companion object {
    public fun
        actionGlobalCustomShareSheetFragment(defaultIntent: Intent, title: String? = null,
        instaStoryUri: Uri? = null): NavDirections =
        com.lordarex.zenvotia3.NavigationDashboardDirections.actionGlobalCustomShareSheetFragment(defaultIntent,
        title, instaStoryUri)

    public fun actionGlobalToSubscriptionPromoFragment(isInitialPromo: Boolean = false,
        purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup, isFromRecord: Boolean = false):
        NavDirections =
        com.lordarex.zenvotia3.NavigationDashboardDirections.actionGlobalToSubscriptionPromoFragment(isInitialPromo,
        purchaseOrigin, isFromRecord)

    /**
     * Both bounds default to 0L and are passed through unchanged; the callee decides what a zero
     * bound means.
     */
    public fun actionGlobalToDatePickerSheetFragment(fromMillis: Long = 0L, toMillis: Long = 0L):
        NavDirections =
        com.lordarex.zenvotia3.NavigationDashboardDirections.actionGlobalToDatePickerSheetFragment(fromMillis,
        toMillis)
  }
}
