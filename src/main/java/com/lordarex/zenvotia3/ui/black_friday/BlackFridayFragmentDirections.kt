/*
 * Builds the NavDirections objects that carry navigation away from the black-friday screen, each
 * pairing an action id with a Bundle of arguments. One private data class holds the action to the
 * white-card screen and turns its two values into a Bundle whenever its arguments are read. The
 * companion's functions are the only way to create these objects. Each global action is passed
 * straight on to NavigationDashboardDirections with the same arguments.
 */
package com.lordarex.zenvotia3.ui.black_friday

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
 * The private constructor means callers reach the actions only through the companion object.
 */
class  BlackFridayFragmentDirections private constructor() {
  private data class ActionBlackFridayFragmentToWhiteCardFragment(
    val purchaseOrigin: PurchaseOrigin = PurchaseOrigin.discount,
    val isOnboardingFlow: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_blackFridayFragment_to_whiteCardFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // PurchaseOrigin's type is checked at runtime. If it is neither Parcelable nor
        // Serializable, the "purchaseOrigin" key is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
          result.putParcelable("purchaseOrigin", this.purchaseOrigin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
          result.putSerializable("purchaseOrigin", this.purchaseOrigin as Serializable)
        }
        result.putBoolean("isOnboardingFlow", this.isOnboardingFlow)
        return result
      }
  }

  companion object {
    public fun actionBlackFridayFragmentToWhiteCardFragment(purchaseOrigin: PurchaseOrigin =
        PurchaseOrigin.discount, isOnboardingFlow: Boolean = true): NavDirections =
        ActionBlackFridayFragmentToWhiteCardFragment(purchaseOrigin, isOnboardingFlow)

    /**
     * Only defaultIntent is required here.
     */
    public fun actionGlobalCustomShareSheetFragment(defaultIntent: Intent, title: String? = null,
        instaStoryUri: Uri? = null): NavDirections =
        NavigationDashboardDirections.actionGlobalCustomShareSheetFragment(defaultIntent, title, instaStoryUri)

    public fun actionGlobalToSubscriptionPromoFragment(
      isInitialPromo: Boolean = false,
      purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup,
      isFromRecord: Boolean = false
    ): NavDirections =
        NavigationDashboardDirections.actionGlobalToSubscriptionPromoFragment(isInitialPromo, purchaseOrigin,
        isFromRecord)

    public fun actionGlobalToDatePickerSheetFragment(fromMillis: Long = 0L, toMillis: Long = 0L):
        NavDirections = NavigationDashboardDirections.actionGlobalToDatePickerSheetFragment(fromMillis, toMillis)
  }
}
