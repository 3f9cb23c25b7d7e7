/*
 * Holds the navigation arguments of the swipeable record detail screen: a required record uuid and
 * a selected reflection string that defaults to empty. toBundle and toSavedStateHandle write both
 * values under the keys recordUuid and selectedReflection, and fromBundle and fromSavedStateHandle
 * read them back under the same keys. A round trip therefore gives an equal data class instance.
 * Both readers throw IllegalArgumentException when the uuid is absent or null, or when the
 * reflection key is present but holds null.
 */
package com.lordarex.zenvotia3.ui.record_detail_swipeable

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable
import java.util.UUID

import kotlin.jvm.JvmStatic

data class RecordDetailSwipeableFragmentArgs(
  val recordUuid: UUID,
  val selectedReflection: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // UUID implements Serializable but not Parcelable, so this check is false and the Serializable
    // branch below stores the value.
    if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
      result.putParcelable("recordUuid", this.recordUuid as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
      result.putSerializable("recordUuid", this.recordUuid as Serializable)
    } else {
      throw UnsupportedOperationException(UUID::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("selectedReflection", this.selectedReflection)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
      result.set("recordUuid", this.recordUuid as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
      result.set("recordUuid", this.recordUuid as Serializable)
    } else {
      throw UnsupportedOperationException(UUID::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("selectedReflection", this.selectedReflection)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RecordDetailSwipeableFragmentArgs {
      // Setting the class loader lets the bundle unmarshal its stored values using this app's
      // classes.
      bundle.setClassLoader(RecordDetailSwipeableFragmentArgs::class.java.classLoader)
      val __recordUuid : UUID?
      if (bundle.containsKey("recordUuid")) {
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
            Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          // The nullable cast lets an entry that is present but null reach the explicit check
          // below instead of failing here.
          __recordUuid = bundle.get("recordUuid") as UUID?
        } else {
          throw UnsupportedOperationException(UUID::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__recordUuid == null) {
          throw IllegalArgumentException("Argument \"recordUuid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recordUuid\" is missing and does not have an android:defaultValue")
      }
      val __selectedReflection : String
      // A missing key falls back to the empty-string default, while a key stored with null is
      // rejected; a bundle holding only recordUuid gives (that uuid, "").
      if (bundle.containsKey("selectedReflection")) {
        __selectedReflection = bundle.getString("selectedReflection") ?:
            throw IllegalArgumentException("Argument \"selectedReflection\" is marked as non-null but was passed a null value.")
      } else {
        __selectedReflection = ""
      }
      return RecordDetailSwipeableFragmentArgs(__recordUuid, __selectedReflection)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RecordDetailSwipeableFragmentArgs {
      val __recordUuid : UUID?
      if (savedStateHandle.contains("recordUuid")) {
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
            Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          // The read type comes from the UUID? declaration, and the same presence and null rules
          // as fromBundle follow.
          __recordUuid = savedStateHandle["recordUuid"]
        } else {
          throw UnsupportedOperationException(UUID::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__recordUuid == null) {
          throw IllegalArgumentException("Argument \"recordUuid\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recordUuid\" is missing and does not have an android:defaultValue")
      }
      val __selectedReflection : String?
      if (savedStateHandle.contains("selectedReflection")) {
        __selectedReflection = savedStateHandle["selectedReflection"]
        if (__selectedReflection == null) {
          throw IllegalArgumentException("Argument \"selectedReflection\" is marked as non-null but was passed a null value")
        }
      } else {
        __selectedReflection = ""
      }
      return RecordDetailSwipeableFragmentArgs(__recordUuid, __selectedReflection)
    }
  }
}
