/*
 * Gives the subscription settings screen its navigation actions. Each action forwards its
 * arguments unchanged to the matching global action in NavigationDashboardDirections. The private
 * constructor means callers use only the companion functions.
 */
package com.lordarex.zenvotia3.ui.settings.subscription

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationDashboardDirections
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin

class SettingsSubscriptionFragmentDirections private constructor() {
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

        /**
         * By default this is not the initial promo, the origin is signup and the call is not from
         * a recording.
         */
        fun actionGlobalToSubscriptionPromoFragment(
            isInitialPromo: Boolean = false,
            purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup,
            isFromRecord: Boolean = false
        ): NavDirections = NavigationDashboardDirections.actionGlobalToSubscriptionPromoFragment(
            isInitialPromo,
            purchaseOrigin,
            isFromRecord
        )

        /**
         * Both bounds default to 0L and are passed through unchanged.
         */
        fun actionGlobalToDatePickerSheetFragment(fromMillis: Long = 0L, toMillis: Long = 0L): NavDirections =
            NavigationDashboardDirections.actionGlobalToDatePickerSheetFragment(fromMillis, toMillis)
    }
}
