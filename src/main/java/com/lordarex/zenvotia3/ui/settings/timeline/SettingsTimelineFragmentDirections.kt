/*
 * Builds the NavDirections objects that the settings timeline screen hands to navigation. The one
 * local action, to the subscription promo screen, packs its three arguments into a Bundle when its
 * arguments are read. The three global actions pass their arguments unchanged to
 * NavigationDashboardDirections.
 */
package com.lordarex.zenvotia3.ui.settings.timeline

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationDashboardDirections
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class SettingsTimelineFragmentDirections private constructor() {
  private data class ActionSettingsTimelineFragmentToSubscriptionPromoFragment(
    public val purchaseOrigin: PurchaseOrigin,
    public val isInitialPromo: Boolean = false,
    public val isFromRecord: Boolean = false
  ) : NavDirections {
    /**
     * Navigation pairs this action ID with the Bundle below to reach the promo destination.
     */
    public override val actionId: Int =
        R.id.action_settingsTimelineFragment_to_subscriptionPromoFragment

    public override val arguments: Bundle
      /**
       * The suppression covers the runtime-checked casts below, which the compiler cannot prove.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get()  {
        // A new Bundle is built on every read of arguments.
        val result = Bundle()
        result.putBoolean("isInitialPromo", this.isInitialPromo)
        result.putBoolean("isFromRecord", this.isFromRecord)
        // Parcelable is tried first and Serializable second, and the choice is made at runtime. An
        // enum type would take the Serializable branch, because Java enums implement Serializable.
        if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
          result.putParcelable("purchaseOrigin", this.purchaseOrigin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
          result.putSerializable("purchaseOrigin", this.purchaseOrigin as Serializable)
        } else {
          // This is reached only when PurchaseOrigin is neither type, so the failure surfaces when
          // arguments is read.
          throw UnsupportedOperationException(PurchaseOrigin::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionSettingsTimelineFragmentToSubscriptionPromoFragment(
      purchaseOrigin: PurchaseOrigin,
      isInitialPromo: Boolean = false,
      isFromRecord: Boolean = false
    ): NavDirections =
        ActionSettingsTimelineFragmentToSubscriptionPromoFragment(purchaseOrigin, isInitialPromo,
        isFromRecord)

    public fun actionGlobalCustomShareSheetFragment(
      defaultIntent: Intent,
      title: String? = null,
      instaStoryUri: Uri? = null
    ): NavDirections {
      return NavigationDashboardDirections.actionGlobalCustomShareSheetFragment(defaultIntent,
          title, instaStoryUri)
    }

    public fun actionGlobalToSubscriptionPromoFragment(
      isInitialPromo: Boolean = false,
      purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup,
      isFromRecord: Boolean = false
    ): NavDirections {
      return NavigationDashboardDirections.actionGlobalToSubscriptionPromoFragment(isInitialPromo,
          purchaseOrigin, isFromRecord)
    }

    public fun actionGlobalToDatePickerSheetFragment(
      fromMillis: Long = 0L,
      toMillis: Long = 0L
    ): NavDirections {
      return NavigationDashboardDirections.actionGlobalToDatePickerSheetFragment(fromMillis, toMillis)
    }
  }
}
