/*
 * Holds the optional earliest and latest dates, as epoch millis, for the date picker sheet. It
 * moves them in and out of a Bundle or a SavedStateHandle under the same keys, "fromMillis" and
 * "toMillis". A missing key becomes 0, which the sheet reads as no bound.
 */
package com.lordarex.zenvotia3.ui.date_picker_sheet

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * @param fromMillis If provided date picker will have a min date of this timeMillis
 * @param toMillis If provided date picker will have a max date of this timeMillis
 */
data class DatePickerSheetFragmentArgs(
  val fromMillis: Long = 0L,
  val toMillis: Long = 0L,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("fromMillis", this.fromMillis)
    result.putLong("toMillis", this.toMillis)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromMillis", this.fromMillis)
    result.set("toMillis", this.toMillis)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DatePickerSheetFragmentArgs {
      // The class loader is set on the bundle before any values are read from it.
      bundle.setClassLoader(DatePickerSheetFragmentArgs::class.java.classLoader)
      val __fromMillis : Long
      // An absent key falls back to 0L, the same default as the constructor.
      if (bundle.containsKey("fromMillis")) {
        __fromMillis = bundle.getLong("fromMillis")
      } else {
        __fromMillis = 0L
      }
      val __toMillis : Long
      if (bundle.containsKey("toMillis")) {
        __toMillis = bundle.getLong("toMillis")
      } else {
        __toMillis = 0L
      }
      return DatePickerSheetFragmentArgs(__fromMillis, __toMillis)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DatePickerSheetFragmentArgs {
      val __fromMillis : Long?
      if (savedStateHandle.contains("fromMillis")) {
        __fromMillis = savedStateHandle["fromMillis"]
        // A key that is present but holds null is rejected, because the field is a non-null Long;
        // only a missing key gets the 0 default.
        if (__fromMillis == null) {
          throw IllegalArgumentException("Argument \"fromMillis\" of type long does not support null values")
        }
      } else {
        __fromMillis = 0L
      }
      val __toMillis : Long?
      if (savedStateHandle.contains("toMillis")) {
        __toMillis = savedStateHandle["toMillis"]
        if (__toMillis == null) {
          throw IllegalArgumentException("Argument \"toMillis\" of type long does not support null values")
        }
      } else {
        __toMillis = 0L
      }
      return DatePickerSheetFragmentArgs(__fromMillis, __toMillis)
    }
  }
}
