/*
 * The contract the unlocked presenter drives, with nothing added to BaseFragmentView.
 */
package com.lordarex.zenvotia3.ui.post_subscription.unlocked

import com.lordarex.zenvotia3.ui.BaseFragmentView

interface PostSubscriptionUnlockedView : BaseFragmentView
