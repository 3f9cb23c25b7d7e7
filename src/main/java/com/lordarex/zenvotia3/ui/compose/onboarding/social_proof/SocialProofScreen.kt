/*
 * Shows an onboarding screen with customer reviews in a swipeable pager, and reports which review
 * was on screen when the user continues. SocialProofScreen reads the view model's state inside
 * BaseFragment and passes it, with the view model's event handler, to SocialProofContent.
 * SocialProofContent builds the review list from resources and drives both the pager and its page
 * indicator from one shared pager state. On the button press it sends two events back to the view
 * model. ReviewCard draws one review as a card with a quote mark, a star row, the review text, an
 * avatar and a name.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding.social_proof

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.theme.FmjTheme
import com.lordarex.zenvotia3.ui.theme.Primitive
import com.lordarex.zenvotia3.ui.theme.views.HorizontalPagerIndicator
import com.lordarex.zenvotia3.ui.theme.views.PrimaryButton

import unnamed.BaseFragment

@Composable
fun SocialProofScreen(viewModel: SocialProofViewModel, navController: NavController) {
    BaseFragment(viewModel, navController) {
        // collectAsState subscribes to the view model's state and recomposes this block on each
        // new value, so the content below always gets the latest snapshot through state.value.
        val state = viewModel.state.collectAsState()
        SocialProofContent(state = state.value, onEvent = viewModel::onEvent)
    }
}

@Composable
fun SocialProofContent(state: SocialProofState, onEvent:(SocialProofEvent)->Unit) {
    // The list is rebuilt on every recomposition because stringResource can only be called from a
    // composable. Its order fixes the page numbers: the first entry is page 0, which ReviewCard
    // draws with a different last star.
    val reviewList = listOf(
        SocialProofReview(
            R.drawable.img_social_proof_nolan,
            stringResource(R.string.social_proof_review_1),
            stringResource(R.string.social_proof_name_1)
        ),
        SocialProofReview(
            R.drawable.img_social_proof_anika,
            stringResource(R.string.social_proof_review_2),
            stringResource(R.string.social_proof_name_2)
        ),
        SocialProofReview(
            R.drawable.img_social_proof_carla,
            stringResource(R.string.social_proof_review_3),
            stringResource(R.string.social_proof_name_3)
        )
    )
    // The page count comes from the list size, three here. The pager and the indicator read this
    // same state, so a swipe also moves the indicator.
    val pagerState = rememberPagerState { reviewList.count() }

    val isDark = isSystemInDarkTheme()
    // The theme follows the system dark mode setting, so the FmjTheme colors used below change
    // with it.
    FmjTheme(isDark) {
        Column(
            Modifier
                .fillMaxSize()
                .background(FmjTheme.colors.isabelline),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(40.dp))

            Title()

            Spacer(Modifier.height(32.dp))

            // weight(1f) gives the pager whatever height is left after the spacers, title,
            // indicator and button, which keeps the button near the bottom on any screen size.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f)
            ) { page ->
                ReviewCard(reviewList[page], page)
            }

            Spacer(Modifier.height(58.dp))

            // The indicator is driven by pageCount and currentPage, so it recomposes whenever the
            // visible page changes.
            HorizontalPagerIndicator(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(16.dp),
                pagerState.pageCount,
                pagerState.currentPage,
                selectedColor = FmjTheme.colors.amber,
                unselectedColor = FmjTheme.colors.alabaster
            )

            // currentPage is zero-based, so adding 1 sends a one-based position: leaving on the
            // third review sends 3, not 2. The result event is always sent before the continue
            // event.
            PrimaryButton(
                Modifier.padding(horizontal = 16.dp),
                stringResource(R.string.title_continue),
                onClick = {
                    onEvent(SocialProofEvent.OnSocialProofResultSent(pagerState.currentPage+1))
                    onEvent(SocialProofEvent.OnContinueButtonClicked)
                })

            // The bottom gap comes from the shared spacing tokens, not a literal dp value.
            Spacer(Modifier.height(Primitive.SpacerDimension.spacer15))

        }
    }
}

@Composable
private fun Title() {
    // The 40dp top padding adds to the 40dp spacer above it, so the title sits 80dp below the top
    // of the column.
    Text(
        text = stringResource(R.string.social_proof_title),
        modifier = Modifier.padding(
            start = 28.dp,
            top = 40.dp,
            end = 28.dp
        ),
        color = FmjTheme.colors.cafe,
        textAlign = TextAlign.Center,
        style = FmjTheme.typography.title1
    )
}

@Composable
private fun ReviewCard(review: SocialProofReview, index: Int) {
    // Padding is applied before clip and background, so the rounded card is inset 16dp from the
    // edges of each pager page.
    Box(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(FmjTheme.colors.platinum),
        contentAlignment = Alignment.TopStart
    ) {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.height(24.dp))
            Image(
                painter = painterResource(R.drawable.ic_quote),
                contentDescription = null,
                colorFilter = ColorFilter.tint(FmjTheme.colors.alabaster)
            )
            Row(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Five stars are drawn, with index2 running from 0 to 4. The special color only
                // applies when both indexes match. For example, a card on page 1 gets five amber
                // stars, while page 0 gets four amber stars and one dun star.
                repeat(5) { index2 ->
                    //first review dresses star 5 differently
                    var color: Color = if (index == 0 && index2 == 4) {
                        FmjTheme.colors.dun
                    } else {
                        FmjTheme.colors.amber
                    }

                    Image(
                        painter = painterResource(R.drawable.ic_insights_star),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp),
                        colorFilter = ColorFilter.tint(color)
                    )
                }
            }

            // The explicit fontSize and fontWeight override the values in headline1, because Text
            // parameters take precedence over its style.
            Text(
                text = review.review,
                modifier = Modifier.padding(horizontal = 24.dp),
                color = FmjTheme.colors.cafe,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = FmjTheme.typography.headline1
            )

            Spacer(Modifier.height(16.dp))

            // The image is cropped to fill the 64dp circle. The gray background shows through any
            // transparent pixels in the avatar.
            Image(
                painter = painterResource(review.avatar),
                contentDescription = null,
                Modifier
                    .size(64.dp)
                    .clip(CircleShape)
                    .background(Color.Gray),
                contentScale = ContentScale.Crop
            )

            Spacer(Modifier.height(12.dp))

            Text(
                text = review.name,
                color = FmjTheme.colors.walnut,
                style = FmjTheme.typography.footnote
            )

            // This spacer leaves 60dp of card below the name.
            Spacer(Modifier.height(60.dp))

        }
    }
}
