/*
 * Carries the other-plans paywall's two navigation arguments, a promo flag and a purchase origin,
 * and converts them to and from a Bundle or a SavedStateHandle. Writers and readers share the keys
 * isInitialPromo and purchaseOrigin, so toBundle pairs with fromBundle and toSavedStateHandle with
 * fromSavedStateHandle. On read, a missing key gives the constructor default: false, or
 * PurchaseOrigin.signup. At run time the code checks which interface the origin's class implements
 * and stores the origin as Parcelable or Serializable to match.
 */
package com.lordarex.zenvotia3.ui.new_subscription.subscription_popup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class OtherPlansPaywallFragmentArgs(
    val isInitialPromo: Boolean = false,
    val purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putBoolean("isInitialPromo", this.isInitialPromo)
        // Parcelable is checked first, so a class implementing both is stored with putParcelable.
        // If it implements neither, no purchaseOrigin key is written, and fromBundle then returns
        // signup for it.
        if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
            __outBundle.putParcelable("purchaseOrigin", this.purchaseOrigin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
            __outBundle.putSerializable("purchaseOrigin", this.purchaseOrigin as Serializable)
        }
        return __outBundle
    }

    /**
     * Uses the same keys and the same type check as toBundle, so fromSavedStateHandle can read the
     * result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle["isInitialPromo"] = this.isInitialPromo
        if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
            __outSavedStateHandle["purchaseOrigin"] = this.purchaseOrigin as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
            __outSavedStateHandle["purchaseOrigin"] = this.purchaseOrigin as Serializable
        }
        return __outSavedStateHandle
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtherPlansPaywallFragmentArgs {
            // Reading then uses the class loader that loaded this class, so a parcelable or
            // serializable origin can be rebuilt from the bundle.
            bundle.classLoader = OtherPlansPaywallFragmentArgs::class.java.classLoader
            val __isInitialPromo : Boolean
            // A missing key gives false. A key holding null or a non-Boolean also reads as false,
            // because that is the default getBoolean returns.
            if (bundle.containsKey("isInitialPromo")) {
                __isInitialPromo = bundle.getBoolean("isInitialPromo")
            } else {
                __isInitialPromo = false
            }
            val __purchaseOrigin : PurchaseOrigin
            if (bundle.containsKey("purchaseOrigin")) {
                // The interface check runs only when the key is present. Without the key, signup
                // is used and an unsupported origin type goes unnoticed.
                if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java) || Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
                    // A stored null leads to the IllegalArgumentException. A stored value of
                    // another type fails the cast with ClassCastException.
                    __purchaseOrigin =  bundle.get("purchaseOrigin") as PurchaseOrigin?
                        ?: throw IllegalArgumentException("Argument \"purchaseOrigin\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(PurchaseOrigin::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __purchaseOrigin = PurchaseOrigin.signup
            }
            return OtherPlansPaywallFragmentArgs(__isInitialPromo, __purchaseOrigin)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OtherPlansPaywallFragmentArgs {
            val __isInitialPromo : Boolean?
            if (savedStateHandle.contains("isInitialPromo")) {
                __isInitialPromo = savedStateHandle["isInitialPromo"]
                // Unlike fromBundle, where null reads as false, a key that is present but holds
                // null is rejected here.
                if (__isInitialPromo == null) {
                    throw IllegalArgumentException("Argument \"isInitialPromo\" of type boolean does not support null values")
                }
            } else {
                __isInitialPromo = false
            }
            val __purchaseOrigin : PurchaseOrigin?
            if (savedStateHandle.contains("purchaseOrigin")) {
                if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java) || Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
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
            return OtherPlansPaywallFragmentArgs(__isInitialPromo, __purchaseOrigin)
        }
    }
}
