/*
 * Provides the export journal screen's navigation actions by forwarding each call, with its
 * arguments, to the matching global action in NavigationDashboardDirections. These actions lead to
 * the subscription promo, the date picker sheet and the custom share sheet.
 */
package com.lordarex.zenvotia3.ui.settings.export_journal

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationDashboardDirections
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin

/**
 * The private constructor leaves the companion functions as the only entry points, and each
 * returns a NavDirections for a NavController to navigate with.
 */
class ExportJournalFragmentDirections private constructor() {
    companion object {
        fun actionGlobalToSubscriptionPromoFragment(isInitialPromo: Boolean = false, purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup, isFromRecord: Boolean = false): NavDirections = NavigationDashboardDirections.actionGlobalToSubscriptionPromoFragment(isInitialPromo, purchaseOrigin, isFromRecord)
        /**
         * Both bounds default to zero millis and are passed through unchanged.
         */
        fun actionGlobalToDatePickerSheetFragment(fromMillis: Long = 0L, toMillis: Long = 0L): NavDirections = NavigationDashboardDirections.actionGlobalToDatePickerSheetFragment(fromMillis, toMillis)
        fun actionGlobalCustomShareSheetFragment(defaultIntent: Intent, title: String? = null, instaStoryUri: Uri? = null): NavDirections = NavigationDashboardDirections.actionGlobalCustomShareSheetFragment(defaultIntent, title, instaStoryUri)
    }
}
