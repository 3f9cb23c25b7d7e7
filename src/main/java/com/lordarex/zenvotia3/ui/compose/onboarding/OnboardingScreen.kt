/*
 * Renders onboarding as a swipeable pager of illustrated pages, with a page indicator, a continue
 * button and a back toolbar. OnboardingScreen maps the supplied screen content to OnboardingData,
 * falls back to mock content when that list is empty, and attaches a local placeholder painter to
 * each page by its position. It then hands the pages to OnboardingScreenContent inside
 * BaseFragment. OnboardingScreenContent owns the pager state and reports user actions only through
 * the onEvent listener as OnboardingEvent values. PagerScreen draws one page: a layered header of
 * background, remote image and tinted mask, followed by title and description text.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.model.OnboardingData
import com.lordarex.zenvotia3.ui.model.ScreenContentVM
import com.lordarex.zenvotia3.ui.model.toOnboardingData
import com.lordarex.zenvotia3.ui.theme.FmjTheme
import com.lordarex.zenvotia3.ui.theme.Primitive
import com.lordarex.zenvotia3.ui.theme.views.BackButtonToolbar
import com.lordarex.zenvotia3.ui.theme.views.HorizontalPagerIndicator
import com.lordarex.zenvotia3.ui.theme.views.PrimaryButton
import unnamed.BaseFragment

@Composable
fun OnboardingScreen(
    viewModel: OnboardingViewModel,
    navController: NavController,
    userList: List<ScreenContentVM>,
) {
    val state = viewModel.state.collectAsState()
    // Remembering the bound reference keeps the same lambda instance across recompositions, so
    // children receiving it are not handed a new function each time.
    val listener = remember { viewModel::onEvent }

    // Keyed on userList, so the mapping reruns only when a different or unequal list is passed,
    // not on every recomposition.
    val fetchedData = remember(userList) {
        userList.map { it.toOnboardingData() }
    }

    val context = LocalContext.current

    // Position matters: page i is paired with entry i of this list when the pages are built below.
    val placeholders = listOf(
        painterResource(R.drawable.img_onboarding_placeholder_1_new),
        painterResource(R.drawable.img_onboarding_placeholder_2_new),
        painterResource(R.drawable.img_onboarding_placeholder_3_new),
        painterResource(R.drawable.img_onboarding_placeholder_4_new)
    )

    // ifEmpty returns fetchedData unchanged whenever it has at least one page; mock content is
    // used only for an empty list.
    val baseData = fetchedData.ifEmpty {
        getMockScreenContentList() // fallback only if no fetched data
    }

    // Example: with six pages, pages 0 to 3 get placeholders 1 to 4, and pages 4 and 5 reuse the
    // first placeholder through getOrElse.
    val mockData = baseData.mapIndexed { index, item ->
        item.copy(
            placeholder = placeholders.getOrElse(index) {
                placeholders.firstOrNull() ?: painterResource(R.drawable.img_onboarding_placeholder_1_new)
            }
        )
    }

    BaseFragment(
        viewModel,
        navController
    ) {
        OnboardingScreenContent(mockData, listener)
    }
}

@Composable
fun OnboardingScreenContent(onboardingData: List<OnboardingData>, onEvent: (OnboardingEvent) -> Unit) {
    val darkTheme = isSystemInDarkTheme()
    // The page count is read from the lambda, so it follows onboardingData.size when the list
    // changes.
    val pagerState = rememberPagerState { onboardingData.size }
    FmjTheme(darkTheme) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(FmjTheme.colors.isabelline),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With no pages, the pager and indicator are skipped, but the continue button and
            // spacer are still shown.
            if (onboardingData.isNotEmpty()) {
                // weight(1f) gives the pager whatever height is left after the indicator, the
                // button and the bottom spacer are measured.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .weight(1f)
                ) { page ->
                    PagerScreen(onboardingData[page])
                }
                HorizontalPagerIndicator(
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(16.dp),
                    pagerState.pageCount,
                    pagerState.currentPage,
                    FmjTheme.colors.amber,
                    FmjTheme.colors.alabaster
                )
            }

            val title = stringResource(R.string.title_continue)

            // Sends two events in a fixed order: the 1-based page number first, then the continue
            // click. For example, tapping on the third page sends currentPage 2 + 1 = 3.
            PrimaryButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = title,
                onClick = {
                    onEvent.invoke(
                        OnboardingEvent.OnOnboardingResultSent(
                            pagerState.currentPage + 1
                        )
                    )
                    onEvent.invoke(
                        OnboardingEvent.OnContinueButtonClicked
                    )
                }
            )

            Spacer(modifier = Modifier.height(Primitive.SpacerDimension.spacer15))
        }
    }
    // Emitted after the themed column and outside FmjTheme(darkTheme), so it is placed in the same
    // parent after the page content.
    BackButtonToolbar(
        onClick = {
            onEvent.invoke(
                OnboardingEvent.OnBackButtonClicked
            )
        }
    )
}

@Composable
private fun PagerScreen(data: OnboardingData) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(FmjTheme.colors.isabelline),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header fills 52% of the page height. Its three layers draw in order: the background,
        // then the remote image, then the mask tinted to the page colour on top. The image shows
        // the same placeholder while loading and on error.
        Box(modifier = Modifier.fillMaxWidth().fillMaxHeight(0.52f), contentAlignment = Alignment.TopStart) {
            // background
            Image(
                painter = painterResource(R.drawable.post_subscription_flow_header_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // center image
             AsyncImage(
                 model = data.image,
                 contentDescription = null,
                 modifier = Modifier
                     .padding(
                         start = 15.dp,
                         top = 50.dp,
                         end = 15.dp
                     )
                     .fillMaxSize()
                     .align(Alignment.TopCenter),
                 placeholder = data.placeholder,
                 error = data.placeholder,
                 contentScale = ContentScale.Crop,
                 alignment = Alignment.TopCenter
             )

            // mask to seamless blend into next section
            Image(
                painter = painterResource(R.drawable.post_subscription_flow_header_mask),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(FmjTheme.colors.isabelline)
            )
        }

        // text content
        Spacer(modifier = Modifier.height(24.dp))
        val title = data.title
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.Start)
                .padding(horizontal = 30.dp),
            color = FmjTheme.colors.cafe,
            style = FmjTheme.typography.largeTitle3
        )

        Spacer(modifier = Modifier.height(15.dp))
        // Shares the title's 30dp horizontal padding and start alignment, so both text blocks line
        // up under the header.
        Text(
            text = data.description,
            modifier = Modifier
                .align(Alignment.Start)
                .padding(horizontal = 30.dp),
            color = FmjTheme.colors.cafe,
            style = FmjTheme.typography.body
        )
    }
}
