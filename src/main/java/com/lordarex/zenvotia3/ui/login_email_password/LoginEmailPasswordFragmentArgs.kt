/*
 * Holds one boolean navigation argument, isSignUp, which defaults to false. It converts the
 * argument to and from a Bundle or a SavedStateHandle, always under the key "isSignUp". Code that
 * writes the argument and code that reads it must both use that key.
 */
package com.lordarex.zenvotia3.ui.login_email_password

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginEmailPasswordFragmentArgs(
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
        fun fromBundle(bundle: Bundle): LoginEmailPasswordFragmentArgs {
            bundle.classLoader = LoginEmailPasswordFragmentArgs::class.java.classLoader
            val __isSignUp : Boolean
            // A missing key falls back to the same false default as the constructor.
            if (bundle.containsKey("isSignUp")) {
                __isSignUp = bundle.getBoolean("isSignUp")
            } else {
                __isSignUp = false
            }
            return LoginEmailPasswordFragmentArgs(
                    __isSignUp
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LoginEmailPasswordFragmentArgs {
            // Nullable because a SavedStateHandle lookup returns an untyped, possibly null value.
            val __isSignUp : Boolean?
            if (savedStateHandle.contains("isSignUp")) {
                __isSignUp = savedStateHandle["isSignUp"]
                // A key that is present but holds null is rejected here, while a missing key
                // quietly becomes false.
                if (__isSignUp == null) {
                    throw IllegalArgumentException("Argument \"isSignUp\" of type boolean does " +
                            "not support null values")
                }
            } else {
                __isSignUp = false
            }
            return LoginEmailPasswordFragmentArgs(
                    __isSignUp
            )
        }
    }
}
