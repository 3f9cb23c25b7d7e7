/*
 * Holds one review entry: an avatar drawable resource id, text and a name.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding.social_proof

import androidx.annotation.DrawableRes

data class SocialProofReview(
    @DrawableRes val avatar: Int,
    val review: String,
    val name: String
)
