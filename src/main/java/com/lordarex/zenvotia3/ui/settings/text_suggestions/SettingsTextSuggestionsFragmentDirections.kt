/*
 * Builds the NavDirections that the text suggestions settings screen uses to navigate away: one
 * local action to the subscription promo screen, plus global actions that only forward to
 * NavigationDashboardDirections. The private constructor leaves the companion factories as the
 * only entry point. The local action is a private data class whose arguments getter packs its
 * three values into a fresh Bundle on each read.
 */
package com.lordarex.zenvotia3.ui.settings.text_suggestions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationDashboardDirections
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import java.io.Serializable

class SettingsTextSuggestionsFragmentDirections private constructor() {
    /**
     * The Bundle keys written below must match the argument names the destination reads;
     * purchaseOrigin has no default, so a value is always written.
     */
    private data class ActionSettingsTextSuggestionsFragmentToSubscriptionPromoFragment(
        val purchaseOrigin: PurchaseOrigin,
        val isInitialPromo: Boolean = false,
        val isFromRecord: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_settingsTextSuggestionsFragment_to_subscriptionPromoFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isInitialPromo", this.isInitialPromo)
                result.putBoolean("isFromRecord", this.isFromRecord)
                // As in the args class, Parcelable is checked before Serializable, so an enum
                // PurchaseOrigin ends up in putSerializable.
                if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
                    result.putParcelable("purchaseOrigin", this.purchaseOrigin as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
                    result.putSerializable("purchaseOrigin", this.purchaseOrigin as Serializable)
                } else {
                    throw UnsupportedOperationException(PurchaseOrigin::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Takes purchaseOrigin first and without a default, unlike the global action below, where
         * it comes second and defaults to PurchaseOrigin.signup; named arguments avoid mixing the
         * two up.
         */
        fun actionSettingsTextSuggestionsFragmentToSubscriptionPromoFragment(
            purchaseOrigin: PurchaseOrigin,
            isInitialPromo: Boolean = false,
            isFromRecord: Boolean = false
        ) : NavDirections = ActionSettingsTextSuggestionsFragmentToSubscriptionPromoFragment(purchaseOrigin, isInitialPromo, isFromRecord)

        fun actionGlobalCustomShareSheetFragment(
            defaultIntent: Intent,
            title: String? = null,
            instaStoryUri: Uri? = null
        ) : NavDirections = NavigationDashboardDirections.actionGlobalCustomShareSheetFragment(defaultIntent, title, instaStoryUri)

        fun actionGlobalToSubscriptionPromoFragment(
            isInitialPromo: Boolean = false,
            purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup,
            isFromRecord: Boolean = false
        ) : NavDirections = NavigationDashboardDirections.actionGlobalToSubscriptionPromoFragment(isInitialPromo, purchaseOrigin, isFromRecord)

        /**
         * Both bounds default to 0 and are passed on unchanged.
         */
        fun actionGlobalToDatePickerSheetFragment(
            fromMillis: Long = 0,
            toMillis: Long = 0
        ) : NavDirections = NavigationDashboardDirections.actionGlobalToDatePickerSheetFragment(fromMillis, toMillis)
    }
}
