/*
 * Exposes global navigation actions to the step composer screen by forwarding each call and its
 * arguments to NavigationDashboardDirections.
 */
package com.lordarex.zenvotia3.ui.step_composer

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationDashboardDirections
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin

/**
 * The private constructor leaves only the companion functions usable; each returns the
 * NavDirections from its dashboard counterpart unchanged.
 */
public class StepComposerActivityDirections private constructor() {
  public companion object {
    public fun actionGlobalCustomShareSheetFragment(
      defaultIntent: Intent,
      title: String? = null,
      instaStoryUri: Uri? = null,
    ): NavDirections =
        
        
        NavigationDashboardDirections.actionGlobalCustomShareSheetFragment(defaultIntent = defaultIntent,
        title = title, instaStoryUri = instaStoryUri)
    /**
     * These defaults apply only when the caller omits an argument; every value is passed on
     * explicitly, so the dashboard function's own defaults never take effect.
     */
    public fun actionGlobalToSubscriptionPromoFragment(isInitialPromo: Boolean = false,
        purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup, isFromRecord: Boolean = false):
        NavDirections = NavigationDashboardDirections.actionGlobalToSubscriptionPromoFragment(isInitialPromo =
        isInitialPromo, purchaseOrigin = purchaseOrigin, isFromRecord = isFromRecord)
    public fun actionGlobalToDatePickerSheetFragment(fromMillis: Long = 0, toMillis: Long = 0):
        NavDirections = NavigationDashboardDirections.actionGlobalToDatePickerSheetFragment(fromMillis =
        fromMillis, toMillis = toMillis)
  }
}
