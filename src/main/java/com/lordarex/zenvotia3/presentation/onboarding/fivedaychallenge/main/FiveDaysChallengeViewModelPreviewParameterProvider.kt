/*
 * Gives Compose previews one FiveDaysChallengeViewModel, built directly because its constructor
 * takes no arguments.
 */
package com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.main

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class FiveDaysChallengeViewModelPreviewParameterProvider : PreviewParameterProvider<FiveDaysChallengeViewModel> {
    override val values: Sequence<FiveDaysChallengeViewModel> = sequenceOf(
        FiveDaysChallengeViewModel()
    )
}
