/*
 * Runs an onboarding quiz as a horizontal pager of pages built from a list of ScreenContentVM
 * items, with a toolbar and a Continue button beneath it. QuizScreen collects QuizState from the
 * view model and hands its onEvent function down, so every user action leaves as a QuizEvent while
 * the UI reads only the state it is given. QuizContent owns the pager position and a shared
 * shouldAnimate flag. The Continue button raises that flag when a quiz page has no answer, and the
 * page's selector lowers it again through resetShouldAnimate. PagerScreen draws the shared header
 * and picks the body (selector, review card or benefit card) from the page's tag.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding.quiz

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.model.ScreenContentVM
import com.lordarex.zenvotia3.ui.model.toBenefitsQuizData
import com.lordarex.zenvotia3.ui.model.toQuizData
import com.lordarex.zenvotia3.ui.model.toReviewQuizData
import com.lordarex.zenvotia3.ui.theme.FmjTheme
import com.lordarex.zenvotia3.ui.theme.views.BenefitCard
import com.lordarex.zenvotia3.ui.theme.views.CustomSelector
import com.lordarex.zenvotia3.ui.theme.views.CustomText
import com.lordarex.zenvotia3.ui.theme.views.PrimaryButton
import com.lordarex.zenvotia3.ui.theme.views.ReviewCard

import kotlinx.coroutines.launch

import unnamed.BaseFragment
import unnamed.getMockScreenContentList

@Composable
fun QuizScreen(navController: NavController, viewModel: QuizViewModel, quizData : List<ScreenContentVM>) {
    BaseFragment(viewModel = viewModel, navController) {
        // The state is read afresh on every recomposition, so the selection map and skip counter
        // seen by the click handlers are those of the latest composition.
        val state = viewModel.state.collectAsState().value
        // Remembering the bound reference hands the same function instance to QuizContent on every
        // recomposition.
        val onEvent = remember { viewModel::onEvent }
        // Falls back to mock content when no quiz data is provided
        QuizContent(state, quizData.ifEmpty { getMockScreenContentList() }, onEvent)
    }
}
@Composable
fun QuizContent(state: QuizState, quizData: List<ScreenContentVM>, onEvent: (QuizEvent) -> Unit) {
    val isDark = isSystemInDarkTheme()
    // This holds the list from the first composition, while the pager's page count lambda reads
    // the current quizData size each time it runs.
    val onboardingPages = remember { quizData }
    val pagerState = rememberPagerState(pageCount = { quizData.size })
    val coroutineScope = rememberCoroutineScope()
    // This is set by Continue when a quiz page has no selection. It is passed into every page and
    // cleared by the selector's callback, so it is not tied to one page.
    val shouldAnimate = remember { mutableStateOf(false) }
    FmjTheme(isDark) {
        Column(modifier = Modifier.background(FmjTheme.colors.isabelline)) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .padding(bottom = 80.dp)
                    .weight(1f)
            ) {
                PagerScreen(
                    onboardingPages[it], state, onEvent, shouldAnimate.value,
                    resetShouldAnimate = { shouldAnimate.value = false }
                )
            }
        }
        Column {
            // Back always reports the current page key first. On page 0 it then asks to leave the
            // quiz; on any other page it only animates one page back.
            QuizToolbar(
                pagerState,
                onBackBtnClick = {
                    val quizData = onboardingPages[pagerState.currentPage]
                    onEvent.invoke(QuizEvent.OnQuizBackButtonClickSent(quizData.key))
                    if (pagerState.currentPage == 0) {
                        onEvent.invoke(QuizEvent.OnBackButtonClicked)
                    } else {
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(pagerState.currentPage - 1)
                        }
                    }
                },
                onSkipClick = {
                    if ((pagerState.currentPage + 1 == pagerState.pageCount) || state.skipBtnCounter == 2) {
                        // The whole quiz is skipped on the last page or when the state's
                        // skipBtnCounter equals 2. Below 2, the pager advances one page and
                        // reports the skipped page's key. Above 2 on a non-last page, for example
                        // 3 on page 1 of 5, neither branch runs and the click does nothing.
                        onEvent.invoke(QuizEvent.OnSkipQuizClickSent)
                    } else if (state.skipBtnCounter < 2) {
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                        onEvent.invoke(
                            QuizEvent.OnSkipQuestionClickSent(
                                onboardingPages[pagerState.currentPage].key
                            )
                        )
                    }

                }
            )
            Spacer(modifier = Modifier.weight(1f))
            PrimaryButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(id = R.string.title_continue),
                onClick = {
                    val position = pagerState.currentPage
                    val quizData = onboardingPages[position]
                    if (quizData.tag == QuizType.QUIZ.type) {
                        // A missing map entry counts as no selection. A quiz page with nothing
                        // chosen sends no event and stays put, only triggering the selector
                        // animation.
                        val selectedOptions = state.selectedOptionsMap[quizData.toQuizData().key] ?: emptySet()
                        if(selectedOptions.isEmpty()) {
                            shouldAnimate.value = true
                            return@PrimaryButton
                        }
                    }
                    shouldAnimate.value = false
                    if (position < pagerState.pageCount - 1) {
                        // Both branches report the page result with its tag and key. Only the last
                        // position, for example position 4 of 5 pages, also sends
                        // OnContinueButtonClicked, while earlier positions scroll forward instead.
                        onEvent.invoke(QuizEvent.OnQuizResultSent(quizData.tag, quizData.key))
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(position + 1)
                        }
                    } else {
                        onEvent.invoke(QuizEvent.OnQuizResultSent(quizData.tag, quizData.key))
                        onEvent.invoke(QuizEvent.OnContinueButtonClicked)
                    }
                })
            Spacer(modifier = Modifier.height(14.dp))
        }
    }
}

@Composable
private fun PagerScreen(vm: ScreenContentVM, state: QuizState, onEvent: (QuizEvent) -> Unit, shouldAnimate : Boolean, resetShouldAnimate : () -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The header takes 40% of the page height, with the background image, the tinted mask and
        // the text stacked in that order.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.4f)
        ) {
            Image(
                modifier = Modifier.fillMaxSize(),
                painter = painterResource(id = R.drawable.image_small_background),
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
            // The mask is tinted with the same isabelline color as the screen background and
            // pinned to the bottom edge, so the header's lower outline merges into the page.
            Image(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                painter = painterResource(id = R.drawable.post_subscription_flow_header_mask),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(color = FmjTheme.colors.isabelline),
                contentDescription = null,
            )
            Column {
                // The fixed 95dp offset pushes the title down inside the header box.
                Spacer(modifier = Modifier.height(95.dp))
                CustomText(
                    vm.title,
                    modifier = Modifier
                        .padding(start = 30.dp, end = 30.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    color = FmjTheme.colors.cafe,
                    style = FmjTheme.typography.largeTitle3
                )
                Spacer(modifier = Modifier.height(15.dp))

                CustomText(
                    vm.description,
                    modifier = Modifier
                        .padding(start = 30.dp, end = 30.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    color = FmjTheme.colors.cafe,
                    style = FmjTheme.typography.body
                )
            }
        }
        Spacer(modifier = Modifier.height(14.dp))
        Box(
            modifier = Modifier.verticalScroll(
                rememberScrollState()
            )
        ) {
            // A tag that matches none of the three QuizType values leaves the body empty.
            when {
                vm.tag == QuizType.QUIZ.type -> {
                    // Without a key, this conversion runs once per composition of this page slot
                    // and is not redone if vm changes later.
                    val quizData = remember { vm.toQuizData() }
                    val selectedOptions = state.selectedOptionsMap[quizData.key] ?: emptySet()
                    // Selection changes go straight out as OnItemSelected with the page's
                    // multi-select flag. The selector's shown selection comes back only through
                    // the state map.
                    CustomSelector(
                        quizData.options.map {
                            it.title
                        }, quizData.key,
                        selectedOptions,
                        onOptionsSelectedChange = { key, selectedOptions ->
                            onEvent(
                                QuizEvent.OnItemSelected(
                                    key,
                                    selectedOptions,
                                    quizData.isMultiSelect
                                )
                            )
                        },
                        quizData.isMultiSelect,
                        shouldAnimate,
                        {
                            // Clearing the flag here lets the next empty Continue press raise it
                            // again from false to true.
                            resetShouldAnimate.invoke()
                        })
                }
                vm.tag == QuizType.REVIEW.type -> {
                    val quizData = remember { vm.toReviewQuizData() }
                    ReviewCard(quizData)
                }
                vm.tag == QuizType.BENEFITS.type -> {
                    val quizData = remember { vm.toBenefitsQuizData() }
                    BenefitCard(quizData)
                }
            }
        }

    }
}
