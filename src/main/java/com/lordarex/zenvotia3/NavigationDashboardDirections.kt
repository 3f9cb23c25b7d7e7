/*
 * Builds navigation directions for three global actions in the dashboard graph. Each private data
 * class pairs a fixed action id with its arguments and turns them into a new Bundle on every read
 * of arguments, so the keys written here must match the names the destination reads. The holder's
 * constructor and the classes are private, so the companion factories are the only way to create
 * them. They return the plain NavDirections type and use the same defaults as the classes.
 */
package com.lordarex.zenvotia3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin

import java.io.Serializable

class NavigationDashboardDirections private constructor() {
  private data class ActionGlobalCustomShareSheetFragment(
    public val defaultIntent: Intent,
    public val title: String? = null,
    public val instaStoryUri: Uri? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_customShareSheetFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null title is still stored under its key, as a null string value.
        result.putString("title", this.title)
        // Intent implements Parcelable, so the first branch runs; the Serializable branch and the
        // exception only cover a type that is neither.
        if (Parcelable::class.java.isAssignableFrom(Intent::class.java)) {
          result.putParcelable("defaultIntent", this.defaultIntent as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Intent::class.java)) {
          result.putSerializable("defaultIntent", this.defaultIntent as Serializable)
        } else {
          throw UnsupportedOperationException(Intent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // There is no else here: if Uri were neither type, the argument would be left out instead
        // of throwing. A null instaStoryUri is written as a null Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putParcelable("instaStoryUri", this.instaStoryUri as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putSerializable("instaStoryUri", this.instaStoryUri as Serializable?)
        }
        return result
      }
  }

  private data class ActionGlobalToDatePickerSheetFragment(
    public val fromMillis: Long = 0,
    public val toMillis: Long = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_DatePickerSheetFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both values are written even when left at their default of 0, so the receiver always
        // finds both keys.
        result.putLong("fromMillis", this.fromMillis)
        result.putLong("toMillis", this.toMillis)
        return result
      }
  }

  private data class ActionGlobalToSubscriptionPromoFragment(
    public val isInitialPromo: Boolean = false,
    public val purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup,
    public val isFromRecord: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_subscriptionPromoFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isInitialPromo", this.isInitialPromo)
        // PurchaseOrigin is written as Parcelable or Serializable, whichever it implements. If it
        // is neither, the key is left out of the Bundle without an error, unlike defaultIntent
        // above.
        if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
          result.putParcelable("purchaseOrigin", this.purchaseOrigin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
          result.putSerializable("purchaseOrigin", this.purchaseOrigin as Serializable)
        }
        result.putBoolean("isFromRecord", this.isFromRecord)
        return result
      }
  }

  public companion object {
    public fun actionGlobalCustomShareSheetFragment(
      defaultIntent: Intent,
      title: String? = null,
      instaStoryUri: Uri? = null
    ): NavDirections = ActionGlobalCustomShareSheetFragment(defaultIntent, title, instaStoryUri)

    public fun actionGlobalToSubscriptionPromoFragment(
      isInitialPromo: Boolean = false,
      purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup,
      isFromRecord: Boolean = false
    ): NavDirections = ActionGlobalToSubscriptionPromoFragment(isInitialPromo, purchaseOrigin,
        isFromRecord)

    public fun actionGlobalToDatePickerSheetFragment(fromMillis: Long = 0L, toMillis: Long = 0L):
        NavDirections = ActionGlobalToDatePickerSheetFragment(fromMillis, toMillis)
  }
}
