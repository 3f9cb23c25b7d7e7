/*
 * Holds the share sheet's arguments (a required Intent, an optional title and an optional Uri) and
 * converts them to and from a Bundle and a SavedStateHandle under the keys "title",
 * "defaultIntent" and "instaStoryUri". The writing methods store every key and put null in place
 * of an absent optional value. The reading methods rebuild the object: defaultIntent must be
 * present and non-null, and a missing title or Uri becomes null. The class checks choose
 * Parcelable or Serializable storage at run time; Intent and Uri are both Parcelable on Android,
 * so the Parcelable branch is the one taken.
 */
package com.lordarex.zenvotia3.ui.components.custom_share_sheet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class CustomShareSheetFragmentArgs(
    val defaultIntent: Intent,
    val title: String? = null,
    val instaStoryUri: Uri? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null title is still written as a key, so fromBundle sees containsKey true and reads
        // null, which gives the same result as a missing key.
        result.putString("title", this.title)
        if (Parcelable::class.java.isAssignableFrom(Intent::class.java)) {
            result.putParcelable("defaultIntent", this.defaultIntent as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Intent::class.java)) {
            result.putSerializable("defaultIntent", this.defaultIntent as Serializable)
        } else {
            throw UnsupportedOperationException(Intent::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike defaultIntent, there is no throwing else here. A null Uri is stored as a present
        // key with a null value.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
            result.putParcelable("instaStoryUri", this.instaStoryUri as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
            result.putSerializable("instaStoryUri", this.instaStoryUri as Serializable?)
        }
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can read back a handle built here.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        if (Parcelable::class.java.isAssignableFrom(Intent::class.java)) {
            result.set("defaultIntent", this.defaultIntent as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Intent::class.java)) {
            result.set("defaultIntent", this.defaultIntent as Serializable)
        } else {
            throw UnsupportedOperationException(Intent::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
            result.set("instaStoryUri", this.instaStoryUri as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
            result.set("instaStoryUri", this.instaStoryUri as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomShareSheetFragmentArgs {
            // Sets the loader that is used to rebuild the Parcelable Intent and Uri when
            // bundle.get unmarshals them.
            bundle.classLoader = CustomShareSheetFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                __title = null
            }
            val __defaultIntent : Intent?
            if (bundle.containsKey("defaultIntent")) {
                if (Parcelable::class.java.isAssignableFrom(Intent::class.java) ||
                        Serializable::class.java.isAssignableFrom(Intent::class.java)) {
                    // bundle.get returns Any?, so a value of another type under this key fails the
                    // cast with ClassCastException.
                    __defaultIntent = bundle.get("defaultIntent") as Intent?
                } else {
                    throw UnsupportedOperationException(Intent::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key,
                // because the property is non-null.
                if (__defaultIntent == null) {
                    throw IllegalArgumentException("Argument \"defaultIntent\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"defaultIntent\" is missing and does not have an android:defaultValue")
            }
            val __instaStoryUri : Uri?
            if (bundle.containsKey("instaStoryUri")) {
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
                        Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    // The Uri is optional, so a null stored value is accepted here without
                    // complaint.
                    __instaStoryUri = bundle.get("instaStoryUri") as Uri?
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __instaStoryUri = null
            }
            // The constructor takes defaultIntent first, then title, then the Uri, which is not
            // the order the keys were read.
            return CustomShareSheetFragmentArgs(__defaultIntent, __title, __instaStoryUri)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CustomShareSheetFragmentArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
            } else {
                __title = null
            }
            val __defaultIntent : Intent?
            if (savedStateHandle.contains("defaultIntent")) {
                if (Parcelable::class.java.isAssignableFrom(Intent::class.java) ||
                        Serializable::class.java.isAssignableFrom(Intent::class.java)) {
                    __defaultIntent = savedStateHandle["defaultIntent"]
                } else {
                    throw UnsupportedOperationException(Intent::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Same rule as fromBundle: a stored null counts as a missing required argument.
                if (__defaultIntent == null) {
                    throw IllegalArgumentException("Argument \"defaultIntent\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"defaultIntent\" is missing and does not have an android:defaultValue")
            }
            val __instaStoryUri : Uri?
            if (savedStateHandle.contains("instaStoryUri")) {
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
                        Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    __instaStoryUri = savedStateHandle["instaStoryUri"]
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // With no key, the Uri falls back to the constructor's null default.
                __instaStoryUri = null
            }
            return CustomShareSheetFragmentArgs(__defaultIntent, __title, __instaStoryUri)
        }
    }
}
