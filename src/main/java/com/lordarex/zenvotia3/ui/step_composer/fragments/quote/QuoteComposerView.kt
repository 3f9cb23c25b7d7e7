/*
 * Callbacks for the quote composer: show a quote with an optional author, supply a render View,
 * launch a share intent.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.quote

import android.content.Intent
import android.view.View
import com.lordarex.zenvotia3.ui.BaseFragmentView

interface QuoteComposerView : BaseFragmentView {
    fun onDailyInspirationLoaded(quote: String, author: String?)

    fun getDailyInspirationView(): View

    fun launchShareInspiration(intent: Intent)
}
