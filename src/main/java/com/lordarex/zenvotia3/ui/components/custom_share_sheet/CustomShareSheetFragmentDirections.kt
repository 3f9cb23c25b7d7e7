/*
 * Offers this screen a navigation action to the share sheet by passing the same arguments and
 * defaults to the global action defined on NavigationGraphTimelineDirections.
 */
package com.lordarex.zenvotia3.ui.components.custom_share_sheet

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationGraphTimelineDirections

class CustomShareSheetFragmentDirections private constructor() {
  companion object {
    fun actionGlobalCustomShareSheetFragment(
      defaultIntent: Intent,
      title: String? = null,
      instaStoryUri: Uri? = null
    ): NavDirections =
        NavigationGraphTimelineDirections.actionGlobalCustomShareSheetFragment(defaultIntent,
        title, instaStoryUri)
  }
}
