/*
 * Adds nothing to BaseFragmentPresenter, and its empty @Inject constructor lets the injector build
 * it directly.
 */
package com.lordarex.zenvotia3.ui.survey.social_proof

import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import javax.inject.Inject

class WalkthroughSocialProofPresenter @Inject constructor(

): BaseFragmentPresenter<WalkthroughSocialProofView>() {
}
