/*
 * Shows a five-day challenge confirmation page over a confetti layer, driven by a view model that
 * supplies a completed-day count, a date and a continue handler. The count chooses between two
 * sets of title, description and button strings and sets the state of five day indicators. The
 * button hands clicks to the view model's onContinueClick. A preview wraps the screen in
 * MainThemeWithLoadingError, using view models from a parameter provider.
 */
package com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.presentation.ui.base.MainThemeWithLoadingError
import com.lordarex.zenvotia3.presentation.ui.components.SuccessKonfettiView
import com.lordarex.zenvotia3.presentation.ui.extensions.toShortDateString
import com.lordarex.zenvotia3.ui.theme.FmjTheme
import com.lordarex.zenvotia3.ui.theme.Primitive
import com.lordarex.zenvotia3.ui.theme.views.PrimaryButton

import java.util.Locale

@Composable
fun FiveDayChallengeConfirmationScreen(viewModel: FiveDaysChallengeConfirmationViewModel){
    // Reading the state through delegation makes the screen recompose whenever the count changes,
    // so the strings and indicators below stay in step with it.
    val completedDays by viewModel.completedDays

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(FmjTheme.colors.isabelline),
        contentAlignment = Alignment.TopStart
    ) {
        // The confetti view is the first child of the Box, so the column drawn after it sits on
        // top and the confetti shows behind the text and button.
        SuccessKonfettiView(
            modifier = Modifier.fillMaxSize(),
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(Primitive.test.titleVerticalPadding))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Primitive.ButtonsDimension.buttonHorizontalPadding),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only a count of exactly zero selects the confirmation strings; any other value,
                // including 2 or more, shows the "1day" strings, and the description and button
                // below use the same check.
                Text(
                    text = stringResource(if(completedDays == 0)
                        R.string.onboarding_5djc_confirmation_title
                                else R.string.onboarding_5djc_completed_1day_title),
                    color = FmjTheme.colors.cafe,
                    style = FmjTheme.typography.largeTitle3,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(if(completedDays == 0)
                        R.string.onboarding_5djc_confirmation_description
                    else R.string.onboarding_5djc_completed_1day_description),
                    color = FmjTheme.colors.cafe,
                    style = FmjTheme.typography.callout,
                    textAlign = TextAlign.Center
                )
            }

            // weight(1f) lets this column take the height left over after the titles, which pushes
            // the button to the bottom of the screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(40.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Uppercasing with Locale.ROOT keeps the case mapping the same whatever the device
                // language is.
                Text(
                    text = viewModel.date.value.toShortDateString().uppercase(Locale.ROOT),
                    color = FmjTheme.colors.taupe,
                    style = FmjTheme.typography.callout,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The repeat index starts at 0 and the shown day number is it + 1. With
                // completedDays = 1, day 1 is Completed, day 2 is Current and days 3 to 5 are
                // Future. A count of 5 or more marks all five Completed with none Current, and a
                // negative count leaves all five Future.
                repeat(5){
                    ChallengeDayIndicator(
                        it + 1, when {
                            it == completedDays -> ChallengeDayIndicatorState.Current
                            it < completedDays -> ChallengeDayIndicatorState.Completed
                            else -> ChallengeDayIndicatorState.Future
                        }
                    )
                }
            }

            // The label follows the same zero-versus-nonzero choice as the texts above, so the
            // action wording always matches the title shown.
            PrimaryButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(
                    if(completedDays == 0)
                        R.string.onboarding_5djc_confirmation_action
                    else R.string.onboarding_5djc_completed_1day_action),
                onClick = viewModel::onContinueClick,
            )
        }
    }
}

@Preview
@Composable
private fun FiveDayChallengeConfirmationScreenPreview(
    @PreviewParameter(FiveDaysChallengeConfirmationViewModelPreviewParameterProvider::class)
    viewModel: FiveDaysChallengeConfirmationViewModel
) {
    // The preview wraps the screen in the same MainThemeWithLoadingError container, once for each
    // view model the provider supplies.
    MainThemeWithLoadingError(viewModel) {
        FiveDayChallengeConfirmationScreen(viewModel)
    }
}
