/*
 * Names the three journal sections and maps each one to its icon drawable, its background colour
 * resource and its ordered list of item types. Gson stores each section under its lowercase
 * SerializedName key.
 */
package com.lordarex.zenvotia3.model

import androidx.annotation.ColorRes
import com.google.gson.annotations.SerializedName
import com.lordarex.zenvotia3.R

enum class RecordSectionType {
    @SerializedName("morning")
    MORNING,
    @SerializedName("evening")
    EVENING,
    @SerializedName("user")
    USER;

    val iconRes: Int get() = when (this) {
        MORNING -> R.drawable.ic_morning_entry
        EVENING -> R.drawable.ic_evening_entry
        USER -> R.drawable.ic_user_entry
        else -> TODO("Not implemented")
    }

    @ColorRes
    fun getColorRes(): Int = when (this) {
        MORNING -> R.color.morning_entry_background
        EVENING -> R.color.evening_entry_background
        USER -> R.color.user_entry_background
        else -> TODO("Not implemented")
    }

    /**
     * Each list is in the same order as RecordSectionItemType.sectionTypeOrder, and a new list is
     * built on every access.
     */
    val sectionItems: List<RecordSectionItemType> get() = when (this) {
        MORNING -> listOf(RecordSectionItemType.GRATITUDE, RecordSectionItemType.GREATNESS, RecordSectionItemType.AFFIRMATION)
        EVENING -> listOf(RecordSectionItemType.AMAZINGNESS, RecordSectionItemType.IMPROVEMENTS)
        USER -> listOf(RecordSectionItemType.NOTE, RecordSectionItemType.USER_QUESTION)
        else -> TODO("Not implemented")
    }
}
