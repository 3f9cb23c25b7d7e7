/*
 * Provides the navigation actions offered from the quote detail screen by passing each call
 * unchanged to the matching NavigationDashboardDirections action. The private constructor leaves
 * the companion functions as the only entry point. By default, sharing has no title and no story
 * Uri, the promo uses the signup origin with both flags false, and both date-picker bounds are 0.
 */
package com.lordarex.zenvotia3.ui.compose.detail_quote

import android.content.Intent
import android.net.Uri

import androidx.navigation.NavDirections

import com.lordarex.zenvotia3.NavigationDashboardDirections
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin

class DetailQuoteRootFragmentDirections private constructor() {
    companion object {
        fun actionGlobalCustomShareSheetFragment(defaultIntent: Intent, title: String? = null, instaStoryUri: Uri? = null) : NavDirections {
            return NavigationDashboardDirections.actionGlobalCustomShareSheetFragment(defaultIntent, title, instaStoryUri)
        }
        fun actionGlobalToSubscriptionPromoFragment(isInitialPromo: Boolean = false, purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup, isFromRecord: Boolean = false)  : NavDirections{
            return NavigationDashboardDirections.actionGlobalToSubscriptionPromoFragment(isInitialPromo, purchaseOrigin, isFromRecord)
        }
        fun actionGlobalToDatePickerSheetFragment(fromMillis: Long = 0L, toMillis: Long = 0L)  : NavDirections{
            return NavigationDashboardDirections.actionGlobalToDatePickerSheetFragment(fromMillis, toMillis)
        }
    }
}
