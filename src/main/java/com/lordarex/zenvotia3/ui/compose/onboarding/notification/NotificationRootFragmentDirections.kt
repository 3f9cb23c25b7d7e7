/*
 * Builds the navigation actions available from the notification screen: one to the social proof
 * screen by action id, and the graph-wide jump to the init fragment, which is delegated to the
 * graph's directions.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding.notification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationGraphDirections
import com.lordarex.zenvotia3.R

class NotificationRootFragmentDirections private constructor() {
  public companion object {
    public fun actionNotificationScreenToSocialProofScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notificationScreen_to_socialProofScreen)

    public fun actionGlobalInitFragment(): NavDirections =
        NavigationGraphDirections.actionGlobalInitFragment()
  }
}
