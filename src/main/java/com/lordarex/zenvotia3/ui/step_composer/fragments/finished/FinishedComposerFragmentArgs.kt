/*
 * Carries the navigation arguments for the finished composer screen and converts them to and from
 * a Bundle or a SavedStateHandle under the keys "recordUuid", "recordSection" and "showConfetti".
 * The write methods store each value according to whether its class implements Parcelable or
 * Serializable. The read methods run the same checks in reverse, so a value written by toBundle is
 * read back equal by fromBundle, and likewise for the SavedStateHandle pair. Only recordUuid is
 * required. The other two fall back to MORNING and false when their key is absent, while a key
 * that is present but holds null is rejected.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.finished

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lordarex.zenvotia3.model.RecordSectionType
import java.io.Serializable
import java.util.UUID

/**
 * Immutable argument set; because it is a data class, a copy rebuilt by fromBundle compares equal
 * to the instance that produced the bundle.
 */
data class FinishedComposerFragmentArgs(
  val recordUuid: UUID,
  val recordSection: RecordSectionType = RecordSectionType.MORNING,
  val showConfetti: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // UUID implements Serializable but not Parcelable, so this check fails and the Serializable
    // branch stores it; the throwing branch is reached only if neither interface holds.
    if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
      result.putParcelable("recordUuid", this.recordUuid as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
      result.putSerializable("recordUuid", this.recordUuid as Serializable)
    } else {
      throw UnsupportedOperationException(UUID::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Unlike recordUuid there is no throwing branch, so if RecordSectionType implemented neither
    // interface the key would be left out and both readers would fall back to MORNING.
    if (Parcelable::class.java.isAssignableFrom(RecordSectionType::class.java)) {
      result.putParcelable("recordSection", this.recordSection as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RecordSectionType::class.java)) {
      result.putSerializable("recordSection", this.recordSection as Serializable)
    }
    result.putBoolean("showConfetti", this.showConfetti)
    return result
  }

  /**
   * Writes the same keys with the same type checks as toBundle, but into a fresh SavedStateHandle,
   * so fromSavedStateHandle can read them back.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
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
    if (Parcelable::class.java.isAssignableFrom(RecordSectionType::class.java)) {
      result.set("recordSection", this.recordSection as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RecordSectionType::class.java)) {
      result.set("recordSection", this.recordSection as Serializable)
    }
    result.set("showConfetti", this.showConfetti)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FinishedComposerFragmentArgs {
      // The class loader is set before any get, so Parcelable or Serializable values of app
      // classes such as RecordSectionType can be resolved when the bundle is unpacked.
      bundle.classLoader = FinishedComposerFragmentArgs::class.java.classLoader
      val __recordUuid : UUID?
      if (bundle.containsKey("recordUuid")) {
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
            Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          // The untyped get is cast to UUID?, so a value of another type under this key throws
          // ClassCastException instead of yielding null.
          __recordUuid = bundle.get("recordUuid") as UUID?
        } else {
          throw UnsupportedOperationException(UUID::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__recordUuid == null) {
          throw IllegalArgumentException("Argument \"recordUuid\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key fails here and a key holding null fails above, so the constructor always
        // receives a non-null UUID.
        throw IllegalArgumentException("Required argument \"recordUuid\" is missing and does not have an android:defaultValue")
      }
      val __recordSection : RecordSectionType?
      if (bundle.containsKey("recordSection")) {
        if (Parcelable::class.java.isAssignableFrom(RecordSectionType::class.java) ||
            Serializable::class.java.isAssignableFrom(RecordSectionType::class.java)) {
          __recordSection = bundle.get("recordSection") as RecordSectionType?
        } else {
          throw UnsupportedOperationException(RecordSectionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__recordSection == null) {
          throw IllegalArgumentException("Argument \"recordSection\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Matches the constructor default, e.g. a bundle holding only recordUuid yields (uuid,
        // MORNING, false).
        __recordSection = RecordSectionType.MORNING
      }
      val __showConfetti : Boolean
      if (bundle.containsKey("showConfetti")) {
        // getBoolean is only reached when the key exists; an absent key takes the constructor's
        // default of false.
        __showConfetti = bundle.getBoolean("showConfetti")
      } else {
        __showConfetti = false
      }
      return FinishedComposerFragmentArgs(__recordUuid, __recordSection, __showConfetti)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FinishedComposerFragmentArgs {
      val __recordUuid : UUID?
      if (savedStateHandle.contains("recordUuid")) {
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
            Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          __recordUuid = savedStateHandle.get<UUID?>("recordUuid")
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
      val __recordSection : RecordSectionType?
      if (savedStateHandle.contains("recordSection")) {
        if (Parcelable::class.java.isAssignableFrom(RecordSectionType::class.java) ||
            Serializable::class.java.isAssignableFrom(RecordSectionType::class.java)) {
          __recordSection = savedStateHandle.get<RecordSectionType?>("recordSection")
        } else {
          throw UnsupportedOperationException(RecordSectionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__recordSection == null) {
          throw IllegalArgumentException("Argument \"recordSection\" is marked as non-null but was passed a null value")
        }
      } else {
        __recordSection = RecordSectionType.MORNING
      }
      // Declared nullable because SavedStateHandle.get can return null; unlike Bundle.getBoolean,
      // a stored null is detected and rejected below rather than read as false.
      val __showConfetti : Boolean?
      if (savedStateHandle.contains("showConfetti")) {
        __showConfetti = savedStateHandle.get<Boolean?>("showConfetti")
        if (__showConfetti == null) {
          throw IllegalArgumentException("Argument \"showConfetti\" of type boolean does not support null values")
        }
      } else {
        __showConfetti = false
      }
      return FinishedComposerFragmentArgs(__recordUuid, __recordSection, __showConfetti)
    }
  }
}
