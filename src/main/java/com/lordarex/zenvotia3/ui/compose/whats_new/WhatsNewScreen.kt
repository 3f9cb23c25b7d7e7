/*
 * Shows a swipeable "what's new" walkthrough whose slides come from string and drawable resources,
 * inside a BaseFragment tied to the view model and nav controller. WhatsNewScreen builds the slide
 * list and hands it to WhatsNewScreenContent, which drives a pager, a page indicator and a
 * continue button. User actions go back to the view model only as WhatsNewEvent values through
 * onEvent. PagerScreen lays out one slide as a header image stack followed by a title and
 * description.
 */
package com.lordarex.zenvotia3.ui.compose.whats_new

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.compose.whats_new.model.WhatsNewVM
import com.lordarex.zenvotia3.ui.theme.FmjTheme
import com.lordarex.zenvotia3.ui.theme.Primitive
import com.lordarex.zenvotia3.ui.theme.views.BackButtonToolbar
import com.lordarex.zenvotia3.ui.theme.views.HorizontalPagerIndicator
import com.lordarex.zenvotia3.ui.theme.views.PrimaryButton

import kotlinx.coroutines.launch

import unnamed.BaseFragment

@Composable
fun WhatsNewScreen(
    viewModel: WhatsNewViewModel,
    navController: NavController
) = BaseFragment(viewModel, navController) {
    val uiState by viewModel.state.collectAsState()
    // The method reference is remembered so the same function instance reaches
    // WhatsNewScreenContent on every recomposition.
    val onEvent = remember { viewModel::onEvent }

    // This event is sent straight from the composition body, before any content is built, rather
    // than from a click handler.
    viewModel.onEvent(WhatsNewEvent.OnSetHasSeenWhatsNew)

    // List order sets page order: the first WhatsNewVM is page 0 and the fifth is page 4.
    WhatsNewScreenContent(
        listOf(
            WhatsNewVM(
                title = stringResource(id = R.string.whats_new_410_title_1),
                description = stringResource(id = R.string.whats_new_410_description_1),
                image = "4.6.0",
                version = "",
                imageResId = R.drawable.whats_new_410_1
            ),
            WhatsNewVM(
                title = stringResource(id = R.string.whats_new_410_title_2),
                description = stringResource(id = R.string.whats_new_410_description_2),
                image = "4.6.0",
                version = "",
                imageResId = R.drawable.whats_new_410_2
            ),
            WhatsNewVM(
                title = stringResource(id = R.string.whats_new_410_title_3),
                description = stringResource(id = R.string.whats_new_410_description_3),
                image = "4.6.0",
                version = "",
                imageResId = R.drawable.whats_new_410_3
            ),
            WhatsNewVM(
                title = stringResource(id = R.string.whats_new_410_title_4),
                description = stringResource(id = R.string.whats_new_410_description_4),
                image = "4.6.0",
                version = "",
                imageResId = R.drawable.whats_new_410_4
            ),
            WhatsNewVM(
                title = stringResource(id = R.string.whats_new_410_title_5),
                description = stringResource(id = R.string.whats_new_410_description_5),
                image = "4.6.0",
                version = "",
                imageResId = R.drawable.whats_new_410_5
            )
        ),
        onEvent = onEvent
    )
}

@Composable
fun WhatsNewScreenContent(
    whatsNewData: List<WhatsNewVM>,
    onEvent: (WhatsNewEvent) -> Unit
) {
    // The system dark-mode flag is read here and passed to FmjTheme, so the theme follows the
    // device setting.
    val isSystemInDarkTheme = isSystemInDarkTheme()
    val coroutineScope = rememberCoroutineScope()

    // The page count comes from a lambda reading the list size, so the pager always reports as
    // many pages as there are slides.
    val pagerState = rememberPagerState(pageCount = { whatsNewData.size })

    FmjTheme(darkTheme = isSystemInDarkTheme) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(FmjTheme.colors.isabelline),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When the list is empty, neither the pager nor the indicator is shown. The pager then
            // reports pageCount 0, so a click checks 0 < -1, which is false, and the button sends
            // OnContinueButtonClicked right away.
            if(whatsNewData.isNotEmpty()) {
                // weight(1f) gives the pager whatever height is left after the indicator, the
                // button and the bottom spacer.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.weight(1f)
                ) { page ->
                    PagerScreen(whatsNewData[page])
                }

                // The indicator takes the total count and the current index positionally. For five
                // slides, currentPage runs from 0 to 4.
                HorizontalPagerIndicator(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(16.dp),
                    pagerState.pageCount,
                    pagerState.currentPage,
                    selectedColor = FmjTheme.colors.amber,
                    unselectedColor = FmjTheme.colors.alabaster,
                )
            }


            PrimaryButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(id = R.string.title_continue),
                onClick = {
                    // Advance to the next page, or finish on the last one
                    if (pagerState.currentPage < pagerState.pageCount - 1) {
                        // animateScrollToPage is a suspend function, so it runs in the
                        // composition-bound scope rather than directly in the click lambda. For
                        // example, at index 2 of 5, 2 < 4 holds and the pager animates to index 3;
                        // at index 4, the else branch runs instead.
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    } else {
                        onEvent.invoke(WhatsNewEvent.OnContinueButtonClicked)
                    }
                }
            )

            // Keeps a fixed gap below the button at the bottom of the column.
            Spacer(modifier = Modifier.height(Primitive.SpacerDimension.spacer15))
        }
    }

    // The toolbar is emitted after, and outside, the FmjTheme block and its Column. A back press
    // sends OnBackButtonClicked no matter which page is showing.
    BackButtonToolbar {
        onEvent.invoke(WhatsNewEvent.OnBackButtonClicked)
    }
}

@Composable
private fun PagerScreen(vm: WhatsNewVM) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(FmjTheme.colors.isabelline),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header takes 52% of the page height and stacks three images in draw order: the
        // background, the slide artwork, then the mask on top.
        Box(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(.52f),
            contentAlignment = Alignment.TopStart
        ) {
            // Crop fills the whole header with the background, trimming overflow rather than
            // leaving bands.
            Image(
                painter = painterResource(id = R.drawable.post_subscription_flow_header_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // Padding is applied before fillMaxSize, so the artwork fills the area inset 15dp at
            // the sides and 50dp at the top, cropped and anchored to the top center.
            Image(
                painter = painterResource(vm.imageResId),
                contentDescription = null,
                modifier = Modifier.padding(start = 15.dp, top = 50.dp, end = 15.dp).fillMaxSize().align(Alignment.TopCenter),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )

            // The mask is stretched across the full width with FillBounds and tinted with the page
            // background colour, so the bottom of the header fades into the area where the text
            // sits.
            Image(
                painter = painterResource(id = R.drawable.post_subscription_flow_header_mask),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(FmjTheme.colors.isabelline)
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Title and description share the same 30dp side padding and start alignment, so their
        // left edges line up.
        Text(
            text = vm.title,
            modifier = Modifier.align(Alignment.Start).padding(horizontal = 30.dp),
            color = FmjTheme.colors.cafe,
            style = FmjTheme.typography.largeTitle3
        )

        Spacer(modifier = Modifier.height(15.dp))

        Text(
            text = vm.description,
            modifier = Modifier.align(Alignment.Start).padding(horizontal = 30.dp),
            color = FmjTheme.colors.cafe,
            style = FmjTheme.typography.body,
        )
    }
}
