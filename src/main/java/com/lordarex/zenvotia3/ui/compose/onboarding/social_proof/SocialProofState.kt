/*
 * Immutable screen state with one string field; the no-argument constructor supplies its default.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding.social_proof

data class SocialProofState(
    val string: String = ""
)
