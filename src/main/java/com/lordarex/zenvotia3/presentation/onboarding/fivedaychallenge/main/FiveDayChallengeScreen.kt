/*
 * Builds the onboarding screen for the five-day challenge as one full-height column. At the top is
 * a centered title and description. A weighted middle section stacks a testimonials image over a
 * background image, followed by a caption title and text, and a primary call-to-action button sits
 * at the bottom. The view model is used only through the button, whose click goes to
 * joinChallenge; the screen reads no state from it. A preview renders the screen inside
 * MainThemeWithLoadingError, using a view model supplied by a preview parameter provider.
 */
package com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.main

import androidx.compose.foundation.Image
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.presentation.ui.base.MainThemeWithLoadingError
import com.lordarex.zenvotia3.ui.theme.FmjTheme
import com.lordarex.zenvotia3.ui.theme.Primitive.ButtonsDimension
import com.lordarex.zenvotia3.ui.theme.Primitive.test
import com.lordarex.zenvotia3.ui.theme.views.PrimaryButton

/**
 * The view model comes in as a parameter and only joinChallenge is referenced, so the screen can
 * be shown with any instance, including the preview one.
 */
@Composable
fun FiveDayChallengeScreen(viewModel: FiveDaysChallengeViewModel){
    // The 40dp vertical padding keeps both the title block and the bottom button away from the
    // screen edges.
    Column(modifier = Modifier
        .fillMaxSize()
        .background(FmjTheme.colors.isabelline)
        .padding(vertical = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer adds test.titleVerticalPadding above the title, on top of the column's 40dp
        // top padding.
        Spacer(modifier = Modifier.height(test.titleVerticalPadding))
        // spacedBy(12.dp) leaves a fixed 12dp gap between the title and the description.
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ButtonsDimension.buttonHorizontalPadding),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.onboarding_5djc_title),
                color = FmjTheme.colors.cafe,
                textAlign = TextAlign.Center,
                style = FmjTheme.typography.largeTitle3
            )
            Text(
                text = stringResource(id = R.string.onboarding_5djc_description),
                color = FmjTheme.colors.cafe,
                style = FmjTheme.typography.callout,
                textAlign = TextAlign.Center
            )
        }
        // weight(1f) gives this section all height left over by the title block and the button,
        // which keeps the button pinned at the bottom; without it the button would sit right under
        // the caption.
        Column(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .padding(top = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both images are centered on top of each other, and the one declared first is drawn
            // underneath. The testimonials image is inset 40dp on each side, so the background
            // shows around it.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The background is decorative, so its null contentDescription lets accessibility
                // services skip it; the foreground image carries the description.
                Image(
                    painter = painterResource(id = R.drawable.onboarding_5djc_testimonials_bg),
                    contentScale = ContentScale.FillWidth,
                    contentDescription = null, modifier = Modifier.fillMaxWidth())
                Image(painter = painterResource(id = R.drawable.onboarding_5djc_testimonials),
                    contentScale = ContentScale.FillWidth,
                    contentDescription = stringResource(id = R.string.onboarding_5djc_testimonials), modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp))
            }
            Text(text = stringResource(R.string.onboarding_5djc_caption_title),
                color = FmjTheme.colors.cafe,
                textAlign = TextAlign.Center,
                style = FmjTheme.typography.title2,
                modifier = Modifier.padding(top = 24.dp)
            )
            Text(text = stringResource(id = R.string.onboarding_5djc_caption_description),
                color = FmjTheme.colors.cafe,
                style = FmjTheme.typography.callout,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(vertical = 16.dp, horizontal = ButtonsDimension.buttonHorizontalPadding)
            )
        }
        // The method reference hands joinChallenge to the button directly as its click handler.
        PrimaryButton(
            text = stringResource(R.string.onboarding_5djc_cta),
            modifier = Modifier.padding(horizontal = 16.dp),
            onClick = viewModel::joinChallenge
        )
    }
}

@Preview
@Composable
private fun FiveDayChallengeScreenPreview(
    @PreviewParameter(FiveDaysChallengeViewModelPreviewParameterProvider::class) viewModel: FiveDaysChallengeViewModel
){
    // The wrapper gets the same view model instance as the screen it wraps.
    MainThemeWithLoadingError(viewModel) { FiveDayChallengeScreen(viewModel) }
}
