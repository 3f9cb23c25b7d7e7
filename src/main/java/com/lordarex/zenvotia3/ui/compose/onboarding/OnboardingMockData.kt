/*
 * Builds a fixed list of four onboarding pages. Each page pairs a localized title, description and
 * image URL string with a bundled placeholder drawable, in page order.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.model.OnboardingData

@Composable
fun getMockScreenContentList () =
    listOf(
        OnboardingData(
            stringResource(R.string.onboarding_title_1),
            stringResource(R.string.onboarding_description_1),
            stringResource(R.string.onboarding_image_url_1),
            painterResource(R.drawable.img_onboarding_placeholder_1_new)
        ),
        OnboardingData(
            stringResource(R.string.onboarding_title_2),
            stringResource(R.string.onboarding_description_2),
            stringResource(R.string.onboarding_image_url_2),
            painterResource(R.drawable.img_onboarding_placeholder_2_new)
        ),
        OnboardingData(
            stringResource(R.string.onboarding_title_3),
            stringResource(R.string.onboarding_description_3),
            stringResource(R.string.onboarding_image_url_3),
            painterResource(R.drawable.img_onboarding_placeholder_3_new)
        ),
        OnboardingData(
            stringResource(R.string.onboarding_title_4),
            stringResource(R.string.onboarding_description_4),
            stringResource(R.string.onboarding_image_url_4),
            painterResource(R.drawable.img_onboarding_placeholder_4_new)
        ),
    )
