/*
 * Holds one share target: its labels, resolved activity, ready-to-launch intent and optional icon.
 */
package com.lordarex.zenvotia3.ui.components.custom_share_sheet.list

import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable

data class ShareItem(val title: CharSequence, val subtitle: CharSequence?, val resolveInfo: ResolveInfo, val intent: Intent, val icon: Drawable?) {
}
