/*
 * Creates NavDirections for leaving the journal sections settings screen. The action to the
 * subscription promo screen builds its own argument Bundle, while the global actions forward to
 * NavigationDashboardDirections. The class cannot be instantiated, so callers use the companion
 * functions, which return the private data class typed only as NavDirections. Reading arguments
 * rebuilds the Bundle each time, so the type check on PurchaseOrigin runs then, not when the
 * action is created.
 */
package com.lordarex.zenvotia3.ui.settings.journal_sections

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationDashboardDirections
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import java.io.Serializable

class SettingsJournalSectionsFragmentDirections private constructor() {

    @Suppress("NAME_SHADOWING")
    private data class ActionSettingsJournalSectionsFragmentToSubscriptionPromoFragment(
        val purchaseOrigin: PurchaseOrigin,
        val isInitialPromo: Boolean = false,
        val isFromRecord: Boolean = false
    ) : NavDirections {
        /**
         * Resource id of the navigation action, which the navigation library pairs with the Bundle
         * from arguments.
         */
        override val actionId: Int = R.id.action_settingsJournalSectionsFragment_to_subscriptionPromoFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isInitialPromo", this.isInitialPromo)
                result.putBoolean("isFromRecord", this.isFromRecord)
                // Parcelable is tested before Serializable, so a type implementing both is stored
                // as Parcelable; if neither matches, reading arguments throws.
                if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
                    result.putParcelable("purchaseOrigin", this.purchaseOrigin as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
                    result.putSerializable("purchaseOrigin", this.purchaseOrigin as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            PurchaseOrigin::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun actionSettingsJournalSectionsFragmentToSubscriptionPromoFragment(
            purchaseOrigin: PurchaseOrigin,
            isInitialPromo: Boolean = false,
            isFromRecord: Boolean = false
        ): NavDirections =
            ActionSettingsJournalSectionsFragmentToSubscriptionPromoFragment(purchaseOrigin, isInitialPromo,
                    isFromRecord)

        fun actionGlobalCustomShareSheetFragment(
            defaultIntent: Intent,
            title: String? = null,
            instaStoryUri: Uri? = null
        ): NavDirections =
            NavigationDashboardDirections.actionGlobalCustomShareSheetFragment(defaultIntent, title, instaStoryUri)

        /**
         * Unlike the local promo action, purchaseOrigin is optional here and defaults to signup,
         * and isInitialPromo comes first in the parameter order.
         */
        fun actionGlobalToSubscriptionPromoFragment(
            isInitialPromo: Boolean = false,
            purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup,
            isFromRecord: Boolean = false
        ): NavDirections =
            NavigationDashboardDirections.actionGlobalToSubscriptionPromoFragment(isInitialPromo, purchaseOrigin,
                    isFromRecord)

        /**
         * Both bounds default to 0L and are passed unchanged to the shared dashboard action.
         */
        fun actionGlobalToDatePickerSheetFragment(
            fromMillis: Long = 0L,
            toMillis: Long = 0L
        ): NavDirections =
            NavigationDashboardDirections.actionGlobalToDatePickerSheetFragment(fromMillis, toMillis)
    }
}
