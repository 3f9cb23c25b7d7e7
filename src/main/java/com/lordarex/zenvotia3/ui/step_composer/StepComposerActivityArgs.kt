/*
 * Carries the launch arguments of the step composer screen and converts them to and from a Bundle
 * and a SavedStateHandle. Each field is written under a fixed string key, and the from- functions
 * read those same keys back, so a key renamed on one side must be renamed on the other. Only
 * action is required; every other field falls back to its constructor default when its key is
 * absent. toBundle pairs with fromBundle and toSavedStateHandle with fromSavedStateHandle; both
 * routes share keys and defaults but differ in how a stored null is treated.
 */
package com.lordarex.zenvotia3.ui.step_composer

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lordarex.zenvotia3.model.RecordSectionType
import java.io.Serializable
import java.util.UUID

/**
 * The constructor defaults here are the same values fromBundle and fromSavedStateHandle fall back
 * to when a key is missing: null, 0, MORNING, false, 0 and false.
 */
data class StepComposerActivityArgs(
  val action: StepComposerActivityAction,
  val recordUuid: UUID? = null,
  val recordDateMillis: Long = 0,
  val recordSection: RecordSectionType = RecordSectionType.MORNING,
  val isEditMode: Boolean = false,
  val scrollToPosition: Int = 0,
  val isCompleteCta: Boolean = false
) : NavArgs {
  /**
   * Builds a new Bundle holding every field, defaults included; the type checks test fixed
   * classes, so each field takes the same branch on every call.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // action must be Parcelable or Serializable, otherwise this throws before any other key is
    // written.
    if (Parcelable::class.java.isAssignableFrom(StepComposerActivityAction::class.java)) {
        result.putParcelable("action", this.action as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StepComposerActivityAction::class.java)) {
        result.putSerializable("action", this.action as Serializable)
    } else {
        throw UnsupportedOperationException(StepComposerActivityAction::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
    }
    // UUID implements Serializable, so putSerializable is the branch taken; a null recordUuid
    // still puts the key with a null value, which fromBundle reads back as null.
    if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
        result.putParcelable("record_uuid", this.recordUuid as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
        result.putSerializable("record_uuid", this.recordUuid as Serializable?)
    }
    result.putLong("record_date_millis", this.recordDateMillis)
    if (Parcelable::class.java.isAssignableFrom(RecordSectionType::class.java)) {
        result.putParcelable("record_section", this.recordSection as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RecordSectionType::class.java)) {
        result.putSerializable("record_section", this.recordSection as Serializable)
    }
    result.putBoolean("is_edit_mode", this.isEditMode)
    result.putInt("scroll_to_position", this.scrollToPosition)
    result.putBoolean("is_complete_cta", this.isCompleteCta)
    return result
  }

  /**
   * Writes the same keys as toBundle into a new SavedStateHandle; primitives are stored boxed, and
   * fromSavedStateHandle rejects them if they come back null.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(StepComposerActivityAction::class.java)) {
        result.set("action", this.action as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StepComposerActivityAction::class.java)) {
        result.set("action", this.action as Serializable)
    } else {
        throw UnsupportedOperationException(StepComposerActivityAction::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
        result.set("record_uuid", this.recordUuid as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
        result.set("record_uuid", this.recordUuid as Serializable?)
    }
    result.set("record_date_millis", this.recordDateMillis)
    if (Parcelable::class.java.isAssignableFrom(RecordSectionType::class.java)) {
        result.set("record_section", this.recordSection as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RecordSectionType::class.java)) {
        result.set("record_section", this.recordSection as Serializable)
    }
    result.set("is_edit_mode", this.isEditMode)
    result.set("scroll_to_position", this.scrollToPosition)
    result.set("is_complete_cta", this.isCompleteCta)
    return result
  }

  companion object {
    /**
     * Rebuilds the args from a Bundle. For example, a Bundle holding only "action" yields
     * recordUuid null, recordDateMillis 0, recordSection MORNING, isEditMode false,
     * scrollToPosition 0 and isCompleteCta false. A missing or null action throws
     * IllegalArgumentException.
     */
    @JvmStatic

    fun fromBundle(bundle: Bundle): StepComposerActivityArgs {
        // Each local is set in every branch below before the constructor call, except
        // __recordUuid, which simply stays null when its key is absent.
        var __action : StepComposerActivityAction? = null
        var __recordUuid : UUID? = null
        var __recordDateMillis : Long? = null
        var __recordSection : RecordSectionType? = null
        var __isEditMode : Boolean? = null
        var __scrollToPosition : Int? = null
        var __isCompleteCta : Boolean? = null
        // Uses this class's own class loader so app types such as the action and section can be
        // unmarshalled from the Bundle.
        bundle.setClassLoader(StepComposerActivityArgs::class.java.getClassLoader())
        // containsKey is true even for a key stored with a null value, so the null check inside is
        // what rejects a null action.
        if (bundle.containsKey("action")) {
            if (Parcelable::class.java.isAssignableFrom(StepComposerActivityAction::class.java) ||
                    Serializable::class.java.isAssignableFrom(StepComposerActivityAction::class.java)) {
                __action = bundle.get("action") as StepComposerActivityAction?
              if (__action == null) {
                throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
              }
            } else {
                throw UnsupportedOperationException(StepComposerActivityAction::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        } else {
            throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
        }
        if (bundle.containsKey("record_uuid")) {
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
                    Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                // A null stored here is kept as null rather than rejected, unlike action and
                // record_section.
                __recordUuid = bundle.get("record_uuid") as UUID?
            } else {
                throw UnsupportedOperationException(UUID::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
        // Primitives use typed getters, which return 0 or false when the stored value is null or
        // of another type instead of throwing.
        if (bundle.containsKey("record_date_millis")) {
            __recordDateMillis = bundle.getLong("record_date_millis")
        } else {
            __recordDateMillis = 0
        }
        if (bundle.containsKey("record_section")) {
            if (Parcelable::class.java.isAssignableFrom(RecordSectionType::class.java) ||
                    Serializable::class.java.isAssignableFrom(RecordSectionType::class.java)) {
                __recordSection = bundle.get("record_section") as RecordSectionType?
              if (__recordSection == null) {
                throw IllegalArgumentException("Argument \"record_section\" is marked as non-null but was passed a null value.")
              }
            } else {
                throw UnsupportedOperationException(RecordSectionType::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        } else {
            __recordSection = RecordSectionType.MORNING
        }
        if (bundle.containsKey("is_edit_mode")) {
            __isEditMode = bundle.getBoolean("is_edit_mode")
        } else {
            __isEditMode = false
        }
        if (bundle.containsKey("scroll_to_position")) {
            __scrollToPosition = bundle.getInt("scroll_to_position")
        } else {
            __scrollToPosition = 0
        }
        if (bundle.containsKey("is_complete_cta")) {
            __isCompleteCta = bundle.getBoolean("is_complete_cta")
        } else {
            __isCompleteCta = false
        }
        return StepComposerActivityArgs(__action, __recordUuid, __recordDateMillis,
          __recordSection, __isEditMode, __scrollToPosition, __isCompleteCta)
    }

    /**
     * Same keys and defaults as fromBundle, but a primitive key present with a null value throws
     * here, where fromBundle would read it as 0 or false.
     */
    @JvmStatic

    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StepComposerActivityArgs {
        var __action : StepComposerActivityAction? = null
        var __recordUuid : UUID? = null
        var __recordDateMillis : Long? = null
        var __recordSection : RecordSectionType? = null
        var __isEditMode : Boolean? = null
        var __scrollToPosition : Int? = null
        var __isCompleteCta : Boolean? = null
        // contains is true for a key set to null, so the null check below is what rejects a stored
        // null action.
        if (savedStateHandle.contains("action")) {
            if (Parcelable::class.java.isAssignableFrom(StepComposerActivityAction::class.java) ||
                    Serializable::class.java.isAssignableFrom(StepComposerActivityAction::class.java)) {
                __action = savedStateHandle.get<StepComposerActivityAction?>("action")
              if (__action == null) {
                throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value")
              }
            } else {
                throw UnsupportedOperationException(StepComposerActivityAction::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        } else {
            throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
        }
        if (savedStateHandle.contains("record_uuid")) {
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
                    Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                __recordUuid = savedStateHandle.get<UUID?>("record_uuid")
            } else {
                throw UnsupportedOperationException(UUID::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
        // A Long stored under this key is required; a present but null value is an error rather
        // than falling back to 0.
        if (savedStateHandle.contains("record_date_millis")) {
            __recordDateMillis = savedStateHandle.get<Long?>("record_date_millis")
            if (__recordDateMillis == null) {
              throw IllegalArgumentException("Argument \"record_date_millis\" of type long does not support null values")
            }
        } else {
            __recordDateMillis = 0
        }
        if (savedStateHandle.contains("record_section")) {
            if (Parcelable::class.java.isAssignableFrom(RecordSectionType::class.java) ||
                    Serializable::class.java.isAssignableFrom(RecordSectionType::class.java)) {
                __recordSection = savedStateHandle.get<RecordSectionType?>("record_section")
              if (__recordSection == null) {
                throw IllegalArgumentException("Argument \"record_section\" is marked as non-null but was passed a null value")
              }
            } else {
                throw UnsupportedOperationException(RecordSectionType::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        } else {
            __recordSection = RecordSectionType.MORNING
        }
        if (savedStateHandle.contains("is_edit_mode")) {
            __isEditMode = savedStateHandle.get<Boolean?>("is_edit_mode")
            if (__isEditMode == null) {
              throw IllegalArgumentException("Argument \"is_edit_mode\" of type boolean does not support null values")
            }
        } else {
            __isEditMode = false
        }
        if (savedStateHandle.contains("scroll_to_position")) {
            __scrollToPosition = savedStateHandle.get<Int?>("scroll_to_position")
            if (__scrollToPosition == null) {
              throw IllegalArgumentException("Argument \"scroll_to_position\" of type integer does not support null values")
            }
        } else {
            __scrollToPosition = 0
        }
        if (savedStateHandle.contains("is_complete_cta")) {
            __isCompleteCta = savedStateHandle.get<Boolean?>("is_complete_cta")
            if (__isCompleteCta == null) {
              throw IllegalArgumentException("Argument \"is_complete_cta\" of type boolean does not support null values")
            }
        } else {
            __isCompleteCta = false
        }
        // By this point every local except __recordUuid has been assigned a non-null value, so
        // they smart-cast to the constructor's non-null parameter types.
        return StepComposerActivityArgs(__action, __recordUuid, __recordDateMillis,
          __recordSection, __isEditMode, __scrollToPosition, __isCompleteCta)
    }
  }
}
