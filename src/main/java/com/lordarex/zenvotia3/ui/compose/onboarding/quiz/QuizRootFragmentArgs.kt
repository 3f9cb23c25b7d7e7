/*
 * Carries the quiz screen's one required argument, an array of ScreenContentVM, under the key
 * "quizData". toBundle and toSavedStateHandle write the array, and fromBundle and
 * fromSavedStateHandle read it back into a typed array. Both readers throw
 * IllegalArgumentException when the key is absent or holds null, so the writer and reader must
 * agree on the key.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding.quiz

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lordarex.zenvotia3.ui.model.ScreenContentVM

data class QuizRootFragmentArgs(
    val quizData: Array<ScreenContentVM>
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("quizData", this.quizData)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("quizData", this.quizData)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuizRootFragmentArgs {
            // The bundle needs the app's class loader to unparcel ScreenContentVM elements on
            // read.
            bundle.classLoader = QuizRootFragmentArgs::class.java.classLoader
            val quizData: Array<ScreenContentVM>?
            if (!bundle.containsKey("quizData")) {
                throw IllegalArgumentException("Required argument \"quizData\" is missing and does not have an android:defaultValue")
            } else {
                // The bundle returns a Parcelable array, which cannot be cast to
                // Array<ScreenContentVM> as a whole, so each element is cast into a new array; an
                // element of any other type throws ClassCastException.
                quizData = bundle.getParcelableArray("quizData").let { if (it != null) Array<ScreenContentVM>(it.size) { i -> it[i] as ScreenContentVM } else null }
                if (quizData == null) {
                    throw IllegalArgumentException("Argument \"quizData\" is marked as non-null but was passed a null value.")
                } else {
                    return QuizRootFragmentArgs(quizData)
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QuizRootFragmentArgs {
            val quizData: Array<ScreenContentVM>?
            if (!savedStateHandle.contains("quizData")) {
                throw IllegalArgumentException("Required argument \"quizData\" is missing and does not have an android:defaultValue")
            } else {
                // This is the same element-wise copy as fromBundle, so a key stored with a null
                // value passes the contains check and fails at the null check below.
                quizData = savedStateHandle.get<Array<Parcelable?>>("quizData").let { if (it != null) Array<ScreenContentVM>(it.size) { i -> it[i] as ScreenContentVM } else null }
                if (quizData == null) {
                    throw IllegalArgumentException("Argument \"quizData\" is marked as non-null but was passed a null value")
                } else {
                    return QuizRootFragmentArgs(quizData)
                }
            }
        }
    }
}
