/*
 * View contract for the access-media screen that adds nothing to BaseFragmentView.
 */
package com.lordarex.zenvotia3.ui.post_subscription.access_media

import com.lordarex.zenvotia3.ui.BaseFragmentView

interface PostSubscriptionAccessMediaView : BaseFragmentView {

}
