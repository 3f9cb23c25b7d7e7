/*
 * Receives each toggle's effective state on the main thread, plus a request to show the
 * subscription promo.
 */
package com.lordarex.zenvotia3.ui.settings.timeline

import com.lordarex.zenvotia3.ui.BaseFragmentView

interface SettingsTimelineView : BaseFragmentView {
    fun setGratitudeSnippets(enabled: Boolean)
    fun setOnThisDay(enabled: Boolean)
    fun setShowFeaturedGuides(showFeaturedGuides: Boolean)
    fun launchSubscriptionPromo()
}
