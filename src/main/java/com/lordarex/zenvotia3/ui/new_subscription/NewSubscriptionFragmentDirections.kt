/*
 * Builds the navigation directions for leaving the new-subscription promo screen. One goes to the
 * dashboard with no arguments, one goes to the other-plans screen with two arguments, and one
 * hands off to the graph-level init action. Callers only ever receive NavDirections from the
 * companion object. The private data class packs its fields into a Bundle each time its arguments
 * are read.
 */
package com.lordarex.zenvotia3.ui.new_subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationGraphDirections
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import java.io.Serializable

class NewSubscriptionFragmentDirections private constructor() {
  private data class ActionNewSubscriptionPromoFragmentToOtherPlansFragment(
    val isInitialPromo: Boolean = false,
    val purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup
  ) : NavDirections {
    override val actionId: Int = R.id.action_newSubscriptionPromoFragment_to_otherPlansFragment

    /**
     * A new Bundle is built on every read. The destination must read the keys "isInitialPromo" and
     * "purchaseOrigin" under exactly these names.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isInitialPromo", this.isInitialPromo)
        // PurchaseOrigin is stored as a Parcelable if its class implements Parcelable, and
        // otherwise as a Serializable. If it implements neither, the "purchaseOrigin" key is
        // simply left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
          result.putParcelable("purchaseOrigin", this.purchaseOrigin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
          result.putSerializable("purchaseOrigin", this.purchaseOrigin as Serializable)
        }
        return result
      }
  }

  companion object {
    public fun actionNewSubscriptionPromoFragmentToDashboardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newSubscriptionPromoFragment_to_dashboardFragment)

    /**
     * These defaults (false and PurchaseOrigin.signup) repeat the data class defaults, so leaving
     * out either argument gives the same bundle.
     */
    public fun actionNewSubscriptionPromoFragmentToOtherPlansFragment(
      isInitialPromo: Boolean = false,
      purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup
    ): NavDirections =
        ActionNewSubscriptionPromoFragmentToOtherPlansFragment(isInitialPromo, purchaseOrigin)

    /**
     * Returns whatever NavigationGraphDirections.actionGlobalInitFragment() builds, so the global
     * action is not redefined here.
     */
    public fun actionGlobalInitFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalInitFragment()
  }
}
