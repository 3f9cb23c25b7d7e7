/*
 * Moves three required navigation arguments (a quote text, an author and an integer imageUrl)
 * between a typed value and either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle
 * write the arguments under the keys quote, author and imageUrl, and fromBundle and
 * fromSavedStateHandle read those same keys back, so the key strings must match on both sides.
 * Both readers reject a missing key or a null value with IllegalArgumentException and never
 * substitute a default.
 */
package com.lordarex.zenvotia3.ui.compose.detail_quote

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DetailQuoteRootFragmentArgs(
    val quote: String,
    val author: String,
    val imageUrl: Int
) : NavArgs {
    /**
     * Writes each field under its own key, so passing the result to fromBundle gives back an equal
     * instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("quote", this.quote)
        result.putString("author", this.author)
        result.putInt("imageUrl", this.imageUrl)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("quote", this.quote)
        result.set("author", this.author)
        result.set("imageUrl", this.imageUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailQuoteRootFragmentArgs {
            // Sets the bundle's class loader to the one that loaded this class before any value is
            // read.
            bundle.classLoader = DetailQuoteRootFragmentArgs::class.java.classLoader
            val quote: String?
            if (bundle.containsKey("quote")) {
                quote = bundle.getString("quote")
                // A key that is present but holds null is rejected here, separately from a key
                // that is missing.
                if (quote == null) {
                    throw IllegalArgumentException("Argument \"quote\" is marked as non-null but was passed a null value.")
                } else {
                    val author: String?
                    if (bundle.containsKey("author")) {
                        author = bundle.getString("author")
                        if (author == null) {
                            throw IllegalArgumentException("Argument \"author\" is marked as non-null but was passed a null value.")
                        } else if (bundle.containsKey("imageUrl")) {
                            // containsKey is checked first because getInt returns 0 for an absent
                            // key, so a missing imageUrl would otherwise pass silently as 0.
                            return DetailQuoteRootFragmentArgs(quote, author, bundle.getInt("imageUrl"))
                        } else {
                            throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"author\" is missing and does not have an android:defaultValue")
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"quote\" is missing and does not have an android:defaultValue")
            }
        }

        /**
         * Checks quote, then author, then imageUrl, so when several arguments are wrong the first
         * failing one in that order is reported.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailQuoteRootFragmentArgs {
            val quote: String?
            if (savedStateHandle.contains("quote")) {
                quote = savedStateHandle["quote"]
                if (quote == null) {
                    throw IllegalArgumentException("Argument \"quote\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"quote\" is missing and does not have an android:defaultValue")
            }

            val author: String?
            if (savedStateHandle.contains("author")) {
                author = savedStateHandle["author"]
                if (author == null) {
                    throw IllegalArgumentException("Argument \"author\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"author\" is missing and does not have an android:defaultValue")
            }

            val imageUrl: Int
            if (savedStateHandle.contains("imageUrl")) {
                // The Int local cannot hold null, so the elvis operator turns a present but null
                // imageUrl into an exception.
                imageUrl = savedStateHandle["imageUrl"] ?: throw IllegalArgumentException("Argument \"imageUrl\" of type integer does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }

            return DetailQuoteRootFragmentArgs(quote, author, imageUrl)
        }
    }
}
