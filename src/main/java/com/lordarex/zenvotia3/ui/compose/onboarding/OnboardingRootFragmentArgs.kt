/*
 * Carries the onboarding screen list handed to the onboarding root screen as a navigation
 * argument, writing it to a Bundle or a SavedStateHandle under the key "onboardingData" and
 * reading it back. The two from-methods undo the two to-methods. They throw
 * IllegalArgumentException when the key is missing or its value is null, so the argument is always
 * required.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lordarex.zenvotia3.ui.model.ScreenContentVM

data class OnboardingRootFragmentArgs(
  val onboardingData: Array<ScreenContentVM>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelableArray("onboardingData", this.onboardingData)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("onboardingData", this.onboardingData)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnboardingRootFragmentArgs {
      // The Bundle uses this class's loader to unmarshal the parcelled ScreenContentVM elements,
      // so it has to be set before any read.
      bundle.classLoader = OnboardingRootFragmentArgs::class.java.classLoader
      val __onboardingData : Array<ScreenContentVM>?
      if (bundle.containsKey("onboardingData")) {
        val __array = bundle.getParcelableArray("onboardingData")
        if (__array != null) {
          // The stored array's runtime type is Parcelable[], which cannot be cast to
          // Array<ScreenContentVM> as a whole, so it is copied element by element. Any element
          // that is not a ScreenContentVM throws ClassCastException here.
          __onboardingData = Array<ScreenContentVM>(__array.size) {__array[it] as ScreenContentVM}
        } else {
          throw IllegalArgumentException("Argument \"onboardingData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"onboardingData\" is missing and does not have an android:defaultValue")
      }
      return OnboardingRootFragmentArgs(__onboardingData)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnboardingRootFragmentArgs {
      val __onboardingData : Array<ScreenContentVM>?
      if (savedStateHandle.contains("onboardingData")) {
        // This uses the same per-element copy as fromBundle, with the same cast rules.
        val __array = savedStateHandle["onboardingData"] as Array<Parcelable>?
        if (__array != null) {
          __onboardingData = Array<ScreenContentVM>(__array.size) {__array[it] as ScreenContentVM}
        } else {
          throw IllegalArgumentException("Argument \"onboardingData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"onboardingData\" is missing and does not have an android:defaultValue")
      }
      return OnboardingRootFragmentArgs(__onboardingData)
    }
  }
}
