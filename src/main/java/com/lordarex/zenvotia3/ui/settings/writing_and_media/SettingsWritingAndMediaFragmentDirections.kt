/*
 * Builds the navigation action from the writing and media settings to the text suggestions screen,
 * carrying one RecordSectionItemType argument. Callers get it only through the companion factory,
 * as a NavDirections holding the action id and a bundle.
 */
package com.lordarex.zenvotia3.ui.settings.writing_and_media

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.model.RecordSectionItemType

import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only way in.
 */
class SettingsWritingAndMediaFragmentDirections private constructor() {
  /**
   * A data class, so two actions with equal item types compare as equal.
   */
  private data class ActionSettingsWritingAndMediaFragmentToSettingsTextSuggestionsFragment(
    val recordSectionItemType: RecordSectionItemType
  ) : NavDirections {
    override val actionId: Int = R.id.action_settingsWritingAndMediaFragment_to_settingsTextSuggestionsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is tried first, so a type that implements both interfaces is stored with
      // putParcelable.
      if(Parcelable::class.java.isAssignableFrom(RecordSectionItemType::class.java)) {
        result.putParcelable("recordSectionItemType", this.recordSectionItemType as Parcelable)
      } else if(Serializable::class.java.isAssignableFrom(RecordSectionItemType::class.java)) {
        result.putSerializable("recordSectionItemType", this.recordSectionItemType as
            Serializable)
      } else {
        // Fails when the bundle is read, not when the action is created, if the type supports
        // neither form.
        throw UnsupportedOperationException(RecordSectionItemType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionSettingsWritingAndMediaFragmentToSettingsTextSuggestionsFragment(recordSectionItemType: RecordSectionItemType):
        NavDirections = ActionSettingsWritingAndMediaFragmentToSettingsTextSuggestionsFragment(recordSectionItemType)
  }
}
