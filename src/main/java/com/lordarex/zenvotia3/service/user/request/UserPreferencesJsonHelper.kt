/*
 * Reads and edits a free-form user preferences JsonObject in place, covering per-item suggestion
 * lists, which record sections are hidden, mood tracking and the streak counter flag. Every item
 * key is the RecordSectionItemType name lowercased with Locale.ENGLISH, so lowercasing does not
 * vary with the device locale. Readers accept a null or malformed preferences object and fall back
 * to defaults: localized string resources for suggestions, true for mood and false for the streak
 * flag. Writers mutate the object they are given, so the caller must hold a non-null instance and
 * send it on afterwards.
 */
package com.lordarex.zenvotia3.service.user.request

import android.content.Context

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.model.RecordSectionItemType

import java.util.Locale

object UserPreferencesJsonHelper {
    const val KEY_ITEM_VISIBILITY = "item_visibility"
    const val KEY_ITEM_SUGGESTIONS = "item_suggestions"
    const val KEY_MOOD_ENABLED = "mood_enabled"
    const val KEY_HIDE_STRIKE_COUNTER = "streak_disabled"

    const val USER_PREFS_DEFAULTS =
        "{\\\"item_visibility\\\":{\\\"gratitude\\\": true, \\\"greatness\\\": true, \\\"affirmation\\\": true, \\\"amazingness\\\": true, \\\"improvements\\\": true, \\\"note\\\": false, \\\"user_question\\\": false}, \\\"mood_enabled\\\": true}"

    /**
     * Replaces the stored list for one item type. If item_suggestions is missing or not an object,
     * a fresh object holding only this item's list is written in its place.
     */
    fun setItemSuggestions(
        preferences: JsonObject,
        itemType: RecordSectionItemType,
        suggestions: List<String>
    ) {
        val key = itemType.name.lowercase(Locale.ENGLISH)
        val items = JsonArray().apply {
            suggestions.forEach(this::add)
        }

        // get the suggestions object
        val suggestionsObject = preferences.get(KEY_ITEM_SUGGESTIONS)
            ?.asJsonObjectOrNull()

        if (suggestionsObject == null) {
            preferences.add(
                KEY_ITEM_SUGGESTIONS,
                JsonObject().apply {
                    this.add(key, items)
                }
            )
            return
        }

        if (suggestionsObject.get(key) != null) {
            suggestionsObject.remove(key)
        }

        suggestionsObject.add(key, items)
    }

    fun getItemSuggestions(
        @LanguageContext context: Context,
        preferences: JsonObject?,
        itemType: RecordSectionItemType,
    ): List<String> {
        val json = getSuggestionsObject(context, preferences)
        val key = itemType.name.lowercase(Locale.ENGLISH)
        val suggestions = json
            .get(key)
            ?.asJsonArrayOrNull()
            ?: getDefaultSuggestionsPerItemJsonArray(context, itemType)

        // Entries that are JSON null or arrays or objects are dropped. Strings are kept, and
        // numbers come back as their text.
        return suggestions.mapNotNull { suggestion ->
            runCatching { if (suggestion.isJsonNull || suggestion === null || !suggestion.isJsonPrimitive) null else suggestion.asString }.getOrNull()
        }
    }

    /**
     * A string resource id of 0 means the item has no defaults, which yields an empty list.
     * Otherwise the resource is split on ';', trimmed and stripped of blanks, so "a; b;;" gives
     * ["a", "b"].
     */
    private fun getDefaultSuggestionsPerItem(
        @LanguageContext context: Context,
        itemType: RecordSectionItemType,
    ): List<String> {
        val suggestions = when (itemType.getSuggestionsStringRes()) {
            0 -> ""
            else -> context.getString(itemType.getSuggestionsStringRes())
        }

        return suggestions
            .split(";")
            .map(String::trim)
            .filter { it.isNotBlank() }
    }

    private fun getDefaultSuggestionsPerItemJsonArray(
        @LanguageContext context: Context,
        itemType: RecordSectionItemType,
    ): JsonArray {
        return JsonArray().apply {
            getDefaultSuggestionsPerItem(context, itemType)
                .forEach { add(it) }
        }
    }

    /**
     * A stored object missing an item's key still passes through here unchanged.
     * getItemSuggestions then falls back to that item's defaults separately.
     */
    fun getSuggestionsObject(
        @LanguageContext context: Context,
        preferences: JsonObject?
    ): JsonObject {
        return preferences
            ?.get(KEY_ITEM_SUGGESTIONS)
            ?.asJsonObjectOrNull()
            ?: getDefaultSuggestionsObject(context)
    }

    private fun getDefaultSuggestionsObject(
        @LanguageContext context: Context,
    ) = JsonObject().apply {
        RecordSectionItemType
            .values()
            .forEach { item ->
                add(
                    item.name.lowercase(Locale.ENGLISH),
                    getDefaultSuggestionsPerItemJsonArray(context, item)
                )
            }
    }

    /**
     * A section counts as disabled only when its visibility value reads as boolean false. A
     * missing key, a missing visibility object or a non-primitive value leaves the section
     * enabled.
     */
    fun getDisabledSections(preferences: JsonObject?): List<RecordSectionItemType> {
        val itemVisibilityJson = preferences
            ?.get(KEY_ITEM_VISIBILITY)
            ?.asJsonObjectOrNull()

        return RecordSectionItemType
            .values()
            .map { item ->
                val key = item.name.lowercase(Locale.ENGLISH)
                item to itemVisibilityJson
                    ?.get(key)
                    ?.asBooleanOrNull()
            }
            .filter { (_, isEnabled) -> isEnabled == false }
            .map { (item, _) -> item }
    }

    /**
     * Builds the inverse of getDisabledSections, writing true for every item type not in the list
     * and false for those in it.
     */
    fun createItemVisibilitySection(disabledSections: List<RecordSectionItemType>) = JsonObject().apply {
        RecordSectionItemType
            .values()
            .forEach { item ->
                add(item.name.lowercase(Locale.ENGLISH), JsonPrimitive(!disabledSections.contains(item)))
            }
    }

    fun setMoodEnabled(preferences: JsonObject, isEnabled: Boolean) {
        if (preferences.has(KEY_MOOD_ENABLED)) {
            preferences.remove(KEY_MOOD_ENABLED)
        }
        preferences.add(KEY_MOOD_ENABLED, JsonPrimitive(isEnabled))
    }

    /**
     * Because a missing key reads as enabled, the first toggle on empty preferences stores false.
     */
    fun toggleMoodEnabled(preferences: JsonObject) {
        val currentSetting = isMoodEnabled(preferences)
        setMoodEnabled(preferences, !currentSetting)
    }

    fun isMoodEnabled(preferences: JsonObject?): Boolean {
        return (preferences
            ?.get(KEY_MOOD_ENABLED)
            ?.asBooleanOrNull()
            ?: true // default value
            )
    }

    private fun setHideStrikeCounter(preferences: JsonObject, isEnabled: Boolean) {
        if (preferences.has(KEY_HIDE_STRIKE_COUNTER)) {
            preferences.remove(KEY_HIDE_STRIKE_COUNTER)
        }
        preferences.add(KEY_HIDE_STRIKE_COUNTER, JsonPrimitive(isEnabled))
    }

    /**
     * Reads the streak_disabled key. With no stored value the counter is shown, so the first
     * toggle stores true.
     */
    fun isHideStrikeCounter(preferences: JsonObject?): Boolean {
        return (preferences
            ?.get(KEY_HIDE_STRIKE_COUNTER)
            ?.asBooleanOrNull()
            ?: false // default value
            )
    }

    fun toggleHideStrikeCounter(preferences: JsonObject) {
        val currentSetting = isHideStrikeCounter(preferences)
        setHideStrikeCounter(preferences, !currentSetting)
    }
}
