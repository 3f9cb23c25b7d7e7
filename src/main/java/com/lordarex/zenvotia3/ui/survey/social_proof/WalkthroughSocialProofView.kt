/*
 * Declares no members beyond BaseFragmentView, serving only as the fragment's type.
 */
package com.lordarex.zenvotia3.ui.survey.social_proof

import com.lordarex.zenvotia3.ui.BaseFragmentView

interface WalkthroughSocialProofView: BaseFragmentView {
}
