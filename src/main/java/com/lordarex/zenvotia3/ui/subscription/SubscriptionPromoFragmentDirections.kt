/*
 * Builds the navigation action from the subscription promo screen to the black-friday screen. The
 * private constructor blocks instantiation of the outer class, so callers use the companion
 * factory, which returns the private data class typed only as NavDirections.
 */
package com.lordarex.zenvotia3.ui.subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections

import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin

import java.io.Serializable

class SubscriptionPromoFragmentDirections private constructor() {
  private data class ActionSubscriptionPromoFragmentToBlackFridayFragment(
    val purchaseOrigin: PurchaseOrigin = PurchaseOrigin.discount,
    val isOnboardingFlow: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_subscriptionPromoFragment_to_blackFridayFragment

    /**
     * Rebuilt on every access; the origin goes in only if its class is Parcelable or Serializable,
     * otherwise that key is omitted.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
        result.putParcelable("purchaseOrigin", purchaseOrigin as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
        result.putSerializable("purchaseOrigin", purchaseOrigin as Serializable)
      }
      result.putBoolean("isOnboardingFlow", isOnboardingFlow)
      return result
    }
  }

  companion object {
    fun actionSubscriptionPromoFragmentToBlackFridayFragment(
      purchaseOrigin: PurchaseOrigin = PurchaseOrigin.discount,
      isOnboardingFlow: Boolean = false
    ): NavDirections = ActionSubscriptionPromoFragmentToBlackFridayFragment(purchaseOrigin,
        isOnboardingFlow)
  }
}
