/*
 * Defines the calls a presenter makes on the text suggestions settings screen to show its title,
 * list, dialogs, loading state and promo.
 */
package com.lordarex.zenvotia3.ui.settings.text_suggestions

import com.lordarex.zenvotia3.ui.BaseFragmentView

interface SettingsTextSuggestionsView : BaseFragmentView {
    fun setTitle(title: String)
    fun onItemSuggestionsLoaded(items: List<String>, isEditMode: Boolean)

    fun toggleAddSuggestionEnabled(isEnabled: Boolean)

    fun showResetSuggestionsDialog()
    fun showCreateSuggestionDialog()
    fun toggleLoading(isLoading: Boolean)
    fun launchSubscriptionPromo()
}
