/*
 * Contract the presenter drives; it adds nothing to BaseFragmentView.
 */
package com.lordarex.zenvotia3.ui.post_subscription.notifications_disabled

import com.lordarex.zenvotia3.ui.BaseFragmentView

interface PostSubscriptionNotificationsDisabledView : BaseFragmentView {
}
