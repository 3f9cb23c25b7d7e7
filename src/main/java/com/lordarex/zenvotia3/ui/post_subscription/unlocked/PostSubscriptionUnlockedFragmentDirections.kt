/*
 * Builds the navigation actions that leave the unlocked screen. Each one is an
 * ActionOnlyNavDirections that wraps an action id and carries no arguments.
 */
package com.lordarex.zenvotia3.ui.post_subscription.unlocked

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.R

/**
 * The constructor is private, so these factories can only be reached through the companion object.
 */
class PostSubscriptionUnlockedFragmentDirections private constructor() {
  companion object {
    /**
     * The fragment picks this one when the app cannot post notifications.
     */
    fun actionPostSubscriptionUnlockedFragmentToPostSubscriptionNotificationsFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_postSubscriptionUnlockedFragment_to_postSubscriptionNotificationsFragment)

    fun actionPostSubscriptionUnlockedFragmentToPostSubscriptionNotificationsDisabledFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_postSubscriptionUnlockedFragment_to_postSubscriptionNotificationsDisabledFragment)

    fun actionPostSubscriptionUnlockedFragmentToPostSubscriptionRemindersFragment(): NavDirections
        =
        ActionOnlyNavDirections(R.id.action_postSubscriptionUnlockedFragment_to_postSubscriptionRemindersFragment)
  }
}
