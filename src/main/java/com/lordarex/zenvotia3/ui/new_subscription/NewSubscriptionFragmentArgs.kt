/*
 * Holds the two navigation arguments of the paywall fragment and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "isInitialPromo" and "purchaseOrigin". When a key is
 * missing, reading falls back to false and PurchaseOrigin.signup, the same defaults as the
 * constructor. purchaseOrigin is stored as Parcelable or Serializable depending on which interface
 * its class implements, checked at runtime through reflection. A key that is present but holds
 * null is rejected with IllegalArgumentException.
 */
package com.lordarex.zenvotia3.ui.new_subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import java.io.Serializable

data class NewSubscriptionFragmentArgs(
  val isInitialPromo: Boolean = false,
  val purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isInitialPromo", this.isInitialPromo)
    // Parcelable is tested first, so a class implementing both is stored as Parcelable. A class
    // implementing neither leaves the key out, and reading then yields the signup default.
    if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
      result.putParcelable("purchaseOrigin", this.purchaseOrigin as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
      result.putSerializable("purchaseOrigin", this.purchaseOrigin as Serializable)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isInitialPromo", this.isInitialPromo)
    if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
      result.set("purchaseOrigin", this.purchaseOrigin as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
      result.set("purchaseOrigin", this.purchaseOrigin as Serializable)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewSubscriptionFragmentArgs {
      // The class loader is set so that Parcelable app classes can be unmarshalled from the
      // bundle.
      bundle.setClassLoader(NewSubscriptionFragmentArgs::class.java.classLoader)
      val __isInitialPromo : Boolean
      if (bundle.containsKey("isInitialPromo")) {
        __isInitialPromo = bundle.getBoolean("isInitialPromo")
      } else {
        __isInitialPromo = false
      }
      val __purchaseOrigin : PurchaseOrigin?
      if (bundle.containsKey("purchaseOrigin")) {
        if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java) ||
            Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
          // bundle.get returns an untyped value. A value of another type fails this cast with
          // ClassCastException, and null is rejected just below.
          __purchaseOrigin = bundle.get("purchaseOrigin") as PurchaseOrigin?
          if (__purchaseOrigin == null) {
            throw IllegalArgumentException("Argument \"purchaseOrigin\" is marked as non-null but was passed a null value.")
          }
        } else {
          // Reached only when the key is present but PurchaseOrigin implements neither interface.
          throw UnsupportedOperationException(PurchaseOrigin::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __purchaseOrigin = PurchaseOrigin.signup
      }
      return NewSubscriptionFragmentArgs(__isInitialPromo, __purchaseOrigin)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewSubscriptionFragmentArgs {
      val __isInitialPromo : Boolean?
      if (savedStateHandle.contains("isInitialPromo")) {
        // Unlike a Bundle boolean, a SavedStateHandle entry can hold null. The value is therefore
        // read as Boolean? and checked.
        __isInitialPromo = savedStateHandle["isInitialPromo"]
        if (__isInitialPromo == null) {
          throw IllegalArgumentException("Argument \"isInitialPromo\" of type boolean does not support null values")
        }
      } else {
        __isInitialPromo = false
      }
      val __purchaseOrigin : PurchaseOrigin?
      if (savedStateHandle.contains("purchaseOrigin")) {
        if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java) ||
            Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
          // Same null rule as fromBundle. The value is cast to PurchaseOrigin? by the typed get.
          __purchaseOrigin = savedStateHandle["purchaseOrigin"]
          if (__purchaseOrigin == null) {
            throw IllegalArgumentException("Argument \"purchaseOrigin\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(PurchaseOrigin::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __purchaseOrigin = PurchaseOrigin.signup
      }
      return NewSubscriptionFragmentArgs(__isInitialPromo, __purchaseOrigin)
    }
  }
}
