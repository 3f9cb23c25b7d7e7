/*
 * Contract the notifications fragment implements, adding nothing to BaseFragmentView.
 */
package com.lordarex.zenvotia3.ui.post_subscription.notifications

import com.lordarex.zenvotia3.ui.BaseFragmentView

interface PostSubscriptionNotificationsView : BaseFragmentView
