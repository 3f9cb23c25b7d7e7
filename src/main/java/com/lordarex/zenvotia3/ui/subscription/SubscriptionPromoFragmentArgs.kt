/*
 * Typed navigation arguments for the subscription promo screen: a purchase origin and two flags,
 * each with a default. toBundle and toSavedStateHandle write the values under fixed string keys,
 * and fromBundle and fromSavedStateHandle read them back with the same keys, so a key renamed in
 * one place must be renamed in all four. A missing key falls back to the same default as the
 * constructor, and a present key holding null makes the origin readers throw.
 */
package com.lordarex.zenvotia3.ui.subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin

import java.io.Serializable

data class SubscriptionPromoFragmentArgs(
  val purchaseOrigin: PurchaseOrigin = PurchaseOrigin.settingsSubscription,
  val isInitialPromo: Boolean = false,
  val isFromRecord: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The origin is stored by whichever mechanism its class supports at runtime; if it implements
    // neither Parcelable nor Serializable the key is left out, and fromBundle then yields the
    // default origin.
    if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
      result.putParcelable("purchaseOrigin", purchaseOrigin as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
      result.putSerializable("purchaseOrigin", purchaseOrigin as Serializable)
    }
    result.putBoolean("isInitialPromo", isInitialPromo)
    result.putBoolean("isFromRecord", isFromRecord)
    return result
  }

  /**
   * Uses the same keys and the same type check as toBundle, so fromSavedStateHandle can read the
   * result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
      result.set("purchaseOrigin", purchaseOrigin as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
      result.set("purchaseOrigin", purchaseOrigin as Serializable)
    }
    result.set("isInitialPromo", isInitialPromo)
    result.set("isFromRecord", isFromRecord)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubscriptionPromoFragmentArgs {
      // The class loader is set so that an origin of an app class can be unmarshalled from the
      // bundle.
      bundle.setClassLoader(SubscriptionPromoFragmentArgs::class.java.classLoader)
      val __purchaseOrigin : PurchaseOrigin?
      if (bundle.containsKey("purchaseOrigin")) {
        if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java) || Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
          // This is a raw get plus a cast, so a value of another type under this key fails with
          // ClassCastException.
          __purchaseOrigin = bundle.get("purchaseOrigin") as PurchaseOrigin?
        } else {
          throw UnsupportedOperationException(PurchaseOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__purchaseOrigin == null) {
          throw IllegalArgumentException("Argument \"purchaseOrigin\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Example: a bundle holding only isFromRecord=true gives (settingsSubscription, false,
        // true).
        __purchaseOrigin = PurchaseOrigin.settingsSubscription
      }
      val __isInitialPromo : Boolean
      if (bundle.containsKey("isInitialPromo")) {
        // getBoolean returns false when the stored value is null or not a Boolean, so unlike
        // fromSavedStateHandle this path never rejects a flag.
        __isInitialPromo = bundle.getBoolean("isInitialPromo")
      } else {
        __isInitialPromo = false
      }
      val __isFromRecord : Boolean
      if (bundle.containsKey("isFromRecord")) {
        __isFromRecord = bundle.getBoolean("isFromRecord")
      } else {
        __isFromRecord = false
      }
      return SubscriptionPromoFragmentArgs(__purchaseOrigin, __isInitialPromo,
          __isFromRecord)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubscriptionPromoFragmentArgs {
      val __purchaseOrigin : PurchaseOrigin?
      if (savedStateHandle.contains("purchaseOrigin")) {
        if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java) || Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
          __purchaseOrigin = savedStateHandle.get<PurchaseOrigin?>("purchaseOrigin")
        } else {
          throw UnsupportedOperationException(PurchaseOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__purchaseOrigin == null) {
          throw IllegalArgumentException("Argument \"purchaseOrigin\" is marked as non-null but was passed a null value")
        }
      } else {
        __purchaseOrigin = PurchaseOrigin.settingsSubscription
      }
      // Flags are read as nullable so that a present but null entry can be told apart from a
      // missing one and rejected.
      val __isInitialPromo : Boolean?
      if (savedStateHandle.contains("isInitialPromo")) {
        __isInitialPromo = savedStateHandle.get<Boolean>("isInitialPromo")
        if (__isInitialPromo == null) {
          throw IllegalArgumentException("Argument \"isInitialPromo\" of type boolean does not support null values")
        }
      } else {
        __isInitialPromo = false
      }
      val __isFromRecord : Boolean?
      if (savedStateHandle.contains("isFromRecord")) {
        __isFromRecord = savedStateHandle.get<Boolean>("isFromRecord")
        if (__isFromRecord == null) {
          throw IllegalArgumentException("Argument \"isFromRecord\" of type boolean does not support null values")
        }
      } else {
        __isFromRecord = false
      }
      return SubscriptionPromoFragmentArgs(__purchaseOrigin, __isInitialPromo,
          __isFromRecord)
    }
  }
}
