/*
 * Builds the navigation action from the reminders screen to the media access screen; the private
 * constructor leaves only the companion factory usable.
 */
package com.lordarex.zenvotia3.ui.post_subscription.reminders

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.R

class PostSubscriptionRemindersFragmentDirections private constructor() {
  companion object {
    fun actionPostSubscriptionRemindersFragmentToPostSubscriptionAccessMediaFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_postSubscriptionRemindersFragment_to_postSubscriptionAccessMediaFragment)
  }
}
