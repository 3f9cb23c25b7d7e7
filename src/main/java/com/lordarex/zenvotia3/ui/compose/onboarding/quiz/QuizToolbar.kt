/*
 * Draws the quiz top bar: a back button, a progress bar tied to the pager, and a clickable skip
 * text. QuizToolbar holds no state of its own. It reads the caller's PagerState and passes both
 * clicks to the caller's lambdas, so paging and skip handling happen outside this code.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding.quiz

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.theme.FmjTheme
import com.lordarex.zenvotia3.ui.theme.views.BackButton
import com.lordarex.zenvotia3.ui.theme.views.CustomProgressBar

@Composable
fun QuizToolbar(
    pagerState: PagerState,
    onBackBtnClick: () -> Unit,
    onSkipClick: () -> Unit
) {

    Row(
        modifier = Modifier
            .padding(
                start = 21.dp,
                top = 20.dp,
                end = 21.dp
            )
            .height(30.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        BackButton(onBackBtnClick)

        Spacer(Modifier.width(14.dp))

        // weight(1f) gives the progress bar all the row width left after the button, both 14dp
        // spacers and the skip text, so a longer skip string shrinks the bar.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // The page count comes from the same PagerState, so the bar's total always matches the
            // pager's pages.
            CustomProgressBar(
                pagerState = pagerState,
                pageCount = pagerState.pageCount
            )
        }
        Spacer(Modifier.width(14.dp))
        SkipText(onSkipClick)
    }
}

@Composable
fun SkipText(onSkipClick: () -> Unit) {
    // Only the text's own bounds are clickable, with no added padding, so the touch target is as
    // small as the rendered string.
    Text(
        modifier = Modifier.clickable(onClick = onSkipClick),
        text = stringResource(R.string.title_skip),
        color = FmjTheme.colors.cafe,
        style = FmjTheme.typography.body,
    )
}
