/*
 * View contract for the welcome page presenter; adds nothing to BaseFragmentView.
 */
package com.lordarex.zenvotia3.ui.welcome.pager

import com.lordarex.zenvotia3.ui.BaseFragmentView

interface WelcomePageView : BaseFragmentView {
}
