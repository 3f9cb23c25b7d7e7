/*
 * Defines the journal prompt kinds and, for each one, its parent section, a position that orders
 * items across all sections, and whether its answer is a list. Gson reads and writes each constant
 * under its lowercase SerializedName key. Display text comes from Android string resources through
 * a caller-supplied Context, with two exceptions: USER_QUESTION takes its title from the caller,
 * and logTitle returns fixed English text.
 */
package com.lordarex.zenvotia3.model

import android.content.Context
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.lordarex.zenvotia3.R

/**
 * sectionTypeOrder runs 0 through 6 in declaration order, so sorting by it keeps morning items
 * before evening items and evening items before user items; isList defaults to false.
 */
enum class RecordSectionItemType(val sectionType: RecordSectionType, val sectionTypeOrder: Int, val isList: Boolean = false) {

    /**
     * Gson uses these strings as the JSON values, so changing one changes which stored value maps
     * to the constant.
     */
    @SerializedName("gratitude")
    GRATITUDE(RecordSectionType.MORNING, 0, true),
    @SerializedName("greatness")
    GREATNESS(RecordSectionType.MORNING,1, true),
    @SerializedName("affirmation")
    AFFIRMATION(RecordSectionType.MORNING,2, false),
    @SerializedName("amazingness")
    AMAZINGNESS(RecordSectionType.EVENING,3, true),
    @SerializedName("improvements")
    IMPROVEMENTS(RecordSectionType.EVENING,4, false),
    @SerializedName("note")
    NOTE(RecordSectionType.USER,5, false),
    @SerializedName("user_question")
    USER_QUESTION(RecordSectionType.USER,6, false);

    /**
     * Unlike the prompt titles, these are hard-coded and do not change with the device locale.
     */
    val logTitle: String get() = when (this) {
        GRATITUDE -> "3 things I am grateful for"
        GREATNESS -> "What will I do to make today great?"
        AFFIRMATION -> "Daily affirmations"
        AMAZINGNESS -> "Highlights of the Day"
        IMPROVEMENTS -> "How could I have made today even better?"
        NOTE -> "Note"
        USER_QUESTION -> "Custom question"
    }

    // Returns 0 for types that have no suggestions
    @StringRes
    fun getSuggestionsStringRes(): Int {
        // NOTE and USER_QUESTION reach the else branch.
        return when (this) {
            GRATITUDE -> R.string.composer_suggestions_gratitude
            GREATNESS -> R.string.composer_suggestions_greatness
            AFFIRMATION -> R.string.composer_suggestions_affirmation
            AMAZINGNESS -> R.string.composer_suggestions_amazingness
            IMPROVEMENTS -> R.string.composer_suggestions_improvements
            else -> 0
        }
    }

    fun getPromptTitle(context: Context, userQuestionTitle: String? = null): String {
        return when (this) {
            GRATITUDE -> context.getString(R.string.record_item_title_gratitude)
            GREATNESS -> context.getString(R.string.record_item_title_greatness)
            AFFIRMATION -> context.getString(R.string.record_item_title_affirmation)
            AMAZINGNESS -> context.getString(R.string.record_item_title_amazingness)
            IMPROVEMENTS -> context.getString(R.string.record_item_title_improvements)
            NOTE -> context.getString(R.string.record_item_title_note)
            // USER_QUESTION has no string resource, so a null title gives an empty string.
            USER_QUESTION -> userQuestionTitle ?: ""
        }
    }

    fun getPromptDescription(context: Context, firstName: String? = null): String {
        return when (this) {
            // A null, empty or whitespace-only firstName selects the plain hint; any other name is
            // passed as the format argument of the personalised string.
            GRATITUDE -> if (firstName.isNullOrBlank()) {
                context.getString(R.string.composer_hint_gratitude_plain)
            } else {
                context.getString(R.string.composer_hint_gratitude_with_name, firstName)
            }
            GREATNESS -> context.getString(R.string.composer_hint_greatness)
            AFFIRMATION -> context.getString(R.string.composer_hint_affirmation)
            AMAZINGNESS -> context.getString(R.string.composer_hint_amazingness)
            IMPROVEMENTS -> if (firstName.isNullOrBlank()) {
                context.getString(R.string.composer_hint_improvements_plain)
            } else {
                context.getString(R.string.composer_hint_improvements_with_name, firstName)
            }
            // Free-form entries show no hint text.
            NOTE, USER_QUESTION -> ""
        }
    }
}
