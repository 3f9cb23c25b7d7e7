/*
 * Empty view contract for the welcome screen, which WelcomePresenter is typed on.
 */
package com.lordarex.zenvotia3.ui.welcome

import com.lordarex.zenvotia3.ui.BaseActivityView

interface WelcomeView : BaseActivityView {

}
