/*
 * Contract the share sheet presenter drives: receive loaded share targets, launch a chosen intent,
 * close, and set a title.
 */
package com.lordarex.zenvotia3.ui.components.custom_share_sheet

import android.content.Intent
import com.lordarex.zenvotia3.ui.BaseFragmentView
import com.lordarex.zenvotia3.ui.components.custom_share_sheet.list.ShareItem

interface CustomShareSheetView: BaseFragmentView {
    fun onActivitiesLoaded(items: List<ShareItem>)
    fun launchIntent(intent: Intent)
    fun close()
    fun setTitle(title: String)
}
