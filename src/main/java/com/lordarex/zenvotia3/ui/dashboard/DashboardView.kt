/*
 * Lets the presenter ask the dashboard to open note creation for a record.
 */
package com.lordarex.zenvotia3.ui.dashboard

import com.lordarex.zenvotia3.ui.BaseFragmentView
import java.util.UUID

interface DashboardView: BaseFragmentView {
    fun launchCreateNote(recordUuid: UUID)
}
