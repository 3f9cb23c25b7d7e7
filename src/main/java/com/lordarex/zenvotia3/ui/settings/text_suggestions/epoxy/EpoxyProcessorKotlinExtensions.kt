/*
 * Adds a SettingsItemTextSuggestionModel_ to the collector after configuring it through its
 * builder lambda.
 */
package com.lordarex.zenvotia3.ui.settings.text_suggestions.epoxy

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.settingsItemTextSuggestion(modelInitializer: SettingsItemTextSuggestionModelBuilder.() -> Unit) {
    add(
            SettingsItemTextSuggestionModel_()
                    .apply(modelInitializer)
    )
}
