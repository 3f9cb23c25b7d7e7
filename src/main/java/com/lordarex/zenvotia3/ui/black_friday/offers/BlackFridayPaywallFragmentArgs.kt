/*
 * Converts the Black Friday paywall screen's two navigation arguments, a purchase origin and an
 * onboarding flag, between this typed object and the Bundle or SavedStateHandle forms. The writers
 * store them under the keys "purchaseOrigin" and "isOnboardingFlow", and the readers look up the
 * same keys, so the strings must match in all four methods for a round trip to work. A missing key
 * falls back to the constructor defaults: discount and true.
 */
package com.lordarex.zenvotia3.ui.black_friday.offers

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import java.io.Serializable

/**
 * Both defaults here must match the ones the readers use for absent keys, or an empty Bundle and a
 * no-argument constructor would disagree.
 */
data class BlackFridayPaywallFragmentArgs(
    val purchaseOrigin: PurchaseOrigin = PurchaseOrigin.discount,
    val isOnboardingFlow: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as a
        // Parcelable; if it implements neither, nothing is written under the key.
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
        // Uses the same type test and order as toBundle, so both forms hold the origin as the same
        // kind of value.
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
        fun fromBundle(bundle: Bundle): BlackFridayPaywallFragmentArgs {
            // Setting the class loader lets the Bundle rebuild app-defined Parcelable or
            // Serializable values when they are read.
            bundle.classLoader = BlackFridayPaywallFragmentArgs::class.java.classLoader
            val _purchaseOrigin : PurchaseOrigin
            if (bundle.containsKey("purchaseOrigin")) {
                if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java) ||
                    Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
                    // A key that is present but holds null throws; only a key that is absent gives
                    // the discount default.
                    _purchaseOrigin = bundle.get("purchaseOrigin") as PurchaseOrigin? ?:
                            throw IllegalArgumentException("Argument \"purchaseOrigin\" is marked as non-null but was passed a null value.")
                } else {
                    // This branch runs only when the key exists, so a type of the wrong kind fails
                    // only when an origin was actually passed.
                    throw UnsupportedOperationException(PurchaseOrigin::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                _purchaseOrigin = PurchaseOrigin.discount
            }
            val _isOnboardingFlow : Boolean
            if (bundle.containsKey("isOnboardingFlow")) {
                // A Bundle boolean can't hold null, so no null check is needed, unlike in the
                // SavedStateHandle path.
                _isOnboardingFlow = bundle.getBoolean("isOnboardingFlow")
            } else {
                _isOnboardingFlow = true
            }
            return BlackFridayPaywallFragmentArgs(_purchaseOrigin, _isOnboardingFlow)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BlackFridayPaywallFragmentArgs {
            val _purchaseOrigin : PurchaseOrigin?
            if (savedStateHandle.contains("purchaseOrigin")) {
                if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java) ||
                    Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
                    // The type is inferred from the declared PurchaseOrigin?, so a value of
                    // another type fails only at the cast, not here.
                    _purchaseOrigin = savedStateHandle["purchaseOrigin"]
                    if (_purchaseOrigin == null) {
                        throw IllegalArgumentException("Argument \"purchaseOrigin\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(PurchaseOrigin::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                _purchaseOrigin = PurchaseOrigin.discount
            }
            val _isOnboardingFlow : Boolean?
            if (savedStateHandle.contains("isOnboardingFlow")) {
                // SavedStateHandle stores boxed values, so a key mapped to null is rejected with
                // IllegalArgumentException instead of becoming the default.
                _isOnboardingFlow = savedStateHandle["isOnboardingFlow"]
                if (_isOnboardingFlow == null) {
                    throw IllegalArgumentException("Argument \"isOnboardingFlow\" of type boolean does not support null values")
                }
            } else {
                _isOnboardingFlow = true
            }
            return BlackFridayPaywallFragmentArgs(_purchaseOrigin, _isOnboardingFlow)
        }
    }
}
