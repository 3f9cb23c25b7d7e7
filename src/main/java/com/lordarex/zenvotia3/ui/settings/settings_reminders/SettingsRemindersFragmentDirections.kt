/*
 * Navigation directions for the reminder settings screen. The only route built here is to the
 * subscription promo. It is a private NavDirections whose argument Bundle is assembled each time
 * it is read. The three global actions pass their arguments straight through to
 * NavigationDashboardDirections. The class itself cannot be instantiated, so callers use the
 * companion functions.
 */
package com.lordarex.zenvotia3.ui.settings.settings_reminders

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationDashboardDirections
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import java.io.Serializable

class SettingsRemindersFragmentDirections private constructor() {
  /**
   * Holds the promo arguments; the two flags default to false when the caller omits them.
   */
  private data class ActionSettingsRemindersFragmentToSubscriptionPromoFragment(
    val purchaseOrigin: PurchaseOrigin,
    val isInitialPromo: Boolean = false,
    val isFromRecord: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_settingsRemindersFragment_to_subscriptionPromoFragment

    /**
     * A getter builds a fresh Bundle on each read, so changing the data class fields is reflected
     * immediately.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isInitialPromo", this.isInitialPromo)
        result.putBoolean("isFromRecord", this.isFromRecord)
        // PurchaseOrigin is stored by whichever interface its class implements, checked Parcelable
        // first, and read back under the same "purchaseOrigin" key.
        if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
          result.putParcelable("purchaseOrigin", this.purchaseOrigin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
          result.putSerializable("purchaseOrigin", this.purchaseOrigin as Serializable)
        } else {
          // Thrown only when arguments is read, not when the direction is created.
          throw UnsupportedOperationException(PurchaseOrigin::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionSettingsRemindersFragmentToSubscriptionPromoFragment(
      purchaseOrigin: PurchaseOrigin,
      isInitialPromo: Boolean = false,
      isFromRecord: Boolean = false
    ): NavDirections =
        ActionSettingsRemindersFragmentToSubscriptionPromoFragment(purchaseOrigin, isInitialPromo,
        isFromRecord)

    /**
     * Unlike the local action above, the global actions below forward to the shared dashboard
     * graph, keeping their defaults; dates default to 0 millis.
     */
    fun actionGlobalCustomShareSheetFragment(
      defaultIntent: Intent,
      title: String? = null,
      instaStoryUri: Uri? = null
    ): NavDirections =
        NavigationDashboardDirections.actionGlobalCustomShareSheetFragment(defaultIntent, title,
        instaStoryUri)

    fun actionGlobalToSubscriptionPromoFragment(
      isInitialPromo: Boolean = false,
      purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup,
      isFromRecord: Boolean = false
    ): NavDirections =
        NavigationDashboardDirections.actionGlobalToSubscriptionPromoFragment(isInitialPromo,
        purchaseOrigin, isFromRecord)

    fun actionGlobalToDatePickerSheetFragment(fromMillis: Long = 0, toMillis: Long = 0):
        NavDirections = NavigationDashboardDirections.actionGlobalToDatePickerSheetFragment(fromMillis,
        toMillis)
  }
}
