/*
 * Gives this screen the timeline graph's global share-sheet action, forwarding the intent,
 * optional title and optional story uri unchanged to the graph-level builder.
 */
package com.lordarex.zenvotia3.ui.record_detail_empty

import android.content.Intent
import android.net.Uri

import androidx.navigation.NavDirections

import com.lordarex.zenvotia3.NavigationGraphTimelineDirections

/**
 * The private constructor leaves the companion function as the only way to use this class.
 */
class RecordDetailEmptyFragmentDirections private constructor() {
  companion object {
    fun actionGlobalCustomShareSheetFragment(
      defaultIntent: Intent,
      title: String? = null,
      instaStoryUri: Uri? = null
    ): NavDirections = NavigationGraphTimelineDirections.actionGlobalCustomShareSheetFragment(
            defaultIntent, title, instaStoryUri
    )
  }
}
