/*
 * The contract the widget presenter drives, empty beyond BaseFragmentView.
 */
package com.lordarex.zenvotia3.ui.post_subscription.widget

import com.lordarex.zenvotia3.ui.BaseFragmentView

interface PostSubscriptionWidgetView : BaseFragmentView {
}
