/*
 * Supplies Compose previews with a single confirmation view model built over MockFlowUseCase(0),
 * so the preview needs no Hilt injection.
 */
package com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.confirmation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.lordarex.zenvotia3.presentation.previews.MockFlowUseCase

class FiveDaysChallengeConfirmationViewModelPreviewParameterProvider : PreviewParameterProvider<FiveDaysChallengeConfirmationViewModel> {
    override val values: Sequence<FiveDaysChallengeConfirmationViewModel> = sequenceOf(
        FiveDaysChallengeConfirmationViewModel(
            MockFlowUseCase(0)
        )
    )
}
