/*
 * Carries the month picker's two Long bounds between navigation and the fragment. toBundle and
 * toSavedStateHandle write them under "minDate" and "maxDate", and fromBundle and
 * fromSavedStateHandle read them back under the same keys, so those strings must match in all four
 * methods. A missing key reads back as 0.
 */
package com.lordarex.zenvotia3.ui.month_picker_sheet

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MonthPickerSheetFragmentArgs(
    val minDate: Long = 0,
    val maxDate: Long = 0
) : NavArgs {
    @Suppress("CanBeVal", "UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("minDate", this.minDate)
        result.putLong("maxDate", this.maxDate)
        return result
    }

    @Suppress("CanBeVal", "UNCHECKED_CAST")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("minDate", this.minDate)
        result.set("maxDate", this.maxDate)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MonthPickerSheetFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(MonthPickerSheetFragmentArgs::class.java.classLoader)
            val __minDate : Long
            // An absent key yields 0L rather than an error, so an empty bundle gives
            // MonthPickerSheetFragmentArgs(0, 0).
            if (bundle.containsKey("minDate")) {
                __minDate = bundle.getLong("minDate")
            } else {
                __minDate = 0L
            }
            val __maxDate : Long
            if (bundle.containsKey("maxDate")) {
                __maxDate = bundle.getLong("maxDate")
            } else {
                __maxDate = 0L
            }
            return MonthPickerSheetFragmentArgs(__minDate, __maxDate)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MonthPickerSheetFragmentArgs {
            val __minDate : Long?
            if (savedStateHandle.contains("minDate")) {
                __minDate = savedStateHandle["minDate"]
                // A key that is present but holds null is rejected, because the bound is a
                // non-null Long; only an absent key falls back to 0L.
                if (__minDate == null) {
                    throw IllegalArgumentException("Argument \"minDate\" of type long does not support null values")
                }
            } else {
                __minDate = 0L
            }
            val __maxDate : Long?
            if (savedStateHandle.contains("maxDate")) {
                __maxDate = savedStateHandle["maxDate"]
                if (__maxDate == null) {
                    throw IllegalArgumentException("Argument \"maxDate\" of type long does not support null values")
                }
            } else {
                __maxDate = 0L
            }
            return MonthPickerSheetFragmentArgs(__minDate, __maxDate)
        }
    }
}
