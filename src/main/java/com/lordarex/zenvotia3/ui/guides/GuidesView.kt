/*
 * Callbacks the guides presenter uses to show built items and open one guide's detail.
 */
package com.lordarex.zenvotia3.ui.guides

import com.lordarex.zenvotia3.ui.BaseFragmentView
import com.lordarex.zenvotia3.ui.guides.data.GuidesItem
import java.util.UUID

interface GuidesView : BaseFragmentView {
    fun onGuidesLoaded(guides: List<GuidesItem>)
    fun openGuideDetail(guideId: UUID)
}
