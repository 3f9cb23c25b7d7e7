/*
 * Builds the NavDirections for the two exits from the notifications screen. Each is an
 * ActionOnlyNavDirections that wraps a navigation action id and carries no arguments.
 */
package com.lordarex.zenvotia3.ui.post_subscription.notifications

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.R

/**
 * The private constructor leaves the companion's factory methods as the only entry points.
 */
class PostSubscriptionNotificationsFragmentDirections private constructor() {
  companion object {
    fun actionPostSubscriptionNotificationsFragmentToPostSubscriptionRemindersFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_postSubscriptionNotificationsFragment_to_postSubscriptionRemindersFragment)

    fun actionPostSubscriptionNotificationsFragmentToPostSubscriptionAccessMediaFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_postSubscriptionNotificationsFragment_to_postSubscriptionAccessMediaFragment)
  }
}
