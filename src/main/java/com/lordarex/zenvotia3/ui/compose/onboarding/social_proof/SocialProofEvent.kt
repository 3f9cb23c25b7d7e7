/*
 * Events from the social proof screen: a result for a page number, or continue.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding.social_proof

sealed class SocialProofEvent {
    data class OnSocialProofResultSent(val page: Int) : SocialProofEvent()
    data object OnContinueButtonClicked : SocialProofEvent()
}
