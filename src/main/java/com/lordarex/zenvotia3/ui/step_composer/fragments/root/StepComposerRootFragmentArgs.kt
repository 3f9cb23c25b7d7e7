/*
 * Carries the arguments for a navigation destination and converts them to and from a Bundle or a
 * SavedStateHandle. toBundle and toSavedStateHandle write each property under a key equal to its
 * name. fromBundle and fromSavedStateHandle read those keys back, filling absent keys with the
 * same defaults the constructor declares, and throw when "action" is absent or null. Object-typed
 * values are stored as Parcelable or Serializable according to which interface their class
 * implements, checked at runtime. A key renamed in one method must be renamed in the other three,
 * or the value silently falls back to its default.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.root

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lordarex.zenvotia3.misc.NullableLong
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivityAction
import java.io.Serializable
import java.util.UUID

/**
 * Only action lacks a default, so it is the one argument every reader demands. The defaults here
 * are repeated literally in both companion readers, for example canExit true and both moods -1, so
 * changing one means changing all three places.
 */
data class StepComposerRootFragmentArgs (
  val action: StepComposerActivityAction,
  val recordSection: RecordSectionType = RecordSectionType.MORNING,
  val recordUuid: UUID? = null,
  val recordDate: NullableLong? = null,
  val isEditMode: Boolean = false,
  val scrollToPosition: Int = 0,
  val isCompleteCTA: Boolean = false,
  val morningMood: Int = -1,
  val eveningMood: Int = -1,
  val canExit: Boolean = true
) : NavArgs {
  /**
   * Each object-typed property is written with putParcelable or putSerializable depending on
   * whether its class implements Parcelable or Serializable; the casts match whichever branch the
   * class check selects.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // For action, a class implementing neither interface throws UnsupportedOperationException
    // rather than leaving the key out, because fromBundle rejects a Bundle without "action".
    if (Parcelable::class.java.isAssignableFrom(StepComposerActivityAction::class.java)) {
      result.putParcelable("action", this.action as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StepComposerActivityAction::class.java)) {
      result.putSerializable("action", this.action as Serializable)
    } else {
      throw UnsupportedOperationException(StepComposerActivityAction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The optional object properties have no else branch, so a class implementing neither
    // interface leaves its key out and the reader would then use the default.
    if (Parcelable::class.java.isAssignableFrom(RecordSectionType::class.java)) {
      result.putParcelable("recordSection", this.recordSection as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RecordSectionType::class.java)) {
      result.putSerializable("recordSection", this.recordSection as Serializable)
    }
    // java.util.UUID implements Serializable and not Parcelable, so recordUuid goes through
    // putSerializable; a null recordUuid is stored as an explicit null under the key.
    if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
      result.putParcelable("recordUuid", this.recordUuid as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
      result.putSerializable("recordUuid", this.recordUuid as Serializable?)
    }
    // recordDate is nullable like recordUuid, so a null value is written as a present key holding
    // null, which fromBundle turns back into null.
    if (Parcelable::class.java.isAssignableFrom(NullableLong::class.java)) {
      result.putParcelable("recordDate", this.recordDate as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NullableLong::class.java)) {
      result.putSerializable("recordDate", this.recordDate as Serializable?)
    }
    // Primitive values are always written, even when they equal their defaults, so the reader
    // never needs the fallback for a Bundle produced here.
    result.putBoolean("isEditMode", this.isEditMode)
    result.putInt("scrollToPosition", this.scrollToPosition)
    result.putBoolean("isCompleteCTA", this.isCompleteCTA)
    result.putInt("morningMood", this.morningMood)
    result.putInt("eveningMood", this.eveningMood)
    result.putBoolean("canExit", this.canExit)
    return result
  }

  /**
   * Mirrors toBundle with SavedStateHandle.set and the same keys, so fromSavedStateHandle can read
   * what this writes.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Missing Parcelable and Serializable support on action throws here too, keeping the handle
    // consistent with what fromSavedStateHandle requires.
    if (Parcelable::class.java.isAssignableFrom(StepComposerActivityAction::class.java)) {
      result.set("action", this.action as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StepComposerActivityAction::class.java)) {
      result.set("action", this.action as Serializable)
    } else {
      throw UnsupportedOperationException(StepComposerActivityAction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(RecordSectionType::class.java)) {
      result.set("recordSection", this.recordSection as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RecordSectionType::class.java)) {
      result.set("recordSection", this.recordSection as Serializable)
    }
    if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
      result.set("recordUuid", this.recordUuid as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
      result.set("recordUuid", this.recordUuid as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(NullableLong::class.java)) {
      result.set("recordDate", this.recordDate as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NullableLong::class.java)) {
      result.set("recordDate", this.recordDate as Serializable?)
    }
    // Booleans and ints are set boxed; fromSavedStateHandle reads them as nullable and rejects an
    // explicit null.
    result.set("isEditMode", this.isEditMode)
    result.set("scrollToPosition", this.scrollToPosition)
    result.set("isCompleteCTA", this.isCompleteCTA)
    result.set("morningMood", this.morningMood)
    result.set("eveningMood", this.eveningMood)
    result.set("canExit", this.canExit)
    return result
  }

  /**
   * Both readers apply the same rules: absent "action" or a stored null action throws
   * IllegalArgumentException, and the other keys fall back to defaults when absent.
   */
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StepComposerRootFragmentArgs {
      // The Bundle needs this class loader to unmarshal app-defined Parcelable or Serializable
      // values; without it, the get calls below could fail to find those classes.
      bundle.classLoader = StepComposerRootFragmentArgs::class.java.classLoader
      // Bundle.get returns an untyped value, so the nullable cast throws ClassCastException if the
      // key holds a value of another type.
      val __action : StepComposerActivityAction?
      if (bundle.containsKey("action")) {
        if (Parcelable::class.java.isAssignableFrom(StepComposerActivityAction::class.java) ||
            Serializable::class.java.isAssignableFrom(StepComposerActivityAction::class.java)) {
          __action = bundle.get("action") as StepComposerActivityAction?
        } else {
          throw UnsupportedOperationException(StepComposerActivityAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is refused for action, because the property is
        // non-null.
        if (__action == null) {
          throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      // recordSection differs from action in that an absent key yields MORNING, while a present
      // key holding null still throws.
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
        __recordSection = RecordSectionType.MORNING
      }
      // For recordUuid a present null is accepted and kept as null, unlike action and
      // recordSection.
      val __recordUuid : UUID?
      if (bundle.containsKey("recordUuid")) {
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
            Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          __recordUuid = bundle.get("recordUuid") as UUID?
        } else {
          throw UnsupportedOperationException(UUID::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __recordUuid = null
      }
      // recordDate follows the recordUuid rules: absent or stored null both give null.
      val __recordDate : NullableLong?
      if (bundle.containsKey("recordDate")) {
        if (Parcelable::class.java.isAssignableFrom(NullableLong::class.java) ||
            Serializable::class.java.isAssignableFrom(NullableLong::class.java)) {
          __recordDate = bundle.get("recordDate") as NullableLong?
        } else {
          throw UnsupportedOperationException(NullableLong::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __recordDate = null
      }
      // containsKey is needed because getBoolean and getInt return false and 0 for a missing key;
      // without the checks canExit would come back false instead of true and each mood 0 instead
      // of -1.
      val __isEditMode : Boolean
      if (bundle.containsKey("isEditMode")) {
        __isEditMode = bundle.getBoolean("isEditMode")
      } else {
        __isEditMode = false
      }
      val __scrollToPosition : Int
      if (bundle.containsKey("scrollToPosition")) {
        __scrollToPosition = bundle.getInt("scrollToPosition")
      } else {
        __scrollToPosition = 0
      }
      val __isCompleteCTA : Boolean
      if (bundle.containsKey("isCompleteCTA")) {
        __isCompleteCTA = bundle.getBoolean("isCompleteCTA")
      } else {
        __isCompleteCTA = false
      }
      // The moods fall back to -1 only when the key is absent; a stored value of any int,
      // including -1, is returned as is.
      val __morningMood : Int
      if (bundle.containsKey("morningMood")) {
        __morningMood = bundle.getInt("morningMood")
      } else {
        __morningMood = -1
      }
      val __eveningMood : Int
      if (bundle.containsKey("eveningMood")) {
        __eveningMood = bundle.getInt("eveningMood")
      } else {
        __eveningMood = -1
      }
      // canExit is the one Boolean whose default is true, so its containsKey check is the one that
      // changes the result for a missing key.
      val __canExit : Boolean
      if (bundle.containsKey("canExit")) {
        __canExit = bundle.getBoolean("canExit")
      } else {
        __canExit = true
      }
      // Arguments are passed positionally in constructor order, so reordering the constructor
      // parameters requires reordering this call.
      return StepComposerRootFragmentArgs(__action, __recordSection, __recordUuid, __recordDate,
          __isEditMode, __scrollToPosition, __isCompleteCTA, __morningMood, __eveningMood,
          __canExit)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        StepComposerRootFragmentArgs {
      // SavedStateHandle keeps no class loader to set, so this reader starts directly with the
      // required action check.
      val __action : StepComposerActivityAction?
      if (savedStateHandle.contains("action")) {
        if (Parcelable::class.java.isAssignableFrom(StepComposerActivityAction::class.java) ||
            Serializable::class.java.isAssignableFrom(StepComposerActivityAction::class.java)) {
          __action = savedStateHandle.get<StepComposerActivityAction?>("action")
        } else {
          throw UnsupportedOperationException(StepComposerActivityAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // As in fromBundle, a present but null action fails, here through the typed get returning
        // null.
        if (__action == null) {
          throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      // recordSection keeps its MORNING fallback and its refusal of a stored null, matching
      // fromBundle.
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
      // A stored null for recordUuid or recordDate passes through as null, since the typed get
      // returns it and no check rejects it.
      val __recordUuid : UUID?
      if (savedStateHandle.contains("recordUuid")) {
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
            Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          __recordUuid = savedStateHandle.get<UUID?>("recordUuid")
        } else {
          throw UnsupportedOperationException(UUID::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __recordUuid = null
      }
      val __recordDate : NullableLong?
      if (savedStateHandle.contains("recordDate")) {
        if (Parcelable::class.java.isAssignableFrom(NullableLong::class.java) ||
            Serializable::class.java.isAssignableFrom(NullableLong::class.java)) {
          __recordDate = savedStateHandle.get<NullableLong?>("recordDate")
        } else {
          throw UnsupportedOperationException(NullableLong::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __recordDate = null
      }
      // Primitive arguments are read as nullable because a SavedStateHandle can hold an explicit
      // null under a key, which a Bundle's getBoolean and getInt cannot return.
      val __isEditMode : Boolean?
      if (savedStateHandle.contains("isEditMode")) {
        __isEditMode = savedStateHandle["isEditMode"]
        // A present key holding null throws instead of falling back to false, so only an absent
        // key takes the default.
        if (__isEditMode == null) {
          throw IllegalArgumentException("Argument \"isEditMode\" of type boolean does not support null values")
        }
      } else {
        __isEditMode = false
      }
      val __scrollToPosition : Int?
      if (savedStateHandle.contains("scrollToPosition")) {
        __scrollToPosition = savedStateHandle["scrollToPosition"]
        if (__scrollToPosition == null) {
          throw IllegalArgumentException("Argument \"scrollToPosition\" of type integer does not support null values")
        }
      } else {
        __scrollToPosition = 0
      }
      val __isCompleteCTA : Boolean?
      if (savedStateHandle.contains("isCompleteCTA")) {
        __isCompleteCTA = savedStateHandle["isCompleteCTA"]
        if (__isCompleteCTA == null) {
          throw IllegalArgumentException("Argument \"isCompleteCTA\" of type boolean does not support null values")
        }
      } else {
        __isCompleteCTA = false
      }
      // Same pattern for the moods: absent gives -1, stored null throws, any stored int is kept.
      val __morningMood : Int?
      if (savedStateHandle.contains("morningMood")) {
        __morningMood = savedStateHandle["morningMood"]
        if (__morningMood == null) {
          throw IllegalArgumentException("Argument \"morningMood\" of type integer does not support null values")
        }
      } else {
        __morningMood = -1
      }
      val __eveningMood : Int?
      if (savedStateHandle.contains("eveningMood")) {
        __eveningMood = savedStateHandle["eveningMood"]
        if (__eveningMood == null) {
          throw IllegalArgumentException("Argument \"eveningMood\" of type integer does not support null values")
        }
      } else {
        __eveningMood = -1
      }
      // Absent canExit yields true, matching the constructor default and fromBundle.
      val __canExit : Boolean?
      if (savedStateHandle.contains("canExit")) {
        __canExit = savedStateHandle["canExit"]
        if (__canExit == null) {
          throw IllegalArgumentException("Argument \"canExit\" of type boolean does not support null values")
        }
      } else {
        __canExit = true
      }
      // Same positional constructor call as fromBundle, so both readers must change together with
      // the constructor.
      return StepComposerRootFragmentArgs(__action, __recordSection, __recordUuid, __recordDate,
          __isEditMode, __scrollToPosition, __isCompleteCTA, __morningMood, __eveningMood,
          __canExit)
    }
  }
}
