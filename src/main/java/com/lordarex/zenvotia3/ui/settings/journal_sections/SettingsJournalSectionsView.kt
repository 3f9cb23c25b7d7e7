/*
 * Screen-side callbacks: receive the section list with enabled flags, the question title and mood
 * state, and open the title editor or the subscription promo.
 */
package com.lordarex.zenvotia3.ui.settings.journal_sections

import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.ui.BaseFragmentView

interface SettingsJournalSectionsView : BaseFragmentView {
    fun onSectionsUpdated(sections: List<Pair<RecordSectionItemType, Boolean>>, userQuestionTitle: String?, isMoodEnabled: Boolean)
    fun launchSetUserQuestionTitle(userQuestionTitle: String?, titleRes: Int)
    fun launchSubscriptionPromo()
}
