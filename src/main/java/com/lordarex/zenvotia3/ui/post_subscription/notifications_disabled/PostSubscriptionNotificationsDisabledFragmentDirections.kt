/*
 * Builds the navigation action from this screen to the timeline, which carries no arguments; the
 * private constructor leaves the companion function as the only entry point.
 */
package com.lordarex.zenvotia3.ui.post_subscription.notifications_disabled

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.R

class PostSubscriptionNotificationsDisabledFragmentDirections private constructor() {
    companion object {
        fun actionPostSubscriptionNotificationsDisabledFragmentToTimelineFragment():
            NavDirections = ActionOnlyNavDirections(R.id.action_postSubscriptionNotificationsDisabledFragment_to_timelineFragment)
    }
}
