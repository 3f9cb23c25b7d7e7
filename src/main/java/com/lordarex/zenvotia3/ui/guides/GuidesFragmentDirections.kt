/*
 * Exposes dashboard-wide navigation actions under this fragment's directions name. Each action
 * forwards its arguments and defaults unchanged to NavigationDashboardDirections. The private
 * constructor leaves the companion functions as the only entry points.
 */
package com.lordarex.zenvotia3.ui.guides

import android.content.Intent
import android.net.Uri

import androidx.navigation.NavDirections

import com.lordarex.zenvotia3.NavigationDashboardDirections
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin

class GuidesFragmentDirections private constructor() {

    companion object {

        fun actionGlobalCustomShareSheetFragment(
            defaultIntent: Intent,
            title: String? = null,
            instaStoryUri: Uri? = null
        ): NavDirections {
            return NavigationDashboardDirections.actionGlobalCustomShareSheetFragment(defaultIntent, title, instaStoryUri)
        }

        /**
         * By default it is not the initial promo, the origin is signup and it is not from a
         * recording.
         */
        fun actionGlobalToSubscriptionPromoFragment(
            isInitialPromo: Boolean = false,
            purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup,
            isFromRecord: Boolean = false
        ): NavDirections {
            return NavigationDashboardDirections.actionGlobalToSubscriptionPromoFragment(isInitialPromo, purchaseOrigin, isFromRecord)
        }


        /**
         * Both bounds default to 0L, which is passed through unchanged to the date picker action.
         */
        fun actionGlobalToDatePickerSheetFragment(
            fromMillis: Long = 0L,
            toMillis: Long = 0L
        ): NavDirections {
            return NavigationDashboardDirections.actionGlobalToDatePickerSheetFragment(fromMillis, toMillis)
        }
    }
}
