/*
 * Contract that the presenter uses to drive the writing and media settings screen: it pushes
 * switch states and list items in, and it triggers the permission flow and the subscription promo.
 */
package com.lordarex.zenvotia3.ui.settings.writing_and_media

import com.lordarex.zenvotia3.ui.BaseFragmentView
import com.lordarex.zenvotia3.ui.settings.writing_and_media.epoxy.TextSuggestionSectionItem

interface SettingsWritingAndMediaView : BaseFragmentView {
    fun setTextSuggestionsItems(items: List<TextSuggestionSectionItem>)
    fun setSuggestionsEnabled(isEnabled: Boolean)
    fun setHintsEnabled(isEnabled: Boolean)
    fun setStrikeCounterEnabled(isEnabled: Boolean)
    fun setSaveMediaToGalleryEnabled(isEnabled: Boolean)
    /**
     * Lets the presenter check the storage permission before turning on saving to the gallery.
     */
    fun hasStoragePermission(): Boolean
    /**
     * Only asks the system; the answer comes back through the fragment, not as a return value.
     */
    fun checkRequestSaveToGalleryPermission()
    fun launchSubscriptionPromo()
}
