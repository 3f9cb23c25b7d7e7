/*
 * Supplies the single way out of the access-media screen: an argument-free action to the widget
 * screen, built only through the companion factory.
 */
package com.lordarex.zenvotia3.ui.post_subscription.access_media

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.R

class PostSubscriptionAccessMediaFragmentDirections private constructor() {
  companion object {
    fun actionPostSubscriptionAccessMediaFragmentToPostSubscriptionWidgetFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_postSubscriptionAccessMediaFragment_to_postSubscriptionWidgetFragment)
  }
}
