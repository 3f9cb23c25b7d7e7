/*
 * Renders the welcome screen, which sends a new user either to onboarding or to the account path.
 * The "get started" path is gated behind analytics and privacy-policy acceptance, shown in a modal
 * bottom sheet. WelcomeScreen collects the view model's state and passes each snapshot, plus the
 * view model's onEvent, to WelcomeScreenContent. That composable only reads state and emits
 * WelcomeEvent values, so every change goes back through the view model. A flag in the state
 * drives whether the sheet is shown, and the two acceptance flags, checked analytics first, decide
 * its content. Onboarding images are prefetched with a Coil loader whenever the onboarding data
 * changes.
 */
package com.lordarex.zenvotia3.ui.compose.welcome

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.ImageLoader
import coil.request.ImageRequest
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.compose.welcome.WelcomeEvent.OnAnalyticsPolicyAcceptedButtonClicked
import com.lordarex.zenvotia3.ui.compose.welcome.WelcomeEvent.OnHaveAnAccountButtonClicked
import com.lordarex.zenvotia3.ui.compose.welcome.WelcomeEvent.OnHideSheetStateClicked
import com.lordarex.zenvotia3.ui.compose.welcome.WelcomeEvent.OnOnboardingButtonClicked
import com.lordarex.zenvotia3.ui.compose.welcome.WelcomeEvent.OnPrivacyPolicyAcceptedButtonClicked
import com.lordarex.zenvotia3.ui.compose.welcome.WelcomeEvent.OnShowSheetStateClicked
import com.lordarex.zenvotia3.ui.compose.welcome.WelcomeEvent.OnWelcomeResultSent
import com.lordarex.zenvotia3.ui.theme.FmjTheme
import com.lordarex.zenvotia3.ui.theme.Primitive.ButtonsDimension
import com.lordarex.zenvotia3.ui.theme.Primitive.SpacerDimension
import com.lordarex.zenvotia3.ui.theme.Primitive.test
import com.lordarex.zenvotia3.ui.theme.views.AnalyticsPrivacyBottomSheet
import com.lordarex.zenvotia3.ui.theme.views.PrimaryButton
import com.lordarex.zenvotia3.ui.theme.views.PrivacyPolicy
import com.lordarex.zenvotia3.ui.theme.views.SecondaryButton
import kotlinx.coroutines.launch
import unnamed.BaseFragment

@Composable
fun WelcomeScreen(
    viewModel: WelcomeViewModel,
    navController: NavController
) {
    BaseFragment(viewModel = viewModel, navController = navController) {
        // collectAsState subscribes to the view model's state, so each new emission recomposes
        // WelcomeScreenContent with the new value.
        val state = viewModel.state.collectAsState()
        WelcomeScreenContent(
            state = state.value,
            onEvent = viewModel::onEvent
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun WelcomeScreenContent(
    state: WelcomeState,
    onEvent: (WelcomeEvent) -> Unit,
) {
    val context = LocalContext.current
    val systemIsInDarkTheme = isSystemInDarkTheme()
    val screenHeight = LocalConfiguration.current.screenHeightDp
    // remember keeps a single ImageLoader across recompositions; without it a new loader would be
    // built on every recomposition. It has no key, so it is not rebuilt if the context changes.
    val imageLoader = remember { ImageLoader.Builder(context).build() }
    FmjTheme(systemIsInDarkTheme) {
        // Preload the onboarding images
        LaunchedEffect(state.onboardingData) {
            // The effect is keyed on onboardingData, so requests are enqueued again only when that
            // value changes; an empty list enqueues nothing.
            state.onboardingData.forEach { viewModelItem ->
                loadImage(viewModelItem.imageUrl, imageLoader, context)
            }
        }
        // Because confirmValueChange always returns false, value changes proposed by the layout
        // itself, such as a scrim tap, are refused. Together with sheetGesturesEnabled = false
        // below, only the show/hide calls in the next effect move the sheet.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmValueChange = { false }
        )
        val coroutineScope = rememberCoroutineScope()

        // Keyed on the flag, this runs on first composition and on every flip: true shows the
        // sheet and false hides it. On first composition with false, it calls hide on a sheet that
        // is already hidden.
        LaunchedEffect(state.isBottomSheetEnable) {
            if (state.isBottomSheetEnable) {
                // The animation runs in the composition-scoped coroutineScope rather than the
                // effect's own scope, so a restart of this effect does not cancel it.
                coroutineScope.launch {
                    sheetState.show()
                }
            } else {
                coroutineScope.launch {
                    sheetState.hide()
                }
            }
        }

        ModalBottomSheetLayout(
            sheetContent = {
                when {
                    // Branch order sets the sequence of the sheet: analytics consent first, then
                    // the privacy policy.
                    !state.isPolicyAnalyticsAccepted -> {
                        // Dismissing asks to hide the sheet, records analytics acceptance, then
                        // asks to show it again. Once isPolicyAnalyticsAccepted is true, this when
                        // falls to the privacy-policy branch, so the reopened sheet shows the next
                        // step.
                        AnalyticsPrivacyBottomSheet(
                            onDismiss = {
                                onEvent(OnHideSheetStateClicked)
                                onEvent(OnAnalyticsPolicyAcceptedButtonClicked)
                                onEvent(OnShowSheetStateClicked)
                            },
                        )
                    }

                    !state.isPrivacyPolicyAccepted -> {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                        ) {
                            // Dismissing only hides the sheet and leaves the flag false, so the
                            // next "get started" tap shows the policy again. Accepting records the
                            // acceptance and goes straight on to onboarding.
                            PrivacyPolicy(
                                onDismiss = {
                                    onEvent(OnHideSheetStateClicked)
                                },
                                onSuccess = {
                                    onEvent(OnPrivacyPolicyAcceptedButtonClicked)
                                    onEvent(OnOnboardingButtonClicked)
                                },
                            )
                        }
                    }

                    else -> {
                        // With both flags true, the sheet composes no UI; this branch sends the
                        // analytics event each time it is composed.
                        onEvent(OnAnalyticsPolicyAcceptedButtonClicked)
                    }
                }
            },
            sheetState = sheetState,
            sheetGesturesEnabled = false,
            sheetShape = RoundedCornerShape(16.dp, 16.dp),
            sheetElevation = 0.dp,
            sheetBackgroundColor = FmjTheme.colors.isabelline,
            scrimColor = FmjTheme.colors.transparentBackground,
        ) {
            // The Box fills the screen with the sheet's background colour, so the content area and
            // the sheet share one backdrop.
            Box(modifier = Modifier
                .fillMaxSize()
                .background(FmjTheme.colors.isabelline)) {
                // verticalScroll lets the column grow past short screens instead of clipping the
                // buttons.
                Column(
                    Modifier
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = ButtonsDimension.buttonHorizontalPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(test.titleVerticalPadding))
                    Title(
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )
                    Spacer(modifier = Modifier.height(SpacerDimension.spacer50))
                    // screenHeightDp is read in dp, so the threshold does not depend on pixel
                    // density. On a 700dp-tall screen the two badges share one row, each getting
                    // half of the row width left after the 16dp spacer. At 750dp or more they are
                    // stacked and centred, with spacer30 between them.
                    if (screenHeight < 750) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            ImageBlock(
                                modifier = Modifier.weight(0.5f),
                                painter = painterResource(R.drawable.img_review)
                            )
                            Spacer(modifier = Modifier.width(16.dp))
                            ImageBlock(
                                modifier = Modifier.weight(0.5f),
                                painter = painterResource(R.drawable.img_app_of_the_day)
                            )
                        }
                    } else {
                        ImageBlock(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            painter = painterResource(R.drawable.img_review)
                        )
                        Spacer(modifier = Modifier.height(SpacerDimension.spacer30))
                        ImageBlock(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            painter = painterResource(R.drawable.img_app_of_the_day)
                        )
                    }
                    Spacer(modifier = Modifier.height(SpacerDimension.spacer50))
                    ImageBlock(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        painter = painterResource(id = R.drawable.img_featured_in)
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Spacer(modifier = Modifier.height(SpacerDimension.spacer50))
                    // When both policies are accepted, the result "get_started" is reported before
                    // the onboarding event is sent. Otherwise only the sheet is requested, and it
                    // opens on whichever policy is still pending.
                    PrimaryButton(
                        text = stringResource(id = R.string.get_started),
                        onClick = {
                            if (state.isPolicyAnalyticsAccepted && state.isPrivacyPolicyAccepted) {
                                onEvent(
                                    OnWelcomeResultSent(
                                        "get_started"
                                    )
                                )
                                onEvent(OnOnboardingButtonClicked)
                            } else {
                                onEvent(OnShowSheetStateClicked)
                            }
                        },
                    )
                    Spacer(modifier = Modifier.height(SpacerDimension.spacer15))
                    // This path ignores both acceptance flags: it always reports "have_account"
                    // and then sends the account event.
                    SecondaryButton(
                        text = stringResource(id = R.string.I_have_an_account),
                        onClick = {
                            onEvent(
                                OnWelcomeResultSent(
                                    "have_account"
                                )
                            )
                            onEvent(OnHaveAnAccountButtonClicked)
                        },
                    )
                    Spacer(modifier = Modifier.height(SpacerDimension.spacer15))
                }
            }
        }
    }
}

/**
 * enqueue starts the fetch asynchronously and returns at once. No target is set, so nothing is
 * displayed; the request matters only for whatever the loader caches.
 */
internal fun loadImage(imageUrl: String, imageLoader: ImageLoader, context: Context) {
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .build()
    imageLoader.enqueue(request)
}

@Composable
internal fun Title(
    modifier: Modifier
) {
    // Three spans are joined, with the second and third each starting with a space, so "A", "B"
    // and "C" produce "A B C" with only "B" in italic. All three spans use weight W400.
    val text = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.W400,
                fontStyle = FontStyle.Normal
            )
        ) {
            // stringResource works inside the builder because the builder lambda runs inline
            // within this composable.
            append(stringResource(R.string.onboarding_title_happier))
        }
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.W400,
                fontStyle = FontStyle.Italic
            )
        ) {
            append(" " + stringResource(R.string.onboarding_title_minutes))
        }
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.W400,
                fontStyle = FontStyle.Normal
            )
        ) {
            append(" " + stringResource(R.string.onboarding_title_a_day))
        }
    }

    Text(
        text = text,
        modifier = modifier,
        color = FmjTheme.colors.cafe,
        style = FmjTheme.typography.largeTitle2,
    )
}

@Composable
internal fun ImageBlock(
    modifier: Modifier,
    painter: Painter
) {
    // A null contentDescription marks the image as decorative, so accessibility services skip it.
    // ContentScale.Inside only ever scales the image down to fit, never up. The tint recolours
    // every non-transparent pixel with the theme's cafe colour, so the drawables follow the theme
    // colours.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Inside,
        colorFilter = ColorFilter.tint(FmjTheme.colors.cafe)
    )
}
