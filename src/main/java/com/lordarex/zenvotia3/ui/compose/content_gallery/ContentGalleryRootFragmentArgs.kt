/*
 * Holds the two required string arguments of the gallery destination and converts them to and from
 * a Bundle or a SavedStateHandle, using the same two keys in each direction. Both readers require
 * each key to be present and non-null, and they throw IllegalArgumentException otherwise.
 */
package com.lordarex.zenvotia3.ui.compose.content_gallery

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Both values are raw strings. The fragment parses them as UUIDs later, so any non-null string is
 * accepted here.
 */
data class ContentGalleryRootFragmentArgs(
  public val recordUuid: String,
  public val attachmentUuid: String,
) : NavArgs {
  /**
   * The key strings must match those read in fromBundle and fromSavedStateHandle; renaming one
   * side breaks the round trip.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("recordUuid", this.recordUuid)
    result.putString("attachmentUuid", this.attachmentUuid)
    return result
  }

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("recordUuid", this.recordUuid)
    result.set("attachmentUuid", this.attachmentUuid)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): com.lordarex.zenvotia3.ui.compose.content_gallery.ContentGalleryRootFragmentArgs {
      // Sets the class loader before any read, so unparcelling uses this class's loader.
      bundle.classLoader = 
              com.lordarex.zenvotia3.ui.compose.content_gallery.ContentGalleryRootFragmentArgs::class.java.classLoader
      val __recordUuid : String?
      if (bundle.containsKey("recordUuid")) {
        __recordUuid = bundle.getString("recordUuid")
        if (__recordUuid == null) {
          throw IllegalArgumentException("Argument \"recordUuid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recordUuid\" is missing and does not have an android:defaultValue")
      }
      // This is checked after recordUuid, so if both keys are missing the exception names
      // recordUuid.
      val __attachmentUuid : String?
      if (bundle.containsKey("attachmentUuid")) {
        __attachmentUuid = bundle.getString("attachmentUuid")
        if (__attachmentUuid == null) {
          throw IllegalArgumentException("Argument \"attachmentUuid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"attachmentUuid\" is missing and does not have an android:defaultValue")
      }
      return com.lordarex.zenvotia3.ui.compose.content_gallery.ContentGalleryRootFragmentArgs(__recordUuid,
          __attachmentUuid)
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): com.lordarex.zenvotia3.ui.compose.content_gallery.ContentGalleryRootFragmentArgs {
      val __recordUuid : String?
      if (savedStateHandle.contains("recordUuid")) {
        __recordUuid = savedStateHandle["recordUuid"]
        if (__recordUuid == null) {
          throw IllegalArgumentException("Argument \"recordUuid\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recordUuid\" is missing and does not have an android:defaultValue")
      }
      val __attachmentUuid : String?
      if (savedStateHandle.contains("attachmentUuid")) {
        __attachmentUuid = savedStateHandle["attachmentUuid"]
        if (__attachmentUuid == null) {
          throw IllegalArgumentException("Argument \"attachmentUuid\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"attachmentUuid\" is missing and does not have an android:defaultValue")
      }
      return com.lordarex.zenvotia3.ui.compose.content_gallery.ContentGalleryRootFragmentArgs(__recordUuid,
          __attachmentUuid)
    }
  }
}
