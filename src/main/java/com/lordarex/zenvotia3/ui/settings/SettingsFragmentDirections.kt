/*
 * Builds navigation requests for each destination reachable from the settings screen. Actions
 * without arguments are wrapped in ActionOnlyNavDirections, which holds only an action id. The
 * subscription promo action has its own private NavDirections type that packs its three arguments
 * into a Bundle. The three global actions forward to NavigationDashboardDirections. Callers use
 * only the companion factories, and the private constructor keeps the outer class from being
 * instantiated.
 */
package com.lordarex.zenvotia3.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationDashboardDirections
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import java.io.Serializable

class SettingsFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal arguments compare equal. The default origin here is
   * settingsSubscription, unlike the global promo action below, whose default is signup.
   */
  private data class ActionSettingsFragmentToSubscriptionPromoFragment(
    val purchaseOrigin: PurchaseOrigin = PurchaseOrigin.settingsSubscription,
    val isInitialPromo: Boolean = false,
    val isFromRecord: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_settingsFragment_to_subscriptionPromoFragment

    /**
     * The Bundle is rebuilt on every read. For example, the no-argument factory yields
     * purchaseOrigin set to settingsSubscription and both flags set to false.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on PurchaseOrigin's class at runtime. Parcelable is used if the class
        // implements it, and Serializable is the fallback. If the class implements neither, the
        // purchaseOrigin key is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
          result.putParcelable("purchaseOrigin", this.purchaseOrigin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
          result.putSerializable("purchaseOrigin", this.purchaseOrigin as Serializable)
        }
        result.putBoolean("isInitialPromo", this.isInitialPromo)
        result.putBoolean("isFromRecord", this.isFromRecord)
        return result
      }
  }

  companion object {
    public fun actionSettingsFragmentToSettingsAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsAccountFragment)

    public fun actionSettingsFragmentToSettingsTimelineFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsTimelineFragment)

    public fun actionSettingsFragmentToSettingsWritingAndMediaFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsWritingAndMediaFragment)

    public fun actionSettingsFragmentToSettingsJournalSectionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsJournalSectionsFragment)

    public fun actionSettingsFragmentToSettingsRemindersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsRemindersFragment)

    public fun actionSettingsFragmentToSettingsSubscriptionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsSubscriptionFragment)

    /**
     * The defaults match the private type's, so a bare call opens the promo with origin
     * settingsSubscription and both flags false.
     */
    public fun actionSettingsFragmentToSubscriptionPromoFragment(
      purchaseOrigin: PurchaseOrigin = PurchaseOrigin.settingsSubscription,
      isInitialPromo: Boolean = false,
      isFromRecord: Boolean = false
    ): NavDirections = ActionSettingsFragmentToSubscriptionPromoFragment(
        purchaseOrigin,
        isInitialPromo, isFromRecord)

    public fun actionSettingsFragmentToExportJournalFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_exportJournalFragment)

    public fun actionGlobalCustomShareSheetFragment(
      defaultIntent: Intent,
      title: String? = null,
      instaStoryUri: Uri? = null
    ): NavDirections =
        NavigationDashboardDirections.actionGlobalCustomShareSheetFragment(defaultIntent, title,
        instaStoryUri)

    /**
     * The parameter order differs from the settings-local promo action, since isInitialPromo comes
     * first here, so positional arguments cannot be reused between the two.
     */
    public fun actionGlobalToSubscriptionPromoFragment(
      isInitialPromo: Boolean = false,
      purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup,
      isFromRecord: Boolean = false
    ): NavDirections =
        NavigationDashboardDirections.actionGlobalToSubscriptionPromoFragment(isInitialPromo,
        purchaseOrigin, isFromRecord)

    /**
     * Both bounds default to 0L and are passed through unchanged.
     */
    public fun actionGlobalToDatePickerSheetFragment(fromMillis: Long = 0L, toMillis: Long = 0L):
        NavDirections = NavigationDashboardDirections.actionGlobalToDatePickerSheetFragment(
        fromMillis, toMillis)
  }
}
