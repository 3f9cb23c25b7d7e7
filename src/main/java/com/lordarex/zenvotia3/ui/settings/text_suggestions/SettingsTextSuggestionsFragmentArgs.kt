/*
 * Carries the single required navigation argument for the text suggestions settings screen and
 * converts it to and from a Bundle or a SavedStateHandle. The two writers and the two readers all
 * use the same "recordSectionItemType" key, so renaming it in one place breaks the round trip.
 * Each method picks Parcelable or Serializable storage by checking the class of
 * RecordSectionItemType at runtime, and an enum passes as Serializable. Reading rejects a missing
 * key or a null value with IllegalArgumentException instead of falling back to a default.
 */
package com.lordarex.zenvotia3.ui.settings.text_suggestions

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lordarex.zenvotia3.model.RecordSectionItemType
import java.io.Serializable

data class SettingsTextSuggestionsFragmentArgs(
    val recordSectionItemType: RecordSectionItemType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is always stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(RecordSectionItemType::class.java)) {
            result.putParcelable("recordSectionItemType", this.recordSectionItemType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RecordSectionItemType::class.java)) {
            result.putSerializable("recordSectionItemType", this.recordSectionItemType as
                    Serializable)
        } else {
            // Reached only when the type is neither Parcelable nor Serializable; an enum never
            // gets here because every Java enum is Serializable.
            throw UnsupportedOperationException(RecordSectionItemType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RecordSectionItemType::class.java)) {
            result.set("recordSectionItemType", this.recordSectionItemType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RecordSectionItemType::class.java)) {
            result.set("recordSectionItemType", this.recordSectionItemType as Serializable)
        } else {
            throw UnsupportedOperationException(RecordSectionItemType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingsTextSuggestionsFragmentArgs {
            // The class loader is set before any read so that the bundle can rebuild the app's own
            // Parcelable or Serializable classes when it unparcels.
            bundle.classLoader = SettingsTextSuggestionsFragmentArgs::class.java.classLoader
            if (bundle.containsKey("recordSectionItemType")) {
                if (Parcelable::class.java.isAssignableFrom(RecordSectionItemType::class.java) ||
                        Serializable::class.java.isAssignableFrom(RecordSectionItemType::class.java)) {
                    // The stored value is cast back to the nullable type, so a key that is present
                    // but holds null reaches the null check below instead of failing the cast.
                    val recordSectionItemType = bundle.get("recordSectionItemType") as RecordSectionItemType?
                    if (recordSectionItemType == null) {
                        throw IllegalArgumentException("Argument \"recordSectionItemType\" is marked as non-null but was passed a null value.")
                    } else {
                        return SettingsTextSuggestionsFragmentArgs(recordSectionItemType)
                    }
                } else {
                    throw UnsupportedOperationException(RecordSectionItemType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"recordSectionItemType\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingsTextSuggestionsFragmentArgs {
            // Follows the same three outcomes as fromBundle: a value, IllegalArgumentException for
            // a missing key or null, or UnsupportedOperationException for an unsupported type.
            if (savedStateHandle.contains("recordSectionItemType")) {
                if (Parcelable::class.java.isAssignableFrom(RecordSectionItemType::class.java) ||
                        Serializable::class.java.isAssignableFrom(RecordSectionItemType::class.java)) {
                    val recordSectionItemType = savedStateHandle.get<RecordSectionItemType?>("recordSectionItemType")
                    if (recordSectionItemType == null) {
                        throw IllegalArgumentException("Argument \"recordSectionItemType\" is marked as non-null but was passed a null value")
                    } else {
                        return SettingsTextSuggestionsFragmentArgs(recordSectionItemType)
                    }
                } else {
                    throw UnsupportedOperationException(RecordSectionItemType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The argument has no default, so any caller navigating here must supply it or
                // reading fails at this point.
                throw IllegalArgumentException("Required argument \"recordSectionItemType\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
