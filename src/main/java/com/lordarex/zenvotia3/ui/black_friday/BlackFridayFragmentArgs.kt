/*
 * Holds this screen's two navigation arguments: the purchase origin (default discount) and the
 * onboarding flag (default false). It converts them to and from a Bundle or a SavedStateHandle
 * under the same keys. When reading, a missing key falls back to its default, while a purchase
 * origin that is present but null throws. Whether the origin is stored as Parcelable or
 * Serializable is decided at runtime by checking its class.
 */
package com.lordarex.zenvotia3.ui.black_friday

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import java.io.Serializable

data class BlackFridayFragmentArgs(
    val purchaseOrigin: PurchaseOrigin = PurchaseOrigin.discount,
    val isOnboardingFlow: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // If PurchaseOrigin is a Kotlin enum, java.lang.Enum implements Serializable, so the
        // second branch is taken. If the type were neither, the origin would not be written at
        // all, and reading it back would yield the default.
        if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
            result.putParcelable("purchaseOrigin", this.purchaseOrigin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
            result.putSerializable("purchaseOrigin", this.purchaseOrigin as Serializable)
        }
        result.putBoolean("isOnboardingFlow", this.isOnboardingFlow)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
            result["purchaseOrigin"] = this.purchaseOrigin as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
            result["purchaseOrigin"] = this.purchaseOrigin as Serializable
        }
        result["isOnboardingFlow"] = this.isOnboardingFlow
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BlackFridayFragmentArgs {
            // Points the bundle at this class's loader so the stored Parcelable or Serializable
            // value can be resolved while unparceling.
            bundle.classLoader = BlackFridayFragmentArgs::class.java.classLoader
            val __purchaseOrigin : PurchaseOrigin?
            if (bundle.containsKey("purchaseOrigin")) {
                if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java) ||
                        Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
                    // The cast throws ClassCastException if a value of another type was stored
                    // under this key.
                    __purchaseOrigin = bundle.get("purchaseOrigin") as PurchaseOrigin?
                    if (__purchaseOrigin == null) {
                        throw IllegalArgumentException("Argument \"purchaseOrigin\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PurchaseOrigin::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key is not an error; the origin falls back to discount, matching the
                // constructor default.
                __purchaseOrigin = PurchaseOrigin.discount
            }
            val __isOnboardingFlow : Boolean
            if (bundle.containsKey("isOnboardingFlow")) {
                // Bundle.getBoolean returns false for a null or non-boolean value, so this path
                // never throws, unlike the SavedStateHandle reader.
                __isOnboardingFlow = bundle.getBoolean("isOnboardingFlow")
            } else {
                __isOnboardingFlow = false
            }
            return BlackFridayFragmentArgs(__purchaseOrigin, __isOnboardingFlow)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BlackFridayFragmentArgs {
            val __purchaseOrigin : PurchaseOrigin?
            if (savedStateHandle.contains("purchaseOrigin")) {
                if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java) ||
                        Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
                    // The value's type is inferred from the PurchaseOrigin? declaration. A stored
                    // value of another type surfaces as a ClassCastException.
                    __purchaseOrigin = savedStateHandle["purchaseOrigin"]
                    if (__purchaseOrigin == null) {
                        throw IllegalArgumentException("Argument \"purchaseOrigin\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(PurchaseOrigin::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __purchaseOrigin = PurchaseOrigin.discount
            }
            val __isOnboardingFlow : Boolean?
            if (savedStateHandle.contains("isOnboardingFlow")) {
                // A SavedStateHandle can hold an explicit null under a present key, which is
                // rejected below instead of being treated as false.
                __isOnboardingFlow = savedStateHandle["isOnboardingFlow"]
                if (__isOnboardingFlow == null) {
                    throw IllegalArgumentException("Argument \"isOnboardingFlow\" of type boolean does not support null values")
                }
            } else {
                __isOnboardingFlow = false
            }
            // After the null check, __isOnboardingFlow is smart-cast from Boolean? to Boolean for
            // the constructor.
            return BlackFridayFragmentArgs(__purchaseOrigin, __isOnboardingFlow)
        }
    }
}
