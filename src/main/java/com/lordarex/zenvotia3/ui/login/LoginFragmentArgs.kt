/*
 * Carries the single isSignUp flag for the login screen and converts it to and from a Bundle or a
 * SavedStateHandle under the key "isSignUp". Both readers fall back to false when the key is
 * absent, matching the constructor default.
 */
package com.lordarex.zenvotia3.ui.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class LoginFragmentArgs(
    val isSignUp: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isSignUp", this.isSignUp)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isSignUp", this.isSignUp)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
            val __isSignUp : Boolean
            // A missing key is not an error here; for example, an empty Bundle yields
            // LoginFragmentArgs(isSignUp = false).
            if (bundle.containsKey("isSignUp")) {
                __isSignUp = bundle.getBoolean("isSignUp")
            } else {
                __isSignUp = false
            }
            return LoginFragmentArgs(__isSignUp)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
            val __isSignUp : Boolean?
            if (savedStateHandle.contains("isSignUp")) {
                __isSignUp = savedStateHandle["isSignUp"]
                // Unlike a missing key, a key that is present with a null value is rejected
                // instead of being defaulted to false.
                if (__isSignUp == null) {
                    throw IllegalArgumentException("Argument \"isSignUp\" of type boolean does not support null values")
                }
            } else {
                __isSignUp = false
            }
            return LoginFragmentArgs(__isSignUp)
        }
    }
}
